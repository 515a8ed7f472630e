/*
 * Contract exposing a stream of IncomingEvent values plus five methods that set the current event.
 */
package android.ivansoft.mobi.dialler.provider

import kotlinx.coroutines.flow.Flow

interface IncomingCallEventProvider {
    val state: Flow<IncomingEvent>

    fun setNothingIncoming()
    fun setShowIncoming()
    fun setShowFakeIncoming()
    fun setAcceptIncoming()
    fun setCancelIncoming()
}
