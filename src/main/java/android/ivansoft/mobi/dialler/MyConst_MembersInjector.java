package android.ivansoft.mobi.dialler;

import android.ivansoft.mobi.dialler.data.settings.ApplicationSettingsImpl;

/**
 * Sets the injected fields of a MyConst that already exists; the component calls these directly.
 */
public final class MyConst_MembersInjector {
  private MyConst_MembersInjector() {
  }

  public static void injectApplicationSettings(MyConst instance, ApplicationSettingsImpl applicationSettings) {
    instance.applicationSettings = applicationSettings;
  }
}
