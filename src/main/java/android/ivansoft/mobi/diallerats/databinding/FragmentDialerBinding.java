/*
 * Inflates the dialer layout and looks each view up once, keeping the root LinearLayout and one
 * public field per view so callers skip repeated lookups. inflate always inflates detached and
 * adds the root itself when asked; the private constructor then casts it and resolves each id
 * under it. Every field comes from findViewById, so a view missing from the layout leaves its
 * field null instead of failing here.
 */
package android.ivansoft.mobi.diallerats.databinding;

import android.ivansoft.mobi.diallerats.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** View binding for fragment_dialer.xml: the root and each view the code reads. */
public final class FragmentDialerBinding {
  private final LinearLayout rootView;

  /**
   * Digit keys. In DialerTest, tapping textView1, textView2, textViewStar, textViewGrid and
   * textViewPlus builds "12*#+" in textViewPhone.
   */
  public final TextView textView1;
  public final TextView textView2;
  public final TextView textView3;
  public final TextView textView4;
  public final TextView textView5;
  public final TextView textView6;
  public final TextView textView7;
  public final TextView textView8;
  public final TextView textView9;
  public final TextView textView0;
  public final TextView textViewPlus;
  public final TextView textViewGrid;
  public final TextView textViewStar;
  public final TextView textViewDial;
  /**
   * Shows the typed number. DialerTest expects it GONE, together with textViewDial, when the
   * work-mode request fails.
   */
  public final TextView textViewPhone;
  public final TextView textViewError;
  public final TextView textViewDel;
  public final TextView textViewContacts;
  public final TextView textViewStatus;
  public final ProgressBar progressBarDial;
  public final ProgressBar progressBarLoadWorkMode;
  public final ImageView imageViewErrorWorkMode;

  /**
   * Private, so instances come only from inflate, which passes the layout's own root.
   */
  private FragmentDialerBinding(LinearLayout rootView) {
    this.rootView = rootView;
    this.textView1 = rootView.findViewById(R.id.textView1);
    this.textView2 = rootView.findViewById(R.id.textView2);
    this.textView3 = rootView.findViewById(R.id.textView3);
    this.textView4 = rootView.findViewById(R.id.textView4);
    this.textView5 = rootView.findViewById(R.id.textView5);
    this.textView6 = rootView.findViewById(R.id.textView6);
    this.textView7 = rootView.findViewById(R.id.textView7);
    this.textView8 = rootView.findViewById(R.id.textView8);
    this.textView9 = rootView.findViewById(R.id.textView9);
    this.textView0 = rootView.findViewById(R.id.textView0);
    this.textViewPlus = rootView.findViewById(R.id.textViewPlus);
    this.textViewGrid = rootView.findViewById(R.id.textViewGrid);
    this.textViewStar = rootView.findViewById(R.id.textViewStar);
    this.textViewDial = rootView.findViewById(R.id.textViewDial);
    this.textViewPhone = rootView.findViewById(R.id.textViewPhone);
    this.textViewError = rootView.findViewById(R.id.textViewError);
    this.textViewDel = rootView.findViewById(R.id.textViewDel);
    this.textViewContacts = rootView.findViewById(R.id.textViewContacts);
    this.textViewStatus = rootView.findViewById(R.id.textViewStatus);
    this.progressBarDial = rootView.findViewById(R.id.progressBarDial);
    this.progressBarLoadWorkMode = rootView.findViewById(R.id.progressBarLoadWorkMode);
    this.imageViewErrorWorkMode = rootView.findViewById(R.id.imageViewErrorWorkMode);
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentDialerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root, not the parent; attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.fragment_dialer, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The cast requires the layout's root element to be a LinearLayout; any other root throws
    // ClassCastException here.
    return new FragmentDialerBinding((LinearLayout) root);
  }
}
