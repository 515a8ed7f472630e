/*
 * Groups a numeric code, a message and a token, and compares instances by value as a data class.
 */
package android.ivansoft.mobi.dialler.provider

data class ResultSendFirebaseToken(
    val code: Int,
    val message: String,
    val token: String
)
