/*
 * Three static setters each copy one ready dependency (a Firebase token provider, a debug logger,
 * a system provider) into a matching field of the SettingFragment passed in. Each touches its own
 * field, so they can run in any order, and nothing here creates or checks the values.
 */
package android.ivansoft.mobi.dialler.presentation.settings;

import android.ivansoft.mobi.dialler.data.logger.MyDebugLogger;
import android.ivansoft.mobi.dialler.provider.FirebaseTokenProviderImpl;
import android.ivansoft.mobi.dialler.system_provider.SystemProviderImpl;

/**
 * Sets the injected fields of a SettingFragment that already exists; the component calls these directly.
 */
public final class SettingFragment_MembersInjector {
  /**
   * Private and empty, because the class only holds static setters.
   */
  private SettingFragment_MembersInjector() {
  }

  public static void injectFirebaseTokenProviderImpl(SettingFragment instance, FirebaseTokenProviderImpl firebaseTokenProviderImpl) {
    instance.firebaseTokenProviderImpl = firebaseTokenProviderImpl;
  }

  public static void injectMyDebugLogger(SettingFragment instance, MyDebugLogger myDebugLogger) {
    instance.myDebugLogger = myDebugLogger;
  }

  public static void injectSystemProviderImpl(SettingFragment instance, SystemProviderImpl systemProviderImpl) {
    instance.systemProviderImpl = systemProviderImpl;
  }
}
