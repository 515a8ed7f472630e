/*
 * Initial state, used before any load has started.
 */
package android.ivansoft.mobi.dialler.presentation.maincontainer.history

object HistoryStatusNothing : HistoryStatus()
