/*
 * Wraps the JSON "calls" array, which Gson fills with ItemHistory entries.
 */
package android.ivansoft.mobi.dialler.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class History(
    @SerializedName("calls")
    @Expose
    val calls: List<ItemHistory>
)
