/*
 * Response body mapping the JSON "callTo" and "message" strings, both possibly null.
 */
package android.ivansoft.mobi.dialler.data.model

import com.google.gson.annotations.SerializedName

class RemoteCallTo {
    @SerializedName("callTo")
    val callTo: String? = null

    @SerializedName("message")
    val message: String? = null
}
