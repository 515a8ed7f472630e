/*
 * Sets four dependency fields on an OutgoingReceiver. The Providers given to create or the
 * constructor are kept unresolved. injectMembers resolves each one with get() and hands the value
 * to a matching static inject method that assigns it. The assignments run in a fixed order:
 * settings, network client, hint controller, then work mode provider. If one get() throws, the
 * fields after it stay unset.
 */
package android.ivansoft.mobi.dialler.services.caller;

import android.ivansoft.mobi.dialler.data.settings.ApplicationSettingsImpl;
import android.ivansoft.mobi.dialler.network.CoreNetClientAPI;
import android.ivansoft.mobi.dialler.presentation.other.HintController;
import android.ivansoft.mobi.dialler.provider.WorkModeProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OutgoingReceiver_MembersInjector implements MembersInjector<OutgoingReceiver> {
  /**
   * Providers are held, not resolved, so building this injector does no dependency work until
   * injectMembers runs.
   */
  private final Provider<ApplicationSettingsImpl> applicationSettingsProvider;

  private final Provider<CoreNetClientAPI> coreNetClientAPIProvider;

  private final Provider<HintController> hintControllerProvider;

  private final Provider<WorkModeProvider> workModeProvider;

  public OutgoingReceiver_MembersInjector(
      Provider<ApplicationSettingsImpl> applicationSettingsProvider,
      Provider<CoreNetClientAPI> coreNetClientAPIProvider,
      Provider<HintController> hintControllerProvider,
      Provider<WorkModeProvider> workModeProvider) {
    this.applicationSettingsProvider = applicationSettingsProvider;
    this.coreNetClientAPIProvider = coreNetClientAPIProvider;
    this.hintControllerProvider = hintControllerProvider;
    this.workModeProvider = workModeProvider;
  }

  /**
   * This static factory takes the same arguments in the same order as the constructor. Because
   * each Provider is typed, passing two of them in the wrong slots fails at compile time.
   */
  public static MembersInjector<OutgoingReceiver> create(
      Provider<ApplicationSettingsImpl> applicationSettingsProvider,
      Provider<CoreNetClientAPI> coreNetClientAPIProvider,
      Provider<HintController> hintControllerProvider,
      Provider<WorkModeProvider> workModeProvider) {
    return new OutgoingReceiver_MembersInjector(applicationSettingsProvider, coreNetClientAPIProvider, hintControllerProvider, workModeProvider);
  }

  @Override
  public void injectMembers(OutgoingReceiver instance) {
    injectApplicationSettings(instance, applicationSettingsProvider.get());
    injectCoreNetClientAPI(instance, coreNetClientAPIProvider.get());
    injectHintController(instance, hintControllerProvider.get());
    injectWorkModeProvider(instance, workModeProvider.get());
  }

  public static void injectApplicationSettings(OutgoingReceiver instance,
      ApplicationSettingsImpl applicationSettings) {
    instance.applicationSettings = applicationSettings;
  }

  public static void injectCoreNetClientAPI(OutgoingReceiver instance,
      CoreNetClientAPI coreNetClientAPI) {
    instance.coreNetClientAPI = coreNetClientAPI;
  }

  public static void injectHintController(OutgoingReceiver instance,
      HintController hintController) {
    instance.hintController = hintController;
  }

  public static void injectWorkModeProvider(OutgoingReceiver instance,
      WorkModeProvider workModeProvider) {
    instance.workModeProvider = workModeProvider;
  }
}
