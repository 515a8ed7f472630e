/*
 * Assigns the five DialerFragment dependencies. Each static method writes its field directly
 * without checks, and call order does not matter.
 */
package android.ivansoft.mobi.dialler.presentation.maincontainer.dialer;

import android.ivansoft.mobi.dialler.data.logger.MyDebugLogger;
import android.ivansoft.mobi.dialler.data.settings.ApplicationSettingsImpl;
import android.ivansoft.mobi.dialler.network.CoreNetClientAPI;
import android.ivansoft.mobi.dialler.provider.FirebaseTokenProviderImpl;
import android.ivansoft.mobi.dialler.provider.WorkModeProvider;

/**
 * Sets the injected fields of a DialerFragment that already exists; the component calls these directly.
 */
public final class DialerFragment_MembersInjector {
  private DialerFragment_MembersInjector() {
  }

  /**
   * The token provider is itself built from CoreNetClientAPI and MyDebugLogger, the same types
   * that are set separately below.
   */
  public static void injectFirebaseTokenProviderImpl(DialerFragment instance, FirebaseTokenProviderImpl firebaseTokenProviderImpl) {
    instance.firebaseTokenProviderImpl = firebaseTokenProviderImpl;
  }

  public static void injectApplicationSettings(DialerFragment instance, ApplicationSettingsImpl applicationSettings) {
    instance.applicationSettings = applicationSettings;
  }

  /**
   * The fragment gets the network client both directly here and inside the token provider.
   */
  public static void injectCoreNetClientAPI(DialerFragment instance, CoreNetClientAPI coreNetClientAPI) {
    instance.coreNetClientAPI = coreNetClientAPI;
  }

  public static void injectMyDebugLogger(DialerFragment instance, MyDebugLogger myDebugLogger) {
    instance.myDebugLogger = myDebugLogger;
  }

  /**
   * Passed by its declared type, so the component can supply any WorkModeProvider implementation
   * it binds.
   */
  public static void injectWorkModeProvider(DialerFragment instance, WorkModeProvider workModeProvider) {
    instance.workModeProvider = workModeProvider;
  }
}
