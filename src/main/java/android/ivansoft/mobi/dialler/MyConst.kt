/*
 * Holds the backend base URL constant, and each instance injects its applicationSettings through
 * MyApp.appComponent.
 */
package android.ivansoft.mobi.dialler

import android.ivansoft.mobi.dialler.data.settings.ApplicationSettingsImpl
import javax.inject.Inject

class MyConst {
    @Inject
    lateinit var applicationSettings: ApplicationSettingsImpl

    /**
     * Constructing an instance before MyApp.onCreate has built appComponent throws.
     */
    init {
        MyApp.appComponent.inject(this)
    }

    companion object {
        const val BASE_URL = "https://backend.example"
    }
}
