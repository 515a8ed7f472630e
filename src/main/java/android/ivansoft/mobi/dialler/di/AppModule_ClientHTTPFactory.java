/*
 * Supplies the INetCleintAPI instance by calling AppModule.clientHTTP() on every get(). The
 * factory stores only the module and keeps no instance of its own, so any reuse depends on the
 * module or on scoping around this factory.
 */
package android.ivansoft.mobi.dialler.di;

import android.ivansoft.mobi.dialler.network.INetCleintAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ClientHTTPFactory implements Factory<INetCleintAPI> {
  private final AppModule module;

  public AppModule_ClientHTTPFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public INetCleintAPI get() {
    return clientHTTP(module);
  }

  public static AppModule_ClientHTTPFactory create(AppModule module) {
    return new AppModule_ClientHTTPFactory(module);
  }

  // A null returned by clientHTTP() is turned into a NullPointerException here instead of being
  // handed on.
  public static INetCleintAPI clientHTTP(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.clientHTTP());
  }
}
