/*
 * Loads the call history and publishes each stage as a HistoryViewState through a StateFlow.
 * getData first sets the start-load status, then requests the history, parses it and fills each
 * entry's name from the phone contacts. It ends with either the data status or an error status.
 */
package android.ivansoft.mobi.dialler.presentation.maincontainer.history

import android.ivansoft.mobi.dialler.MyApp
import android.ivansoft.mobi.dialler.data.settings.ApplicationSettingsImpl
import android.ivansoft.mobi.dialler.data.sysdata.ContactsPhone
import android.ivansoft.mobi.dialler.network.CoreNetClientAPI
import android.ivansoft.mobi.dialler.network.getModelHistory
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class HistoryViewModel : ViewModel() {

    @Inject
    lateinit var applicationSettings: ApplicationSettingsImpl

    @Inject
    lateinit var coreNetClientAPI: CoreNetClientAPI

    /**
     * Injection runs during construction, so the lateinit fields are set before getData can use
     * them.
     */
    init {
        MyApp.appComponent.inject(this)
    }

    private val _viewState = MutableStateFlow(HistoryViewState(status = HistoryStatusNothing))
    /**
     * Collectors get a read-only Flow, so only this class changes the state.
     */
    val viewState: Flow<HistoryViewState>
        get() = _viewState

    suspend fun getData() {
        _viewState.update {
            it.copy(
                status = HistoryStatusStartLoad
            )
        }
        // The request is made inside update, which is inline, so the suspend call is allowed here.
        _viewState.update {
            val response = coreNetClientAPI.getHistory()
            try {
                val modelHistory = getModelHistory(response)

                for (item in modelHistory.calls) {
                    // Matches on exact phone-string equality. With no match or a null contact
                    // list, the name becomes "", which the adapter shows as a placeholder.
                    item.name = ContactsPhone.contacts?.firstOrNull { it.phone == item.phoneNumber }?.name ?: ""
                }

                it.copy(
                    status = HistoryStatusGetData(
                        dataSource = modelHistory.calls
                    )
                )
            } catch (e: Exception) {
                // Prefers the error carried by the response over the exception from parsing; a
                // null message becomes the string "null".
                it.copy(
                    status = HistoryStatusError(
                        message = (response.e ?: e).message.toString()
                    )
                )
            }
        }
    }
}
