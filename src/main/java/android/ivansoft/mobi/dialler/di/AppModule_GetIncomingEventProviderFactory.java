/*
 * Supplies IncomingCallEventProviderImpl from AppModule.getIncomingEventProvider() on each get()
 * and holds no instance itself. MainActivity collects the provider's state, while IncomingFragment
 * and DebugLogActivity receive one too. Events therefore reach all of them only if the component
 * hands out a single shared instance.
 */
package android.ivansoft.mobi.dialler.di;

import android.ivansoft.mobi.dialler.provider.IncomingCallEventProviderImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_GetIncomingEventProviderFactory implements Factory<IncomingCallEventProviderImpl> {
  private final AppModule module;

  public AppModule_GetIncomingEventProviderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public IncomingCallEventProviderImpl get() {
    return getIncomingEventProvider(module);
  }

  public static AppModule_GetIncomingEventProviderFactory create(AppModule module) {
    return new AppModule_GetIncomingEventProviderFactory(module);
  }

  // A null from the module throws NullPointerException.
  public static IncomingCallEventProviderImpl getIncomingEventProvider(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getIncomingEventProvider());
  }
}
