/*
 * Gson maps a JSON object's "title", "body" and "data" keys here; each may be absent, so all are
 * nullable.
 */
package android.ivansoft.mobi.dialler.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CallsLatest(
    @SerializedName("title")
    @Expose
    val title: String?,
    @SerializedName("body")
    @Expose
    val body: String?,
    @SerializedName("data")
    @Expose
    val data: DataCallsLatest?
) : Serializable
