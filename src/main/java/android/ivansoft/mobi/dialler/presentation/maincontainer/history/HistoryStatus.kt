/*
 * Base type for the history screen's load states, consumed through HistoryViewState.
 */
package android.ivansoft.mobi.dialler.presentation.maincontainer.history

sealed class HistoryStatus
