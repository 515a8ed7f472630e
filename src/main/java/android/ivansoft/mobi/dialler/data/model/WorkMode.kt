/*
 * Maps a JSON "callTo" string and "outboundWorkMode" flag; the Kotlin name outBoundWorkMode
 * differs in case from its key.
 */
package android.ivansoft.mobi.dialler.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class WorkMode(
    @SerializedName("callTo")
    @Expose
    val callTo: String?,
    @SerializedName("outboundWorkMode")
    @Expose
    val outBoundWorkMode: Boolean
) : Serializable
