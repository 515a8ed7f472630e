/*
 * Load state that carries the error text for a failed history load.
 */
package android.ivansoft.mobi.dialler.presentation.maincontainer.history

data class HistoryStatusError(
    val message: String
) : HistoryStatus()
