/*
 * Keeps the selected menu index, starting at 0, in a state flow that setItem updates and getState
 * exposes read-only.
 */
package android.ivansoft.mobi.dialler.presentation.maincontainer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class DownMenuProviderImpl() : DownMenuProvider {

    private val _stateMenu = MutableStateFlow(0)
    private val stateMenu: Flow<Int> get() = _stateMenu
    override fun getState(): Flow<Int> = stateMenu
    override suspend fun setItem(position: Int) {
        // Emitting the current value again is dropped, so collectors are not notified twice for
        // the same index.
        _stateMenu.emit(position)
    }
}
