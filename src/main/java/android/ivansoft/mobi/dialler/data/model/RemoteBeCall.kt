/*
 * Response body whose only mapped field is the JSON "message" string.
 */
package android.ivansoft.mobi.dialler.data.model

import com.google.gson.annotations.SerializedName

class RemoteBeCall {
    @SerializedName("message")
    val message: String? = null
}
