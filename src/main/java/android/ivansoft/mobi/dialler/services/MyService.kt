/*
 * Handles start requests for an unbound background service. Each request logs the "command" extra
 * and the provider's current incoming call. When a call is present, it brings MainActivity forward
 * and marks the incoming screen as shown. Dependencies are injected when the service is
 * constructed.
 */
package android.ivansoft.mobi.dialler.services

import android.app.Service
import android.content.Intent
import android.ivansoft.mobi.dialler.MyApp
import android.ivansoft.mobi.dialler.data.logger.MyDebugLogger
import android.ivansoft.mobi.dialler.data.settings.ApplicationSettingsImpl
import android.ivansoft.mobi.dialler.presentation.MainActivity
import android.ivansoft.mobi.dialler.provider.IncomingCallDataProvider
import android.ivansoft.mobi.dialler.provider.IncomingCallEventProviderImpl
import android.os.IBinder

import javax.inject.Inject

class MyService : Service() {
    /**
     * Set on every start request and only read for logging below.
     */
    private var command: String? = null

    @Inject
    lateinit var applicationSettings: ApplicationSettingsImpl

    @Inject
    lateinit var myDebugLogger: MyDebugLogger

    @Inject
    lateinit var incomingCallDataProvider: IncomingCallDataProvider

    @Inject
    lateinit var incomingEventProvider: IncomingCallEventProviderImpl

    init {
        // Injection runs in the constructor, so every lateinit field is ready before
        // onStartCommand, provided MyApp.appComponent already exists.
        MyApp.appComponent.inject(this)
    }

    /**
     * Returning null means clients cannot bind; the service can only be started.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent or missing extra gives null; an exception while reading gives "" instead.
        command = try {
            intent?.getStringExtra("command")
        } catch (e: Exception) {
            ""
        }

        myDebugLogger.addLogIncoming(command.toString())
        myDebugLogger.addLogIncoming(incomingCallDataProvider.getIncomingCall().toString())

        if (incomingCallDataProvider.getIncomingCall() != null) {
            Intent(application, MainActivity::class.java).apply {
                // NEW_TASK is required to start an activity from a service context; SINGLE_TOP
                // reuses MainActivity if it is already on top.
                this.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                this.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                application.startActivity(this)
                incomingEventProvider.setShowIncoming()
            }
        }

        // START_STICKY lets the system recreate the service after killing it, redelivering a null
        // intent, which the null-safe read above tolerates.
        return START_STICKY
    }

}
