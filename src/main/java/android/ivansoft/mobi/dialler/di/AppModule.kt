/*
 * Dagger module that builds the app's long-lived services from the application Context given to
 * its constructor. Every provider is @ApplicationScope, so each object is created once per
 * ApplicationComponent and shared by all injection targets. Several providers take others as
 * parameters: the logger needs the database provider from RoomModule and the settings bound in
 * BindingModule, the core network client wraps the HTTP client, and the Firebase token provider
 * uses both the network client and the logger.
 */
package android.ivansoft.mobi.dialler.di

import android.content.Context
import android.ivansoft.mobi.dialler.MyConst
import android.ivansoft.mobi.dialler.data.logger.MyDebugLogger
import android.ivansoft.mobi.dialler.data.room.DatabaseProvider
import android.ivansoft.mobi.dialler.data.settings.ApplicationSettings
import android.ivansoft.mobi.dialler.data.settings.ApplicationSettingsImpl
import android.ivansoft.mobi.dialler.network.CoreNetClientAPI
import android.ivansoft.mobi.dialler.network.INetCleintAPI
import android.ivansoft.mobi.dialler.network.RetrofitClient
import android.ivansoft.mobi.dialler.presentation.maincontainer.DownMenuProviderImpl
import android.ivansoft.mobi.dialler.presentation.other.HintController
import android.ivansoft.mobi.dialler.provider.FirebaseTokenProviderImpl
import android.ivansoft.mobi.dialler.provider.IncomingCallDataProviderImpl
import android.ivansoft.mobi.dialler.provider.IncomingCallEventProviderImpl
import android.ivansoft.mobi.dialler.services.firebase.MyFirebaseMessagingService
import android.ivansoft.mobi.dialler.system_provider.SystemProviderImpl

import dagger.Module
import dagger.Provides

@Module
class AppModule(private val context: Context) {

    @ApplicationScope
    @Provides
    fun getApplicationSettings(): ApplicationSettingsImpl {
        // BindingModule maps ApplicationSettings to this type, so the logger and network client
        // get this same instance.
        return ApplicationSettingsImpl(context = context)
    }

    /**
     * The DatabaseProvider argument comes from RoomModule, so that module must be in the same
     * component.
     */
    @ApplicationScope
    @Provides
    fun myDebugLogger(
        databaseProvider: DatabaseProvider,
        applicationSettings: ApplicationSettings,
    ): MyDebugLogger {
        return MyDebugLogger(
            databaseProvider = databaseProvider,
            applicationSettings = applicationSettings,
        )
    }

    @ApplicationScope
    @Provides
    fun systemProviderImpl(
        databaseProvider: DatabaseProvider
    ): SystemProviderImpl {
        return SystemProviderImpl(
            databaseProvider = databaseProvider
        )
    }

    @ApplicationScope
    @Provides
    fun clientHTTP(): INetCleintAPI {
        // The base URL is fixed here, and every request made through CoreNetClientAPI goes to this
        // host.
        return RetrofitClient("https://api.example").createClient()
    }

    @ApplicationScope
    @Provides
    fun coreNetClientAPI(
        api: INetCleintAPI?,
        applicationSettings: ApplicationSettings,
        myDebugLogger: MyDebugLogger,
    ): CoreNetClientAPI {
        return CoreNetClientAPI(
            clientHTTP = api,
            applicationSettings = applicationSettings,
            myDebugLogger = myDebugLogger
        )
    }

    @ApplicationScope
    @Provides
    fun getDownMenuProvider(): DownMenuProviderImpl {
        return DownMenuProviderImpl()
    }

    /**
     * Requests for FirebaseTokenProvider resolve through BindingModule to this single instance.
     */
    @ApplicationScope
    @Provides
    fun getFirebaseTokenProvider(
        coreNetClientAPI: CoreNetClientAPI,
        myDebugLogger: MyDebugLogger,
    ): FirebaseTokenProviderImpl {
        return FirebaseTokenProviderImpl(
            coreNetClientAPI = coreNetClientAPI,
            myDebugLogger = myDebugLogger
        )
    }

    @ApplicationScope
    @Provides
    fun myFirebaseMessagingService(): MyFirebaseMessagingService {
        return MyFirebaseMessagingService()
    }

    @ApplicationScope
    @Provides
    fun getIncomingEventProvider(): IncomingCallEventProviderImpl {
        return IncomingCallEventProviderImpl()
    }

    @ApplicationScope
    @Provides
    fun incomingCallDataProviderImpl(): IncomingCallDataProviderImpl {
        return IncomingCallDataProviderImpl()
    }

    /**
     * HintController shares the module's Context, which lives as long as the component does.
     */
    @ApplicationScope
    @Provides
    fun hintController(): HintController {
        return HintController(context = context)
    }

    @ApplicationScope
    @Provides
    fun myConst(): MyConst {
        return MyConst()
    }
}
