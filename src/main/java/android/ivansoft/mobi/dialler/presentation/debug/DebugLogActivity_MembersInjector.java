/*
 * Each method stores one dependency in a DebugLogActivity field by plain assignment, without null
 * checks, in whatever order the component chooses.
 */
package android.ivansoft.mobi.dialler.presentation.debug;

import android.ivansoft.mobi.dialler.data.room.DatabaseProvider;
import android.ivansoft.mobi.dialler.provider.IncomingCallDataProvider;
import android.ivansoft.mobi.dialler.provider.IncomingCallEventProviderImpl;

/**
 * Sets the injected fields of a DebugLogActivity that already exists; the component calls these directly.
 */
public final class DebugLogActivity_MembersInjector {
  private DebugLogActivity_MembersInjector() {
  }

  public static void injectDatabaseProvider(DebugLogActivity instance, DatabaseProvider databaseProvider) {
    instance.databaseProvider = databaseProvider;
  }

  /**
   * This one is typed by the IncomingCallDataProvider interface. The event provider below is
   * passed as the concrete IncomingCallEventProviderImpl, the same type MainActivity receives.
   */
  public static void injectIncomingCallDataProvider(DebugLogActivity instance, IncomingCallDataProvider incomingCallDataProvider) {
    instance.incomingCallDataProvider = incomingCallDataProvider;
  }

  public static void injectIncomingEventProvider(DebugLogActivity instance, IncomingCallEventProviderImpl incomingEventProvider) {
    instance.incomingEventProvider = incomingEventProvider;
  }
}
