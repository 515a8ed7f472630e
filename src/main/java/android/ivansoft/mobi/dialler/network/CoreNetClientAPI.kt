/*
 * Sends each server request with a common set of headers and turns every reply or failure into one
 * mutable ServerResponse. Each public method first checks for a token, then builds its headers and
 * any nested map body, and passes the resulting Call to sendRequestToServer. That method runs
 * execute() on an IO scope and hands the Deferred to getServerResponse. getServerResponse awaits
 * the reply, fills the response, logs both the request and the response through myDebugLogger, and
 * returns the response. Some callers then adjust a successful reply, either by storing a value in
 * applicationSettings.phoneATS or by rewriting the message.
 */
package android.ivansoft.mobi.dialler.network

import android.ivansoft.mobi.dialler.data.logger.MyDebugLogger
import android.ivansoft.mobi.dialler.data.settings.ApplicationSettings
import android.ivansoft.mobi.diallerats.BuildConfig
import android.os.Build
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.JsonElement
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import okhttp3.Request
import okio.Buffer
import retrofit2.Call
import retrofit2.Response

class CoreNetClientAPI(
    private val clientHTTP: INetCleintAPI?,
    private val applicationSettings: ApplicationSettings,
    private val myDebugLogger: MyDebugLogger,
) {
    /**
     * The SupervisorJob keeps one failed async from cancelling the scope, so later requests can
     * still be launched on it.
     */
    private val scopeIo = CoroutineScope(Dispatchers.IO + SupervisorJob())


    /**
     * Returns a fresh map on each call, so deleteFirebaseToken can overwrite the token entry
     * without affecting other calls. The User-Agent reads like "appId/12 (Maker model:X
     * OS_SDK:33)".
     */
    private fun getHeaders(): HashMap<String, Any> {
        val headers = HashMap<String, Any>()
        headers["X-Api-Token"] = applicationSettings.ID
        headers["Content-Type"] = "application/json"
        headers["User-Agent"] =
            "${BuildConfig.APPLICATION_ID}/${BuildConfig.VERSION_CODE} (${Build.MANUFACTURER} model:${Build.MODEL} OS_SDK:${Build.VERSION.SDK_INT})"
        return headers
    }

    /**
     * Exceptions from execute() surface at await() inside the try and become error=true. In that
     * case r was never assigned, so code stays 0 and url falls back to the original request's URL.
     */
    private suspend fun getServerResponse(deferredResponse: Deferred<Response<JsonElement>?>, request: Request?): ServerResponse {
        val response = ServerResponse()
        var r: Response<JsonElement>? = null
        try {
            r = deferredResponse.await()
            response.run {
                error = r!!.code() !in 200..300
                code = r.code()
                r.body()?.let { body = it }
                // A reply of 404, for example, gives error=true and a message that carries only
                // the status code, not the body.
                message = if (code in 200..300) {
                    "${body}"
                } else {
                    "Ошибка: код ${code}"
                }
                headers = r.headers()
                errorBody = r.errorBody()
                url = r.raw().request.url.toString()
            }
        } catch (e: Exception) {
            response.error = true
            response.e = e
            response.message = e.message ?: "Timeout"
            response.url = request?.url?.toString() ?: "null"
            response.code = r?.code() ?: 0
        }
        // The request body is copied into a Buffer only for the log. A null request or body logs
        // an empty string.
        val requestBody = Buffer()
        request?.body?.writeTo(requestBody)
        myDebugLogger.addLogRequestToServer("\n   URL:\n${response.url} \n\n -> REQUEST:\n$request\n   REQUEST_BODY:\n${requestBody.readUtf8()}\n\n <- RESPONSE:\n$response")
        return response
    }

    private suspend fun sendRequestToServer(request: Call<JsonElement>?): ServerResponse {
        // If request is null, the Deferred yields null and r!! throws inside getServerResponse's
        // try, so the caller gets an error response whose url is "null".
        val r = scopeIo.async { request?.execute() }
        return getServerResponse(r, request?.request())
    }


    suspend fun getHistory(): ServerResponse {
        // With no token, no request is sent, and the default response comes back with code 0,
        // error false and message "Timeout".
        if (applicationSettings.ID.isEmpty()) return ServerResponse()

        return sendRequestToServer(clientHTTP?.history(getHeaders()))
    }


    suspend fun getCallTo(): ServerResponse {
        if (applicationSettings.ID.isEmpty()) return ServerResponse()

        return try {
            val r = clientHTTP?.callTo(getHeaders())
            // apply returns the same response object after the optional phoneATS update. If
            // anything in the try throws, a new response with message "Server error" replaces it.
            sendRequestToServer(r).apply {
                if (code in 200..300) {
                    applicationSettings.phoneATS = getModelRemoteCallTo(this).callTo.toString()
                }
            }
        } catch (e: Exception) {
            ServerResponse(message = "Server error")
        }
    }


    suspend fun getBeCall(phone: String): ServerResponse {
        if (applicationSettings.ID.isEmpty()) return ServerResponse()
        return try {
            // Produces the body {"beCall": {"targetPhoneNumber": phone}}.
            val map1 = HashMap<String, Any>()
            map1["targetPhoneNumber"] = phone
            val map = HashMap<String, Any>()
            map["beCall"] = map1
            val r = clientHTTP?.beCall(getHeaders(), map)
            sendRequestToServer(r).apply {
                if (code in 200..300) {
                    val m = getModelRemoteBeCall(this)
                    // Only the exact acceptance text is swapped for a Russian notice; any other
                    // server message passes through unchanged.
                    message = if (m.message == "Becall was accepted") "Вызов переключен" else m.message
                }
            }
        } catch (e: Exception) {
            ServerResponse(message = "Server error")
        }
    }

    suspend fun sendFirebaseToken(firebaseToken: String): ServerResponse {
        if (applicationSettings.ID.isEmpty()) return ServerResponse()
        return try {
            // Produces the body {"messagingRegistration": {"deviceToken": firebaseToken}}.
            val map1 = HashMap<String, Any>()
            map1["deviceToken"] = firebaseToken
            val map = HashMap<String, Any>()
            map["messagingRegistration"] = map1
            val r = clientHTTP?.sendFirebaseToken(getHeaders(), map)
            sendRequestToServer(r)
        } catch (e: Exception) {
            ServerResponse(message = "Server error")
        }
    }

    suspend fun deleteFirebaseToken(id: String): ServerResponse {
        // Checks the id passed in rather than applicationSettings.ID, so this method can run after
        // the stored token is cleared.
        if (id.isEmpty()) return ServerResponse()

        val map1 = HashMap<String, Any>()
        map1["deviceToken"] = FirebaseMessaging.getInstance().token
        val headers = getHeaders()
        // Sends the given id as the token instead of applicationSettings.ID.
        headers["X-Api-Token"] = id
        return try {
            val r = clientHTTP?.deleteFirebaseToken(headers)
            sendRequestToServer(r)
        } catch (e: Exception) {
            ServerResponse(message = "Server error")
        }
    }

    suspend fun getIncomingCallInfo(): ServerResponse {
        if (applicationSettings.ID.isEmpty()) return ServerResponse()

        return try {
            val r = clientHTTP?.incomingCallInfo(getHeaders())
            sendRequestToServer(r)
        } catch (e: Exception) {
            ServerResponse(message = "Server error")
        }
    }

    /**
     * Like getIncomingCallInfo, this sends only headers and returns the raw response without
     * post-processing.
     */
    suspend fun getWorkMode(): ServerResponse {
        if (applicationSettings.ID.isEmpty()) return ServerResponse()

        return try {
            val r = clientHTTP?.workMode(getHeaders())
            sendRequestToServer(r)
        } catch (e: Exception) {
            ServerResponse(message = "Server error")
        }
    }


    /**
     * The fields are var so that getServerResponse and the callers' apply blocks can fill them in
     * place.
     */
    data class ServerResponse(
        var code: Int = 0,
        var error: Boolean = false,
        var e: Exception? = null,
        var message: String? = "Timeout",
        var body: Any? = null,
        var headers: Any? = null,
        var errorBody: Any? = null,
        var errorMessage: String? = null,
        var url: String = "",
        var needRefreshToken: Boolean = false
    )
}
