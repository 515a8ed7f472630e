/*
 * Four static setters each put one dependency into a field of the MyService passed in: the
 * application settings, an incoming-call event provider, an incoming-call data provider and a
 * debug logger. The fields are separate, so the calls can run in any order.
 */
package android.ivansoft.mobi.dialler.services;

import android.ivansoft.mobi.dialler.data.logger.MyDebugLogger;
import android.ivansoft.mobi.dialler.data.settings.ApplicationSettingsImpl;
import android.ivansoft.mobi.dialler.provider.IncomingCallDataProvider;
import android.ivansoft.mobi.dialler.provider.IncomingCallEventProviderImpl;

/**
 * Sets the injected fields of a MyService that already exists; the component calls these directly.
 */
public final class MyService_MembersInjector {
  private MyService_MembersInjector() {
  }

  public static void injectApplicationSettings(MyService instance, ApplicationSettingsImpl applicationSettings) {
    instance.applicationSettings = applicationSettings;
  }

  /**
   * This setter takes the concrete event provider class, while the call-data provider below comes
   * in as its interface type.
   */
  public static void injectIncomingEventProvider(MyService instance, IncomingCallEventProviderImpl incomingEventProvider) {
    instance.incomingEventProvider = incomingEventProvider;
  }

  public static void injectIncomingCallDataProvider(MyService instance, IncomingCallDataProvider incomingCallDataProvider) {
    instance.incomingCallDataProvider = incomingCallDataProvider;
  }

  public static void injectMyDebugLogger(MyService instance, MyDebugLogger myDebugLogger) {
    instance.myDebugLogger = myDebugLogger;
  }
}
