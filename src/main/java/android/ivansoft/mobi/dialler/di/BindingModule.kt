/*
 * Dagger module that maps each interface to its implementation, so classes can depend on the
 * interface alone. @Binds creates no object of its own. A request for the interface is served by
 * the implementation's own binding and scope, so ApplicationSettings, DownMenuProvider,
 * FirebaseTokenProvider and IncomingCallDataProvider resolve to the shared @ApplicationScope
 * instances from AppModule.
 */
package android.ivansoft.mobi.dialler.di

import android.ivansoft.mobi.dialler.data.settings.ApplicationSettings
import android.ivansoft.mobi.dialler.data.settings.ApplicationSettingsImpl
import android.ivansoft.mobi.dialler.presentation.maincontainer.DownMenuProvider
import android.ivansoft.mobi.dialler.presentation.maincontainer.DownMenuProviderImpl
import android.ivansoft.mobi.dialler.provider.FirebaseTokenProvider
import android.ivansoft.mobi.dialler.provider.FirebaseTokenProviderImpl
import android.ivansoft.mobi.dialler.provider.IncomingCallDataProvider
import android.ivansoft.mobi.dialler.provider.IncomingCallDataProviderImpl
import android.ivansoft.mobi.dialler.provider.WorkModeProvider
import android.ivansoft.mobi.dialler.provider.WorkModeProviderImpl

import dagger.Binds
import dagger.Module

@Module
abstract class BindingModule {


    /**
     * A second binding for ApplicationSettings anywhere in the component would be a
     * duplicate-binding error.
     */
    @Binds
    abstract fun applicationSettings(impl: ApplicationSettingsImpl): ApplicationSettings

    @Binds
    abstract fun downMenuProvider(impl: DownMenuProviderImpl): DownMenuProvider

    @Binds
    abstract fun firebaseTokenProvider(impl: FirebaseTokenProviderImpl): FirebaseTokenProvider

    @Binds
    abstract fun incomingCallDataProvider(impl: IncomingCallDataProviderImpl): IncomingCallDataProvider

    /**
     * Dagger must get WorkModeProviderImpl from its own binding, because no provider for it
     * appears in AppModule.
     */
    @Binds
    abstract fun workModeProvider(impl: WorkModeProviderImpl): WorkModeProvider

}
