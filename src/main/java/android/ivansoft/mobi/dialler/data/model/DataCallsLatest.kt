/*
 * Call details nested under a message's "data" key, all nullable strings; it is Serializable so a
 * serialized CallsLatest can include it.
 */
package android.ivansoft.mobi.dialler.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DataCallsLatest(
    @SerializedName("type")
    @Expose
    val type: String?,
    @SerializedName("callId")
    @Expose
    val callId: String?,
    @SerializedName("phoneNumber")
    @Expose
    val phoneNumber: String?,
    @SerializedName("callStatus")
    @Expose
    val callStatus: String?
) : Serializable
