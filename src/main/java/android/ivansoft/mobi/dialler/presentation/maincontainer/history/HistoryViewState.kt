/*
 * Wraps the current HistoryStatus emitted to the history screen.
 */
package android.ivansoft.mobi.dialler.presentation.maincontainer.history

data class HistoryViewState(
    val status: HistoryStatus
)
