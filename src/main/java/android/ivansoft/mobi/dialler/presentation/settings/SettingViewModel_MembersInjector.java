/*
 * Three static setters each write one dependency (application settings, the network client API,
 * the work-mode provider) into a field of the SettingViewModel passed in. Call order does not
 * matter, and a repeated call replaces the earlier value.
 */
package android.ivansoft.mobi.dialler.presentation.settings;

import android.ivansoft.mobi.dialler.data.settings.ApplicationSettingsImpl;
import android.ivansoft.mobi.dialler.network.CoreNetClientAPI;
import android.ivansoft.mobi.dialler.provider.WorkModeProvider;

/**
 * Sets the injected fields of a SettingViewModel that already exists; the component calls these directly.
 */
public final class SettingViewModel_MembersInjector {
  private SettingViewModel_MembersInjector() {
  }

  /**
   * The assignment crosses classes, so the field must stay non-private within the package and must
   * not be final.
   */
  public static void injectApplicationSettingsImpl(SettingViewModel instance, ApplicationSettingsImpl applicationSettingsImpl) {
    instance.applicationSettingsImpl = applicationSettingsImpl;
  }

  public static void injectCoreNetClientAPI(SettingViewModel instance, CoreNetClientAPI coreNetClientAPI) {
    instance.coreNetClientAPI = coreNetClientAPI;
  }

  public static void injectWorkModeProvider(SettingViewModel instance, WorkModeProvider workModeProvider) {
    instance.workModeProvider = workModeProvider;
  }
}
