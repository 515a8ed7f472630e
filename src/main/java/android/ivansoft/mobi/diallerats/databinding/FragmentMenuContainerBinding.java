/*
 * Inflates the menu container layout and keeps its LinearLayout root plus the settings icon, the
 * two tab containers and each tab's text and icon, each found once by id. As with the other
 * bindings, inflate inflates detached, then attaches the root only on request.
 */
package android.ivansoft.mobi.diallerats.databinding;

import android.ivansoft.mobi.diallerats.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** View binding for fragment_menu_container.xml: the root and each view the code reads. */
public final class FragmentMenuContainerBinding {
  private final LinearLayout rootView;

  public final ImageView imageViewSettings;
  /**
   * viewDialer and viewHistory take the tab clicks in AppStartTest, which then checks the
   * destination and the tab text colours.
   */
  public final LinearLayout viewDialer;
  public final LinearLayout viewHistory;
  /**
   * AppStartTest expects the selected tab's text in purple_500 and the other tab's text in
   * txt_disable.
   */
  public final TextView textViewCall;
  public final ImageView imageViewCall;
  public final TextView textViewHistory;
  public final ImageView imageViewHistory;

  private FragmentMenuContainerBinding(LinearLayout rootView) {
    this.rootView = rootView;
    this.imageViewSettings = rootView.findViewById(R.id.imageViewSettings);
    this.viewDialer = rootView.findViewById(R.id.viewDialer);
    this.viewHistory = rootView.findViewById(R.id.viewHistory);
    this.textViewCall = rootView.findViewById(R.id.textViewCall);
    this.imageViewCall = rootView.findViewById(R.id.imageViewCall);
    this.textViewHistory = rootView.findViewById(R.id.textViewHistory);
    this.imageViewHistory = rootView.findViewById(R.id.imageViewHistory);
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentMenuContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_menu_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new FragmentMenuContainerBinding((LinearLayout) root);
  }
}
