/*
 * Fills the dependency fields of an EndCallReceiver from outside the receiver. The constructor, or
 * create, captures one Provider per dependency. injectMembers later pulls a value from each
 * Provider and writes it into the receiver's field through a static inject method. Those static
 * methods can also be called alone to set one field from a value already at hand.
 */
package android.ivansoft.mobi.dialler.services.caller;

import android.ivansoft.mobi.dialler.MyConst;
import android.ivansoft.mobi.dialler.data.settings.ApplicationSettingsImpl;
import android.ivansoft.mobi.dialler.provider.WorkModeProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EndCallReceiver_MembersInjector implements MembersInjector<EndCallReceiver> {
  private final Provider<ApplicationSettingsImpl> applicationSettingsProvider;

  private final Provider<MyConst> myConstProvider;

  private final Provider<WorkModeProvider> workModeProvider;

  public EndCallReceiver_MembersInjector(Provider<ApplicationSettingsImpl> applicationSettingsProvider,
      Provider<MyConst> myConstProvider, Provider<WorkModeProvider> workModeProvider) {
    this.applicationSettingsProvider = applicationSettingsProvider;
    this.myConstProvider = myConstProvider;
    this.workModeProvider = workModeProvider;
  }

  public static MembersInjector<EndCallReceiver> create(
      Provider<ApplicationSettingsImpl> applicationSettingsProvider,
      Provider<MyConst> myConstProvider, Provider<WorkModeProvider> workModeProvider) {
    return new EndCallReceiver_MembersInjector(applicationSettingsProvider, myConstProvider, workModeProvider);
  }

  @Override
  public void injectMembers(EndCallReceiver instance) {
    injectApplicationSettings(instance, applicationSettingsProvider.get());
    injectMyConst(instance, myConstProvider.get());
    injectWorkModeProvider(instance, workModeProvider.get());
  }

  public static void injectApplicationSettings(EndCallReceiver instance,
      ApplicationSettingsImpl applicationSettings) {
    // This class writes the field directly, so the target field must be non-private, and the
    // shared package gives it access.
    instance.applicationSettings = applicationSettings;
  }

  public static void injectMyConst(EndCallReceiver instance, MyConst myConst) {
    instance.myConst = myConst;
  }

  public static void injectWorkModeProvider(EndCallReceiver instance,
      WorkModeProvider workModeProvider) {
    instance.workModeProvider = workModeProvider;
  }
}
