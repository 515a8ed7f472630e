/*
 * Supplies MyConst from AppModule.myConst() on each get(). MyConst also has an applicationSettings
 * field that MyConst_MembersInjector sets, and this factory never calls that injector.
 */
package android.ivansoft.mobi.dialler.di;

import android.ivansoft.mobi.dialler.MyConst;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_MyConstFactory implements Factory<MyConst> {
  private final AppModule module;

  public AppModule_MyConstFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public MyConst get() {
    return myConst(module);
  }

  public static AppModule_MyConstFactory create(AppModule module) {
    return new AppModule_MyConstFactory(module);
  }

  // A null from the module throws NullPointerException.
  public static MyConst myConst(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.myConst());
  }
}
