/*
 * Supplies ApplicationSettingsImpl by calling AppModule.getApplicationSettings() on every get().
 * The factory holds only the module and keeps no instance of its own.
 */
package android.ivansoft.mobi.dialler.di;

import android.ivansoft.mobi.dialler.data.settings.ApplicationSettingsImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_GetApplicationSettingsFactory implements Factory<ApplicationSettingsImpl> {
  private final AppModule module;

  public AppModule_GetApplicationSettingsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ApplicationSettingsImpl get() {
    return getApplicationSettings(module);
  }

  public static AppModule_GetApplicationSettingsFactory create(AppModule module) {
    return new AppModule_GetApplicationSettingsFactory(module);
  }

  // A null from the module throws NullPointerException, so callers never receive null settings.
  public static ApplicationSettingsImpl getApplicationSettings(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getApplicationSettings());
  }
}
