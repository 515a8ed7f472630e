/*
 * Receives Firebase push messages and acts only while the outbound work mode is on. In that mode
 * it starts the managed service if it is stopped, logs the message, and routes incoming-call
 * pushes by substring matches on the data map's text. A ringing push refreshes call data on an IO
 * coroutine and opens the incoming window. A fake ringing push loads fixed demo data instead and
 * always opens the window. An ended push only refreshes call data, and new tokens are sent on a
 * main-thread coroutine.
 */
package android.ivansoft.mobi.dialler.services.firebase

import android.ivansoft.mobi.dialler.MyApp
import android.ivansoft.mobi.dialler.data.logger.MyDebugLogger
import android.ivansoft.mobi.dialler.provider.FirebaseTokenProvider
import android.ivansoft.mobi.dialler.provider.IncomingCallDataProvider
import android.ivansoft.mobi.dialler.provider.WorkModeProvider
import android.ivansoft.mobi.dialler.services.ManagerService
import android.util.Log

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MyFirebaseMessagingService : FirebaseMessagingService() {

    @Inject
    lateinit var firebaseTokenProvider: FirebaseTokenProvider

    @Inject
    lateinit var workModeProvider: WorkModeProvider

    @Inject
    lateinit var myDebugLogger: MyDebugLogger

    @Inject
    lateinit var incomingCallDataProvider: IncomingCallDataProvider

    init {
        // Injection happens in the constructor, before onCreate logs through myDebugLogger.
        MyApp.appComponent.inject(this)
    }

    override fun onCreate() {
        super.onCreate()
        myDebugLogger.addLogFirebase("Слушатель событий Firebase onCreate OK")
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // The raw data is logged for every message, before the work-mode check.
        Log.i("TEST_1_1", remoteMessage.data.toString())

        // When this returns false, nothing beyond the log line above happens.
        if (workModeProvider.getOutBoundWorkMode()) {
            ManagerService(this).startIfServiceStopped()

            var s =
                "Прислали сообщение firebase" +
                        "\n messageID= " + remoteMessage.messageId +
                        "\n data= " + remoteMessage.data +
                        "\n title= " + remoteMessage.notification?.title +
                        "\n notification= " + remoteMessage.notification?.body

            myDebugLogger.addLogFirebase(s)
            myDebugLogger.addLogIncoming("PUSH " + remoteMessage.data)


            // Map.toString renders entries as key=value, so data {type=INCOMING_CALL,
            // callStatus=ringing} contains both searched substrings.
            if (remoteMessage.data.toString().indexOf("type=INCOMING_CALL") > -1) {

                if (remoteMessage.data.toString().indexOf("callStatus=ringing") > -1) {
                    openIncomingWindow(remoteMessage.data.toString().indexOf("fake_call=true") > -1)
                }

                // This check is independent of the ringing one, so text containing both statuses
                // would run both branches.
                if (remoteMessage.data.toString().indexOf("callStatus=ended") > -1) {
                    CoroutineScope(Dispatchers.IO).launch {
                        incomingCallDataProvider.updateIncomingCall()
                    }
                }
            }

        }
    }

    /**
     * Each call launches in a fresh IO scope that nothing holds or cancels, so the work runs off
     * the message-delivery thread.
     */
    private fun openIncomingWindow(isFakeCall: Boolean = false) {
        CoroutineScope(Dispatchers.IO).launch {
            // The fake path skips the real refresh and opens the window without consulting the
            // provider's result.
            if (isFakeCall) {
                myDebugLogger.addLogIncoming("Входящий Fake")
                incomingCallDataProvider.updateFakeIncomingCall(
                    "+12345678901",
                    "Title: Вам звонят!",
                    "Body: Имитация входящего вызова"
                    )
                ManagerService(this@MyFirebaseMessagingService).openIncomingWindow()
               return@launch
            }
                myDebugLogger.addLogIncoming("Входящий ")
                // The returned flag decides whether the window opens; false leaves it closed.
                val needStartMainActivity = incomingCallDataProvider.updateIncomingCall()

                if (needStartMainActivity) {
                    // Failures while opening the window are logged here instead of escaping the
                    // launched coroutine.
                    try {
                        ManagerService(this@MyFirebaseMessagingService).openIncomingWindow()
                    } catch (e: Exception) {
                        myDebugLogger.addLogIncoming("ERROR! openIncomingWindow() " + e.message)
                    }
                }
            }

      }

    override fun onNewToken(token: String) {
        // The token is logged after sendFirebaseToken returns; its completion callback is empty.
        CoroutineScope(Dispatchers.Main).launch {
            firebaseTokenProvider.sendFirebaseToken {
            }
            myDebugLogger.addLogFirebase("Обновлен tokenFirebase = $token")
        }
    }

}
