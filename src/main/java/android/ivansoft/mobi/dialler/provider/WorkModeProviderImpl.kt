/*
 * Fetches the work mode on an IO coroutine, parses the reply, copies the outbound flag and, when
 * present, the callTo number into the application settings, then hands the flag or null to the
 * callback. The settings object is the only state the two methods share, so reads never go to the
 * network.
 */
package android.ivansoft.mobi.dialler.provider

import android.ivansoft.mobi.dialler.data.settings.ApplicationSettings
import android.ivansoft.mobi.dialler.network.CoreNetClientAPI
import android.ivansoft.mobi.dialler.network.getModelWorkMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WorkModeProviderImpl(
    private val applicationSettings: ApplicationSettings,
    private val coreNetClientAPI: CoreNetClientAPI
) : WorkModeProvider {

    override fun updateModeFromServer(callback: (Boolean?) -> Unit) {
        // Each call builds a new scope that nothing here holds or cancels.
        CoroutineScope(Dispatchers.IO).launch {
            val response = coreNetClientAPI.getWorkMode()
            // The callback runs on this IO coroutine; callers switch threads themselves.
            val mode = try {
                val workMode = getModelWorkMode(response)
                applicationSettings.outboundWorkMode = workMode.outBoundWorkMode
                // callTo is nullable, so a reply without it leaves the earlier phoneATS in place.
                workMode.callTo?.let { applicationSettings.phoneATS = it }
                workMode.outBoundWorkMode
            } catch (e: Exception) {
                null
            }
            callback(mode)
        }
    }

    override fun getOutBoundWorkMode(): Boolean = applicationSettings.outboundWorkMode
}
