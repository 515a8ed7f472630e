/*
 * A Retrofit interface in which each method maps to one backend path resolved against the base
 * URL. Each returns a Call that does nothing until it is executed, and the Gson converter turns
 * its body into a raw JsonElement for later parsing.
 */
package android.ivansoft.mobi.dialler.network

import com.google.gson.JsonElement
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST

/**
 * The backend's endpoints; every request carries the headers CoreNetClientAPI builds, the API ID
 * among them as X-Api-Token.
 */
interface INetCleintAPI {
    @GET("history")
    fun history(@HeaderMap headers: HashMap<String, Any>): Call<JsonElement>

    @GET("callTo")
    fun callTo(@HeaderMap headers: HashMap<String, Any>): Call<JsonElement>

    /**
     * The Gson converter serializes the body map to JSON. Header map values are sent in their
     * string form.
     */
    @POST("beCall")
    fun beCall(@HeaderMap headers: HashMap<String, Any>, @Body body: HashMap<String, Any>): Call<JsonElement>

    @POST("messagingRegistration")
    fun sendFirebaseToken(@HeaderMap headers: HashMap<String, Any>, @Body body: HashMap<String, Any>): Call<JsonElement>

    /**
     * Uses the same path as the token POST, but with DELETE and no body.
     */
    @DELETE("messagingRegistration")
    fun deleteFirebaseToken(@HeaderMap headers: HashMap<String, Any>): Call<JsonElement>

    @GET("incomingCall")
    fun incomingCallInfo(@HeaderMap headers: HashMap<String, Any>): Call<JsonElement>

    @GET("workMode")
    fun workMode(@HeaderMap headers: HashMap<String, Any>): Call<JsonElement>
}
