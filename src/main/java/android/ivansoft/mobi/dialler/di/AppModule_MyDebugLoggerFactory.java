/*
 * Builds the MyDebugLogger from a DatabaseProvider and the ApplicationSettings, both taken from
 * their providers on every get() and passed to AppModule.myDebugLogger in that order. The logger's
 * inputs do not include the network client. Since CoreNetClientAPI and the token provider both
 * take the logger, their dependency chains form no cycle.
 */
package android.ivansoft.mobi.dialler.di;

import android.ivansoft.mobi.dialler.data.logger.MyDebugLogger;
import android.ivansoft.mobi.dialler.data.room.DatabaseProvider;
import android.ivansoft.mobi.dialler.data.settings.ApplicationSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_MyDebugLoggerFactory implements Factory<MyDebugLogger> {
  private final AppModule module;

  // Asked for its value only when get() runs, not when the factory is built.
  private final Provider<DatabaseProvider> databaseProviderProvider;

  private final Provider<ApplicationSettings> applicationSettingsProvider;

  public AppModule_MyDebugLoggerFactory(AppModule module, Provider<DatabaseProvider> databaseProviderProvider, Provider<ApplicationSettings> applicationSettingsProvider) {
    this.module = module;
    this.databaseProviderProvider = databaseProviderProvider;
    this.applicationSettingsProvider = applicationSettingsProvider;
  }

  @Override
  public MyDebugLogger get() {
    return myDebugLogger(module, databaseProviderProvider.get(), applicationSettingsProvider.get());
  }

  public static AppModule_MyDebugLoggerFactory create(AppModule module, Provider<DatabaseProvider> databaseProviderProvider, Provider<ApplicationSettings> applicationSettingsProvider) {
    return new AppModule_MyDebugLoggerFactory(module, databaseProviderProvider, applicationSettingsProvider);
  }

  // A null from the module throws NullPointerException.
  public static MyDebugLogger myDebugLogger(AppModule instance, DatabaseProvider databaseProvider, ApplicationSettings applicationSettings) {
    return Preconditions.checkNotNullFromProvides(instance.myDebugLogger(databaseProvider, applicationSettings));
  }
}
