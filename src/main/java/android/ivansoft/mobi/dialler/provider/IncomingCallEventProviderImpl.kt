/*
 * Keeps the current incoming-call event in a state flow and lets callers replace it through five
 * setters. Each setter launches a coroutine on the IO dispatcher that emits one event object.
 * Collectors of state get the latest event first, which is NothingIncoming until a setter runs.
 */
package android.ivansoft.mobi.dialler.provider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class IncomingCallEventProviderImpl : IncomingCallEventProvider {

    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * Because this is a state flow, setting the same event object that is already held sends
     * nothing new to collectors.
     */
    private val _state = MutableStateFlow<IncomingEvent>(NothingIncoming)

    override val state: Flow<IncomingEvent> = _state


    override fun setShowIncoming() {
        scope.launch {
            _state.emit(ShowIncoming)
        }
    }

    override fun setCancelIncoming() {
        scope.launch {
            _state.emit(CancelIncoming)
        }
    }

    override fun setAcceptIncoming() {
        scope.launch {
            _state.emit(AcceptIncoming)
        }
    }

    override fun setNothingIncoming() {
        scope.launch {
            _state.emit( NothingIncoming)
        }
    }

    override fun setShowFakeIncoming() {
        scope.launch {
            _state.emit(ShowFakeIncoming)
        }
    }

}
