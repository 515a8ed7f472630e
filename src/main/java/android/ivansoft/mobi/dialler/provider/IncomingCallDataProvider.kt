/*
 * Contract for loading the current incoming call, from the server or as a local test call, and
 * observing its ringing status.
 */
package android.ivansoft.mobi.dialler.provider

import android.ivansoft.mobi.dialler.data.model.IncomingCall
import kotlinx.coroutines.flow.Flow

interface IncomingCallDataProvider {
    suspend fun updateIncomingCall(): Boolean
    /**
     * Omitted arguments default to empty strings for calls made through this interface.
     */
    fun updateFakeIncomingCall(
        phone: String = "",
        title: String = "",
        body: String = "",
    ): Boolean

    fun getIncomingCall(): IncomingCall?

    fun getStatusRingingFlow(): Flow<RingStatus>
}
