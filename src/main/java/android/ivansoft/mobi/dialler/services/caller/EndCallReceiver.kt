package android.ivansoft.mobi.dialler.services.caller

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.ivansoft.mobi.dialler.MyApp
import android.ivansoft.mobi.dialler.MyConst
import android.ivansoft.mobi.dialler.data.settings.ApplicationSettingsImpl
import android.ivansoft.mobi.dialler.provider.WorkModeProvider
import android.telephony.TelephonyManager
import javax.inject.Inject

/**
 * When a call ends the phone goes back to idle, and the work mode is read again from the server.
 */
class EndCallReceiver : BroadcastReceiver() {

    @Inject
    lateinit var applicationSettings: ApplicationSettingsImpl

    @Inject
    lateinit var myConst: MyConst

    @Inject
    lateinit var workModeProvider: WorkModeProvider

    override fun onReceive(context: Context, intent: Intent) {
        // Injected here, not on construction: a receiver may be made before the app's onCreate.
        MyApp.appComponent.inject(this)
        if (intent.getStringExtra(TelephonyManager.EXTRA_STATE) == TelephonyManager.EXTRA_STATE_IDLE) {
            workModeProvider.updateModeFromServer { }
        }
    }
}
