/*
 * Three public entry points each send MyService an Intent whose "command" extra holds a
 * TypeCommandForService name. Start sends START only when no running service has MyService's class
 * name, incoming-call always sends INCOMING_CALL, and restart stops the service before sending
 * START.
 */
package android.ivansoft.mobi.dialler.services

import android.app.ActivityManager
import android.content.Context
import android.content.Intent

/**
 * Starts MyService with a command in its "command" extra.
 */
class ManagerService(private val context: Context) {

    fun startIfServiceStopped() {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // getRunningServices is deprecated and on newer Android lists only the caller's own
        // services, which covers MyService.
        @Suppress("DEPRECATION")
        val running = activityManager.getRunningServices(Int.MAX_VALUE)
            .any { it.service.className == MyService::class.java.name }
        if (!running) sendCommand(TypeCommandForService.START)
    }

    fun openIncomingWindow() {
        sendCommand(TypeCommandForService.INCOMING_CALL)
    }

    fun restart() {
        context.stopService(Intent(context, MyService::class.java))
        sendCommand(TypeCommandForService.START)
    }

    private fun sendCommand(command: TypeCommandForService) {
        context.startService(Intent(context, MyService::class.java).putExtra("command", command.name))
    }
}
