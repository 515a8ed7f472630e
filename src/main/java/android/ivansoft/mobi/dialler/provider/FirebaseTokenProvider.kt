/*
 * Contract for sending the Firebase messaging token and reporting the outcome through a callback.
 */
package android.ivansoft.mobi.dialler.provider

interface FirebaseTokenProvider {
    suspend fun sendFirebaseToken(resultSendFirebaseToken: (ResultSendFirebaseToken) -> Unit)
}
