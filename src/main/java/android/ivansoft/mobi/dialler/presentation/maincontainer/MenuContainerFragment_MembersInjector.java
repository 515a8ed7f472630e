package android.ivansoft.mobi.dialler.presentation.maincontainer;

/**
 * Sets the injected fields of a MenuContainerFragment that already exists; the component calls these directly.
 */
public final class MenuContainerFragment_MembersInjector {
  private MenuContainerFragment_MembersInjector() {
  }

  public static void injectDownMenuProvider(MenuContainerFragment instance, DownMenuProvider downMenuProvider) {
    instance.downMenuProvider = downMenuProvider;
  }
}
