/*
 * The main screen host inflates the navigation layout, logs the opening and watches the
 * incoming-call event state. When a ShowIncoming or ShowFakeIncoming event arrives, it moves to
 * the incoming screen. Navigation depends on the current destination, so events are acted on only
 * from the menu container or the settings screen.
 */
package android.ivansoft.mobi.dialler.presentation

import android.ivansoft.mobi.dialler.MyApp
import android.ivansoft.mobi.dialler.data.logger.MyDebugLogger
import android.ivansoft.mobi.dialler.data.settings.ApplicationSettingsImpl
import android.ivansoft.mobi.dialler.presentation.maincontainer.DownMenuProvider
import android.ivansoft.mobi.dialler.provider.IncomingCallEventProviderImpl
import android.ivansoft.mobi.dialler.provider.ShowFakeIncoming
import android.ivansoft.mobi.dialler.provider.ShowIncoming
import android.ivansoft.mobi.diallerats.R
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import javax.inject.Inject

class MainActivity : AppCompatActivity() {

    @Inject
    lateinit var applicationSettings: ApplicationSettingsImpl

    @Inject
    lateinit var downMenuProvider: DownMenuProvider

    @Inject
    lateinit var myDebugLogger: MyDebugLogger

    @Inject
    lateinit var incomingCallEventProvider: IncomingCallEventProviderImpl

    /**
     * Injection runs at construction, before onCreate reads myDebugLogger or the event provider,
     * so MyApp.appComponent must be ready by then.
     */
    init {
        MyApp.appComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        myDebugLogger.addLogOther("Открыт главный экран")

        // Collected only while resumed, when the navigation host is ready to navigate.
        lifecycleScope.launchWhenResumed {
            incomingCallEventProvider.state.collect {
                if (it == ShowIncoming || it == ShowFakeIncoming) openIncomingScreen()
            }
        }
    }

    private fun openIncomingScreen() {
        val navController = findNavController(R.id.nav_host)
        // Only the two destinations that have an action to the incoming screen are handled. On any
        // other destination, or when there is none yet, the event is ignored.
        when (navController.currentDestination?.id) {
            R.id.menuContainerFragment -> navController.navigate(R.id.action_menuContainerFragment_to_incomingFragment)
            R.id.settingFragment -> navController.navigate(R.id.action_settingFragment_to_incomingFragment)
        }
    }
}
