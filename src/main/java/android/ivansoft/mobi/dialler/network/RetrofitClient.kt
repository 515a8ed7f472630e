package android.ivansoft.mobi.dialler.network

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The system property backend.url, when set, takes the place of the given base URL.
 */
class RetrofitClient(private val baseUrl: String) {
    fun createClient(): INetCleintAPI {
        return Retrofit.Builder()
            .baseUrl(System.getProperty("backend.url", baseUrl))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(INetCleintAPI::class.java)
    }
}
