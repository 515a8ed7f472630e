/*
 * Supplies HintController by calling AppModule.hintController() on each get(). The factory keeps
 * only the module reference.
 */
package android.ivansoft.mobi.dialler.di;

import android.ivansoft.mobi.dialler.presentation.other.HintController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_HintControllerFactory implements Factory<HintController> {
  private final AppModule module;

  public AppModule_HintControllerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public HintController get() {
    return hintController(module);
  }

  public static AppModule_HintControllerFactory create(AppModule module) {
    return new AppModule_HintControllerFactory(module);
  }

  // A null from the module is turned into a NullPointerException here and is never handed on.
  public static HintController hintController(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.hintController());
  }
}
