package android.ivansoft.mobi.dialler.provider;

import android.ivansoft.mobi.dialler.network.CoreNetClientAPI;

/**
 * Sets the injected fields of a IncomingCallDataProviderImpl that already exists; the component calls these directly.
 */
public final class IncomingCallDataProviderImpl_MembersInjector {
  private IncomingCallDataProviderImpl_MembersInjector() {
  }

  public static void injectCoreNetClientAPI(IncomingCallDataProviderImpl instance, CoreNetClientAPI coreNetClientAPI) {
    instance.coreNetClientAPI = coreNetClientAPI;
  }
}
