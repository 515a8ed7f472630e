/*
 * Shows the incoming-call layout in light mode, calling disableGuardScreen before super.onCreate,
 * then closes itself 500 ms after each resume.
 */
package android.ivansoft.mobi.dialler.presentation.incoming

import android.ivansoft.mobi.dialler.provider.IncomingCallEventProviderImpl
import android.ivansoft.mobi.dialler.util.disableGuardScreen
import android.ivansoft.mobi.diallerats.R
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MainActivityIncoming : AppCompatActivity() {

    @Inject
    lateinit var incomingEventProvider: IncomingCallEventProviderImpl

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set app-wide before super.onCreate so this activity is created in light mode from the
        // start.
        AppCompatDelegate.setDefaultNightMode(
            AppCompatDelegate.MODE_NIGHT_NO
        )

        disableGuardScreen()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_incoming)
    }

    override fun onResume() {
        super.onResume()
        // close the activity shortly after it is shown
        CoroutineScope(Dispatchers.Main).launch {
            // The scope is not bound to the lifecycle, so finish runs 500 ms after every resume,
            // even if the activity was paused in the meantime.
            delay(500)
            finish()
        }
    }
}
