/*
 * Each static method writes one dependency straight into the matching MainActivity field, with no
 * null check and no dependence on call order. The fields are Kotlin lateinit properties, so
 * reading one before its method has run throws.
 */
package android.ivansoft.mobi.dialler.presentation;

import android.ivansoft.mobi.dialler.data.logger.MyDebugLogger;
import android.ivansoft.mobi.dialler.data.settings.ApplicationSettingsImpl;
import android.ivansoft.mobi.dialler.presentation.maincontainer.DownMenuProvider;
import android.ivansoft.mobi.dialler.provider.IncomingCallEventProviderImpl;

/**
 * Sets the injected fields of a MainActivity that already exists; the component calls these directly.
 */
public final class MainActivity_MembersInjector {
  private MainActivity_MembersInjector() {
  }

  public static void injectApplicationSettings(MainActivity instance, ApplicationSettingsImpl applicationSettings) {
    instance.applicationSettings = applicationSettings;
  }

  public static void injectDownMenuProvider(MainActivity instance, DownMenuProvider downMenuProvider) {
    instance.downMenuProvider = downMenuProvider;
  }

  public static void injectMyDebugLogger(MainActivity instance, MyDebugLogger myDebugLogger) {
    instance.myDebugLogger = myDebugLogger;
  }

  /**
   * The activity starts collecting this provider's state in onCreate, so this assignment must
   * happen before then.
   */
  public static void injectIncomingCallEventProvider(MainActivity instance, IncomingCallEventProviderImpl incomingCallEventProvider) {
    instance.incomingCallEventProvider = incomingCallEventProvider;
  }
}
