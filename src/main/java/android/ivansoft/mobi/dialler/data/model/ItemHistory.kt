/*
 * One call-history entry read by Gson; name alone lacks @Expose, so a Gson set to require it skips
 * name, and as a var it can be set later.
 */
package android.ivansoft.mobi.dialler.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ItemHistory(
    @SerializedName("id")
    @Expose
    val id: String,
    @SerializedName("date")
    @Expose
    val date: String,
    @SerializedName("direction")
    @Expose
    val direction: String,
    @SerializedName("billsec")
    @Expose
    val billsec: Int,
    @SerializedName("success")
    @Expose
    val success: Boolean,
    @SerializedName("phoneNumber")
    @Expose
    val phoneNumber: String,
    var name: String = ""
)
