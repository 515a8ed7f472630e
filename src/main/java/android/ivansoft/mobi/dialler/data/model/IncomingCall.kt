/*
 * Top-level payload whose JSON key "latest" fills the callsLatest property, left null when the key
 * is absent.
 */
package android.ivansoft.mobi.dialler.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class IncomingCall(
    @SerializedName("latest")
    @Expose
    val callsLatest: CallsLatest?
) : Serializable
