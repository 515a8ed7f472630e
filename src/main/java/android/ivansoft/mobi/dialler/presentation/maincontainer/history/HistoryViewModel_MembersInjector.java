package android.ivansoft.mobi.dialler.presentation.maincontainer.history;

import android.ivansoft.mobi.dialler.data.settings.ApplicationSettingsImpl;
import android.ivansoft.mobi.dialler.network.CoreNetClientAPI;

/**
 * Sets the injected fields of a HistoryViewModel that already exists; the component calls these directly.
 */
public final class HistoryViewModel_MembersInjector {
  private HistoryViewModel_MembersInjector() {
  }

  public static void injectApplicationSettings(HistoryViewModel instance, ApplicationSettingsImpl applicationSettings) {
    instance.applicationSettings = applicationSettings;
  }

  public static void injectCoreNetClientAPI(HistoryViewModel instance, CoreNetClientAPI coreNetClientAPI) {
    instance.coreNetClientAPI = coreNetClientAPI;
  }
}
