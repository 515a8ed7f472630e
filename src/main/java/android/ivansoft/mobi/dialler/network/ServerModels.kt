package android.ivansoft.mobi.dialler.network

import android.ivansoft.mobi.dialler.data.model.History
import android.ivansoft.mobi.dialler.data.model.IncomingCall
import android.ivansoft.mobi.dialler.data.model.RemoteBeCall
import android.ivansoft.mobi.dialler.data.model.RemoteCallTo
import android.ivansoft.mobi.dialler.data.model.WorkMode
import com.google.gson.Gson
import com.google.gson.JsonElement

/**
 * Each parses the body of a server response into its model. A response without a JSON body
 * throws, so the caller's catch branch handles it as a failed request.
 */
fun getModelHistory(response: CoreNetClientAPI.ServerResponse): History = parseBody(response)

fun getModelIncomingCall(response: CoreNetClientAPI.ServerResponse): IncomingCall = parseBody(response)

fun getModelRemoteCallTo(response: CoreNetClientAPI.ServerResponse): RemoteCallTo = parseBody(response)

fun getModelRemoteBeCall(response: CoreNetClientAPI.ServerResponse): RemoteBeCall = parseBody(response)

fun getModelWorkMode(response: CoreNetClientAPI.ServerResponse): WorkMode = parseBody(response)

private inline fun <reified T> parseBody(response: CoreNetClientAPI.ServerResponse): T =
    Gson().fromJson(response.body as JsonElement, T::class.java)
        ?: throw IllegalStateException("Empty body")

/**
 * The work mode as shown to the user.
 */
fun Boolean.toActiveNo(): String = if (this) "Включен" else "Выключен"
