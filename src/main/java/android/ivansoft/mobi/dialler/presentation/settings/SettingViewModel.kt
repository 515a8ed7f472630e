/*
 * Keeps the settings screen's state as one StateFlow whose status field each public call replaces
 * with a single SettingStatus subclass, so observers of viewState see only the latest result.
 * Values come from the injected settings store (ID, debug and two-SIM flags), from the work-mode
 * provider's server callback, and from the network client. Dependencies are filled by
 * MyApp.appComponent in init, so every method relies on construction having run that injection
 * first.
 */
package android.ivansoft.mobi.dialler.presentation.settings

import android.ivansoft.mobi.dialler.MyApp
import android.ivansoft.mobi.dialler.data.settings.ApplicationSettingsImpl
import android.ivansoft.mobi.dialler.network.CoreNetClientAPI
import android.ivansoft.mobi.dialler.network.toActiveNo
import android.ivansoft.mobi.dialler.provider.WorkModeProvider

import androidx.lifecycle.ViewModel

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class SettingViewModel : ViewModel() {

    @Inject
    lateinit var workModeProvider: WorkModeProvider

    @Inject
    lateinit var applicationSettingsImpl: ApplicationSettingsImpl

    @Inject
    lateinit var coreNetClientAPI: CoreNetClientAPI

    /**
     * Starts with SettingStatusNothing so collectors get a defined value before any method is
     * called.
     */
    private val _viewState = MutableStateFlow(SettingsViewState(status = SettingStatusNothing))

    init {
        // Fills the lateinit fields; touching any of them before this would throw
        // UninitializedPropertyAccessException.
        MyApp.appComponent.inject(this)
    }

    val viewState: Flow<SettingsViewState> = _viewState

    fun getData() {
        _viewState.update {
            it.copy(status = GetDataSetting(applicationSettingsImpl.ID))
        }
    }

    fun setData(id: String) {
        // Runs on the IO dispatcher because the body may call deleteFirebaseToken through the
        // network client.
        CoroutineScope(Dispatchers.IO).launch {
            val old = applicationSettingsImpl.ID
            if (old != id) {
                // The old token is deleted only when the ID changes and both IDs are non-empty:
                // "A" to "B" deletes the token for "A", while "" to "B" or "A" to "" deletes
                // nothing.
                if (id.isNotEmpty() && old.isNotEmpty())
                    coreNetClientAPI.deleteFirebaseToken(old)
            }
            _viewState.update {
                // The new ID is stored even when unchanged, and the status then reads it back from
                // the store.
                applicationSettingsImpl.ID = id
                it.copy(status = SetDataSetting(applicationSettingsImpl.ID))
            }
        }
    }

    fun getWorkMode() {
        workModeProvider.updateModeFromServer {
            // A null result from the server update becomes a fixed error text instead of the
            // active number.
            if (it != null) {
                _viewState.update { state ->
                    state.copy(status = WorkModeInfo(it.toActiveNo()))
                }
            } else {
                _viewState.update { state ->
                    state.copy(status = WorkModeInfo("Ошибка загрузки данных"))
                }
            }
        }
    }

    suspend fun checkServer() {
        _viewState.update { state ->
            val result = coreNetClientAPI.getCallTo()
            val error = result.e
            state.copy(status =
            if (result.code != 200) StatusServerErrorSetting(error?.message.toString())
            else StatusServerOnlineSetting("Server online")
            )
        }
    }

    fun getDebugModeSetting() {
        _viewState.update {
            it.copy(status = GetDebugModeSetting(applicationSettingsImpl.debugMode))
        }
        // Two statuses are set in a row; because StateFlow conflates values, a slow collector may
        // see only ShowDebugInfoSetting.
        updateShowStatusAfterChangedDebugMode()
    }

    fun setDebugModeSetting(mode: Boolean) {
        applicationSettingsImpl.debugMode = mode
        _viewState.update {
            it.copy(status = ChangeDebugModeSetting(applicationSettingsImpl.debugMode))
        }
        updateShowStatusAfterChangedDebugMode()
    }

    private fun updateShowStatusAfterChangedDebugMode() {
        _viewState.update {
            it.copy(status = ShowDebugInfoSetting(applicationSettingsImpl.debugMode))
        }
    }

    fun setTwoSimMode(checked: Boolean) {
        applicationSettingsImpl.twoSimMode = checked
        // Re-reads the stored flag so the emitted status shows what the store now holds.
        getTwoSimModeSetting()
    }

    fun getTwoSimModeSetting() {
        _viewState.update {
            it.copy(status = ChangeTwoSimModeSetting(applicationSettingsImpl.twoSimMode))
        }
    }

}
