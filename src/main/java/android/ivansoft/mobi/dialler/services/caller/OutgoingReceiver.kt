package android.ivansoft.mobi.dialler.services.caller

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.ivansoft.mobi.dialler.MyApp
import android.ivansoft.mobi.dialler.data.settings.ApplicationSettingsImpl
import android.ivansoft.mobi.dialler.network.CoreNetClientAPI
import android.ivansoft.mobi.dialler.presentation.other.HintController
import android.ivansoft.mobi.dialler.provider.WorkModeProvider
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * In outbound work mode a call dialled on the phone goes through the exchange, as the dial button
 * does: the server is asked to ring the dialled number (beCall) and the phone calls the ATS.
 */
class OutgoingReceiver : BroadcastReceiver() {

    @Inject
    lateinit var applicationSettings: ApplicationSettingsImpl

    @Inject
    lateinit var coreNetClientAPI: CoreNetClientAPI

    @Inject
    lateinit var hintController: HintController

    @Inject
    lateinit var workModeProvider: WorkModeProvider

    override fun onReceive(context: Context, intent: Intent) {
        // Injected here, not on construction: a receiver may be made before the app's onCreate.
        MyApp.appComponent.inject(this)
        val phone = (resultData ?: intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER) ?: return)
            .replace(" ", "").replace("-", "")
        if (!workModeProvider.getOutBoundWorkMode() || phone == applicationSettings.phoneATS) return

        applicationSettings.phoneUser = phone
        // The number the phone dials becomes the ATS number.
        resultData = applicationSettings.phoneATS
        val pendingResult = goAsync()
        CoroutineScope(Dispatchers.Main).launch {
            val result = coreNetClientAPI.getBeCall(phone)
            hintController.showHint(result.message.toString())
            pendingResult.finish()
        }
    }
}
