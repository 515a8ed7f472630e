/*
 * Fetches the device's Firebase Cloud Messaging token, posts it to the server through
 * CoreNetClientAPI, logs the exchange and hands the code, message and token to the caller's
 * callback. The suspend function returns as soon as the completion listener is registered. The
 * network send and the callback run later, in a coroutine on the main dispatcher.
 */
package android.ivansoft.mobi.dialler.provider

import android.ivansoft.mobi.dialler.data.logger.MyDebugLogger
import android.ivansoft.mobi.dialler.network.CoreNetClientAPI
import android.util.Log
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FirebaseTokenProviderImpl(
    private val coreNetClientAPI: CoreNetClientAPI,
    private val myDebugLogger: MyDebugLogger
) : FirebaseTokenProvider {

    override suspend fun sendFirebaseToken(resultSendFirebaseToken: (ResultSendFirebaseToken) -> Unit) {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            var tokenFirebase: String
            // On failure the error text takes the token's place, so the server, the log and the
            // callback all receive that text instead of a token.
            if (!task.isSuccessful) {
                Log.e(TAG, "Fetching FCM registration token failed " + task.exception)
                tokenFirebase = "Fetching FCM registration token failed " + task.exception
            } else {
                // Get new FCM registration token
                tokenFirebase = task.result
            }
            // A new scope not bound to any lifecycle is needed because the Task listener is not a
            // suspend context, so the send can outlive the caller.
            CoroutineScope(Dispatchers.Main).launch {
                val responseServer = coreNetClientAPI.sendFirebaseToken(tokenFirebase)
                //записываем в лог
                myDebugLogger.addLogFirebase("Серверу отправлен tokenFirebase = $tokenFirebase \nserver code:${responseServer.code}")
                resultSendFirebaseToken.invoke(ResultSendFirebaseToken(
                    responseServer.code, responseServer.message.toString(), tokenFirebase
                ) )


            }
        }

    }

}

/**
 * This constant sits at package level, so every file in this package shares this log tag.
 */
const val TAG = "FirebaseTokenProviderImpl"
