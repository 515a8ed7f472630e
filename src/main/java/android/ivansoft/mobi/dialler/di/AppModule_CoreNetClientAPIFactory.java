/*
 * Builds a CoreNetClientAPI from three dependencies. On each get() it pulls an INetCleintAPI, the
 * ApplicationSettings and the MyDebugLogger from their providers and passes them, in that order,
 * to AppModule.coreNetClientAPI. Nothing is cached here, so every get() resolves all three
 * providers again and calls the module again.
 */
package android.ivansoft.mobi.dialler.di;

import android.ivansoft.mobi.dialler.data.logger.MyDebugLogger;
import android.ivansoft.mobi.dialler.data.settings.ApplicationSettings;
import android.ivansoft.mobi.dialler.network.CoreNetClientAPI;
import android.ivansoft.mobi.dialler.network.INetCleintAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_CoreNetClientAPIFactory implements Factory<CoreNetClientAPI> {
  private final AppModule module;

  // The providers are held rather than their values, so nothing is resolved until get() runs.
  private final Provider<INetCleintAPI> apiProvider;

  private final Provider<ApplicationSettings> applicationSettingsProvider;

  private final Provider<MyDebugLogger> myDebugLoggerProvider;

  public AppModule_CoreNetClientAPIFactory(AppModule module, Provider<INetCleintAPI> apiProvider, Provider<ApplicationSettings> applicationSettingsProvider, Provider<MyDebugLogger> myDebugLoggerProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.applicationSettingsProvider = applicationSettingsProvider;
    this.myDebugLoggerProvider = myDebugLoggerProvider;
  }

  @Override
  public CoreNetClientAPI get() {
    return coreNetClientAPI(module, apiProvider.get(), applicationSettingsProvider.get(), myDebugLoggerProvider.get());
  }

  public static AppModule_CoreNetClientAPIFactory create(AppModule module, Provider<INetCleintAPI> apiProvider, Provider<ApplicationSettings> applicationSettingsProvider, Provider<MyDebugLogger> myDebugLoggerProvider) {
    return new AppModule_CoreNetClientAPIFactory(module, apiProvider, applicationSettingsProvider, myDebugLoggerProvider);
  }

  // A static entry point the component can call with values it already has, skipping the
  // providers. A null result from the module throws NullPointerException rather than entering the
  // graph.
  public static CoreNetClientAPI coreNetClientAPI(AppModule instance, INetCleintAPI api, ApplicationSettings applicationSettings, MyDebugLogger myDebugLogger) {
    return Preconditions.checkNotNullFromProvides(instance.coreNetClientAPI(api, applicationSettings, myDebugLogger));
  }
}
