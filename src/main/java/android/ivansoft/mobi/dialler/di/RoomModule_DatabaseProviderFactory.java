/*
 * Supplies a DatabaseProvider by calling RoomModule.databaseProvider() on every get(), with no
 * caching of its own; the component's DoubleCheck wrapper keeps one instance.
 */
package android.ivansoft.mobi.dialler.di;

import android.ivansoft.mobi.dialler.data.room.DatabaseProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RoomModule_DatabaseProviderFactory implements Factory<DatabaseProvider> {
  private final RoomModule module;

  public RoomModule_DatabaseProviderFactory(RoomModule module) {
    this.module = module;
  }

  @Override
  public DatabaseProvider get() {
    return databaseProvider(module);
  }

  public static RoomModule_DatabaseProviderFactory create(RoomModule module) {
    return new RoomModule_DatabaseProviderFactory(module);
  }

  // Throws a NullPointerException if the module method returns null.
  public static DatabaseProvider databaseProvider(RoomModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.databaseProvider());
  }
}
