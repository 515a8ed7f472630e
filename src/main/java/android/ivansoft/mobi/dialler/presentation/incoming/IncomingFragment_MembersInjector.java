/*
 * Fills the five dependencies an IncomingFragment uses, one plain field assignment per method,
 * with no null checks and no required order between calls. Settings, event provider and logger are
 * the same types MainActivity receives. Whether they are the same instances depends on how the
 * component scopes them.
 */
package android.ivansoft.mobi.dialler.presentation.incoming;

import android.ivansoft.mobi.dialler.data.logger.MyDebugLogger;
import android.ivansoft.mobi.dialler.data.settings.ApplicationSettingsImpl;
import android.ivansoft.mobi.dialler.provider.IncomingCallDataProvider;
import android.ivansoft.mobi.dialler.provider.IncomingCallEventProviderImpl;
import android.ivansoft.mobi.dialler.system_provider.SystemProviderImpl;

/**
 * Sets the injected fields of a IncomingFragment that already exists; the component calls these directly.
 */
public final class IncomingFragment_MembersInjector {
  private IncomingFragment_MembersInjector() {
  }

  public static void injectApplicationSettings(IncomingFragment instance, ApplicationSettingsImpl applicationSettings) {
    instance.applicationSettings = applicationSettings;
  }

  public static void injectIncomingEventProvider(IncomingFragment instance, IncomingCallEventProviderImpl incomingEventProvider) {
    instance.incomingEventProvider = incomingEventProvider;
  }

  public static void injectMyDebugLogger(IncomingFragment instance, MyDebugLogger myDebugLogger) {
    instance.myDebugLogger = myDebugLogger;
  }

  /**
   * Only the data provider is typed by its interface here; the others are concrete classes.
   */
  public static void injectIncomingCallDataProvider(IncomingFragment instance, IncomingCallDataProvider incomingCallDataProvider) {
    instance.incomingCallDataProvider = incomingCallDataProvider;
  }

  /**
   * This is the same SystemProviderImpl type that the settings screen uses to refresh the contact
   * book.
   */
  public static void injectSystemProviderImpl(IncomingFragment instance, SystemProviderImpl systemProviderImpl) {
    instance.systemProviderImpl = systemProviderImpl;
  }
}
