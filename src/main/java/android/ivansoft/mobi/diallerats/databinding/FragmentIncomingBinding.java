/*
 * Inflates the incoming-call layout and keeps its FrameLayout root plus the accept and cancel
 * images, a circle view, the phone and data texts and a progress bar, each found once by id.
 * inflate always inflates detached, adds the root to the parent only when asked, and returns the
 * binding.
 */
package android.ivansoft.mobi.diallerats.databinding;

import android.ivansoft.mobi.diallerats.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/** View binding for fragment_incoming.xml: the root and each view the code reads. */
public final class FragmentIncomingBinding {
  private final FrameLayout rootView;

  public final ImageView imageViewOK;
  public final ImageView imageViewCancel;
  /**
   * Typed as a plain View, so callers only get View methods on it without a cast.
   */
  public final View viewAlfaCircle;
  public final TextView textViewPhone;
  public final TextView textViewData;
  public final ProgressBar progressBarIncomingCall;

  private FragmentIncomingBinding(FrameLayout rootView) {
    this.rootView = rootView;
    this.imageViewOK = rootView.findViewById(R.id.imageViewOK);
    this.imageViewCancel = rootView.findViewById(R.id.imageViewCancel);
    this.viewAlfaCircle = rootView.findViewById(R.id.viewAlfaCircle);
    this.textViewPhone = rootView.findViewById(R.id.textViewPhone);
    this.textViewData = rootView.findViewById(R.id.textViewData);
    this.progressBarIncomingCall = rootView.findViewById(R.id.progressBarIncomingCall);
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentIncomingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_incoming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The cast requires the layout's root element to be a FrameLayout, or ClassCastException is
    // thrown.
    return new FragmentIncomingBinding((FrameLayout) root);
  }
}
