/*
 * Supplies SystemProviderImpl, which needs a DatabaseProvider. Each get() resolves that provider
 * and passes the result to AppModule.systemProviderImpl. The settings screen calls
 * refreshContactBook on the resulting object from the IO dispatcher.
 */
package android.ivansoft.mobi.dialler.di;

import android.ivansoft.mobi.dialler.data.room.DatabaseProvider;
import android.ivansoft.mobi.dialler.system_provider.SystemProviderImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_SystemProviderImplFactory implements Factory<SystemProviderImpl> {
  private final AppModule module;

  // This is the same DatabaseProvider binding that the logger factory takes, and it is resolved
  // only in get().
  private final Provider<DatabaseProvider> databaseProviderProvider;

  public AppModule_SystemProviderImplFactory(AppModule module, Provider<DatabaseProvider> databaseProviderProvider) {
    this.module = module;
    this.databaseProviderProvider = databaseProviderProvider;
  }

  @Override
  public SystemProviderImpl get() {
    return systemProviderImpl(module, databaseProviderProvider.get());
  }

  public static AppModule_SystemProviderImplFactory create(AppModule module, Provider<DatabaseProvider> databaseProviderProvider) {
    return new AppModule_SystemProviderImplFactory(module, databaseProviderProvider);
  }

  // Lets the component pass a ready DatabaseProvider directly. A null result throws
  // NullPointerException.
  public static SystemProviderImpl systemProviderImpl(AppModule instance, DatabaseProvider databaseProvider) {
    return Preconditions.checkNotNullFromProvides(instance.systemProviderImpl(databaseProvider));
  }
}
