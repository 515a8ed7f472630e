package android.ivansoft.mobi.dialler.presentation.maincontainer.history;

import android.ivansoft.mobi.dialler.data.logger.MyDebugLogger;
import android.ivansoft.mobi.dialler.presentation.maincontainer.DownMenuProvider;

/**
 * Sets the injected fields of a HistoryFragment that already exists; the component calls these directly.
 */
public final class HistoryFragment_MembersInjector {
  private HistoryFragment_MembersInjector() {
  }

  public static void injectDownMenuProvider(HistoryFragment instance, DownMenuProvider downMenuProvider) {
    instance.downMenuProvider = downMenuProvider;
  }

  public static void injectMyDebugLogger(HistoryFragment instance, MyDebugLogger myDebugLogger) {
    instance.myDebugLogger = myDebugLogger;
  }
}
