/*
 * State set at the start of getData, before the request.
 */
package android.ivansoft.mobi.dialler.presentation.maincontainer.history

object HistoryStatusStartLoad : HistoryStatus()
