/*
 * Holds the latest incoming call, either fetched from the server or built locally as a test call,
 * and publishes a ringing status through a StateFlow. updateIncomingCall fetches, parses and
 * stores the call. It then derives RINGING or ENDED from the call status text in a separate
 * coroutine. getIncomingCall and getStatusRingingFlow read the results.
 */
package android.ivansoft.mobi.dialler.provider

import android.ivansoft.mobi.dialler.MyApp
import android.ivansoft.mobi.dialler.data.model.CallsLatest
import android.ivansoft.mobi.dialler.data.model.DataCallsLatest
import android.ivansoft.mobi.dialler.data.model.IncomingCall
import android.ivansoft.mobi.dialler.network.CoreNetClientAPI
import android.ivansoft.mobi.dialler.network.getModelIncomingCall
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class IncomingCallDataProviderImpl : IncomingCallDataProvider {

    /**
     * MyApp.appComponent fills this in init; because it is lateinit, reading it before then
     * throws.
     */
    @Inject
    lateinit var coreNetClientAPI: CoreNetClientAPI

    private var _incomingCall: IncomingCall? = null
    override fun getIncomingCall(): IncomingCall? {
        return _incomingCall
    }

    /**
     * Starts at READY. As a StateFlow it skips a value equal to the current one, so repeated
     * RINGING reaches collectors only once.
     */
    private val _statusRingingFlow = MutableStateFlow<RingStatus>(RingStatus.READY)
    override fun getStatusRingingFlow(): Flow<RingStatus> = _statusRingingFlow

    init {
        MyApp.appComponent.inject(this)
    }

    override suspend fun updateIncomingCall(): Boolean {
        // This call is outside the try, so a network exception reaches the caller instead of
        // producing ERROR.
        val serverRespond = coreNetClientAPI.getIncomingCallInfo()
        // Cleared first, so a non-200 reply or a parse failure leaves no call stored.
        _incomingCall = null
        try {
            if (serverRespond.code == 200) {

                _incomingCall = getModelIncomingCall(serverRespond)
                // The status is emitted asynchronously, so the method may return true before
                // collectors see the new status.
                CoroutineScope(Dispatchers.IO).launch {
                    val status = _incomingCall?.callsLatest?.data?.callStatus
                    if (status != null) {
                        // These are substring checks, not equality: a status such as
                        // "ringing_ended" would emit RINGING and then ENDED, leaving ENDED as the
                        // final value.
                        if (status.indexOf("ringing") > -1) {
                            _statusRingingFlow.emit(RingStatus.RINGING)
                        }
                        if (status.indexOf("ended") > -1) {
                            _statusRingingFlow.emit(RingStatus.ENDED)
                        }
                    }
                }
            }
            return serverRespond.code == 200
        } catch (e: Exception) {
            // Reached when parsing fails; the flow moves to ERROR and the method returns false.
            CoroutineScope(Dispatchers.IO).launch {
                _statusRingingFlow.emit(RingStatus.ERROR)
            }
        }
        return false
    }

    override fun updateFakeIncomingCall(
        phone: String,
        title: String,
        body: String,
    ): Boolean {
        // Built locally, with no network call and no status emission; the phone is passed as the
        // third DataCallsLatest argument, next to "TEST".
        _incomingCall = IncomingCall(CallsLatest(title,body,DataCallsLatest("", "TEST", phone, "") 	))
        return true
    }

}
