/*
 * Supplies DownMenuProviderImpl through AppModule.getDownMenuProvider() each time get() is called.
 * It needs no dependencies and stores no instance.
 */
package android.ivansoft.mobi.dialler.di;

import android.ivansoft.mobi.dialler.presentation.maincontainer.DownMenuProviderImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_GetDownMenuProviderFactory implements Factory<DownMenuProviderImpl> {
  private final AppModule module;

  public AppModule_GetDownMenuProviderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public DownMenuProviderImpl get() {
    return getDownMenuProvider(module);
  }

  public static AppModule_GetDownMenuProviderFactory create(AppModule module) {
    return new AppModule_GetDownMenuProviderFactory(module);
  }

  // MainActivity and the menu fragments receive it typed as DownMenuProvider. A null from the
  // module throws NullPointerException.
  public static DownMenuProviderImpl getDownMenuProvider(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getDownMenuProvider());
  }
}
