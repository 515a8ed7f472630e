/*
 * Records diagnostic messages under a TypeLogMessage category. The Firebase, other and WorkManager
 * entry points write to Logcat on every call. Every entry point stores a database row only while
 * applicationSettings.debugMode is true. The write runs on a coroutine in ioScope, so the caller
 * never blocks on the database.
 */
package android.ivansoft.mobi.dialler.data.logger

import android.ivansoft.mobi.dialler.data.room.DatabaseProvider
import android.ivansoft.mobi.dialler.data.room.LogMessagesApp
import android.ivansoft.mobi.dialler.data.room.TypeLogMessage
import android.ivansoft.mobi.dialler.data.settings.ApplicationSettings
import android.ivansoft.mobi.diallerats.BuildConfig
import android.util.Log
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

// Stores debug messages in the database while debug mode is on

class MyDebugLogger (
    private val databaseProvider: DatabaseProvider,
    private val applicationSettings: ApplicationSettings
) {

    /**
     * With SupervisorJob, a failing write does not cancel the scope or the other pending writes,
     * and nothing here cancels the scope.
     */
    private val ioScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    fun addLogFirebase(info: String) {
        Log.i("TEST_FIREBASE", info)
        // The flag is read once, at call time, so a message that is already launched is still
        // stored after debug mode is switched off.
        if (!applicationSettings.debugMode) return
        // Launches on Dispatchers.IO may run in parallel, so rows from quick successive calls can
        // be stored out of call order.
        ioScope.launch {
            addLog(info, TypeLogMessage.FIREBASE)
        }
    }
    /**
     * This method and addLogRequestToServer write no Logcat line, so their messages appear only in
     * the database while debug mode is on.
     */
    fun addLogIncoming(info: String) {
        if (!applicationSettings.debugMode) return
        ioScope.launch {
            addLog(info, TypeLogMessage.INCOMING_CALL)
        }
    }
    fun addLogRequestToServer(info: String) {
        if (!applicationSettings.debugMode) return
        ioScope.launch {
                addLog(info, TypeLogMessage.REQUEST_TO_SERVER)
        }
    }
    fun addLogOther(info: String) {
        Log.i("TEST_OTHER_LOG", info)
        if (!applicationSettings.debugMode) return
        ioScope.launch {
            addLog(info, TypeLogMessage.OTHER)
        }
    }
    fun addLogWorkManager(info: String){
        Log.i("TEST_WORK_MANGER", info)
        if (!applicationSettings.debugMode) return
        ioScope.launch {
            addLog(info, TypeLogMessage.WORK_MANAGER)
        }
    }

    /**
     * The timestamp is taken when the coroutine runs, not when the public method was called. With
     * a version name of "1.2" and info "ok", the stored text is "1.2\nok".
     */
    private fun addLog(info: String, typeMessage: TypeLogMessage) {
        try {
            // Any exception is dropped, so logging never fails its coroutine. Each row stores
            // epoch milliseconds and the app version as the first line of the text.
            databaseProvider.logMessage.insert(
                LogMessagesApp(
                    Date().time,
                    BuildConfig.VERSION_NAME + "\n" + info,
                    typeMessage,
                )
            )
        } catch (e: Exception) {
            // failures while writing the log are ignored
        }
    }

}
