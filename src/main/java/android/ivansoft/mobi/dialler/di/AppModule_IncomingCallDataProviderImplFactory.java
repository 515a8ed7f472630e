/*
 * Supplies the concrete IncomingCallDataProviderImpl by calling
 * AppModule.incomingCallDataProviderImpl() on every get(). It takes no dependencies and stores
 * only the module, so no instance is kept here.
 */
package android.ivansoft.mobi.dialler.di;

import android.ivansoft.mobi.dialler.provider.IncomingCallDataProviderImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_IncomingCallDataProviderImplFactory implements Factory<IncomingCallDataProviderImpl> {
  private final AppModule module;

  public AppModule_IncomingCallDataProviderImplFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public IncomingCallDataProviderImpl get() {
    return incomingCallDataProviderImpl(module);
  }

  public static AppModule_IncomingCallDataProviderImplFactory create(AppModule module) {
    return new AppModule_IncomingCallDataProviderImplFactory(module);
  }

  // Screens receive the data provider typed as IncomingCallDataProvider, but this method yields
  // the concrete class. It throws NullPointerException on a null.
  public static IncomingCallDataProviderImpl incomingCallDataProviderImpl(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.incomingCallDataProviderImpl());
  }
}
