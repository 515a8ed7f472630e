/*
 * Produces a FirebaseTokenProviderImpl, which depends on the network client and the logger. Each
 * get() takes a CoreNetClientAPI and a MyDebugLogger from their providers and hands them to
 * AppModule.getFirebaseTokenProvider. No result is cached here, so repeated get() calls reach the
 * module again.
 */
package android.ivansoft.mobi.dialler.di;

import android.ivansoft.mobi.dialler.data.logger.MyDebugLogger;
import android.ivansoft.mobi.dialler.network.CoreNetClientAPI;
import android.ivansoft.mobi.dialler.provider.FirebaseTokenProviderImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_GetFirebaseTokenProviderFactory implements Factory<FirebaseTokenProviderImpl> {
  private final AppModule module;

  // Asked for the client only when get() runs, not when the factory is built.
  private final Provider<CoreNetClientAPI> coreNetClientAPIProvider;

  private final Provider<MyDebugLogger> myDebugLoggerProvider;

  public AppModule_GetFirebaseTokenProviderFactory(AppModule module, Provider<CoreNetClientAPI> coreNetClientAPIProvider, Provider<MyDebugLogger> myDebugLoggerProvider) {
    this.module = module;
    this.coreNetClientAPIProvider = coreNetClientAPIProvider;
    this.myDebugLoggerProvider = myDebugLoggerProvider;
  }

  @Override
  public FirebaseTokenProviderImpl get() {
    return getFirebaseTokenProvider(module, coreNetClientAPIProvider.get(), myDebugLoggerProvider.get());
  }

  public static AppModule_GetFirebaseTokenProviderFactory create(AppModule module, Provider<CoreNetClientAPI> coreNetClientAPIProvider, Provider<MyDebugLogger> myDebugLoggerProvider) {
    return new AppModule_GetFirebaseTokenProviderFactory(module, coreNetClientAPIProvider, myDebugLoggerProvider);
  }

  // The argument order matches the module method. A null return throws NullPointerException.
  public static FirebaseTokenProviderImpl getFirebaseTokenProvider(AppModule instance, CoreNetClientAPI coreNetClientAPI, MyDebugLogger myDebugLogger) {
    return Preconditions.checkNotNullFromProvides(instance.getFirebaseTokenProvider(coreNetClientAPI, myDebugLogger));
  }
}
