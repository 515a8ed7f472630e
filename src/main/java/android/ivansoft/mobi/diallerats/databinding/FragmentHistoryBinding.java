/*
 * Inflates the call-history layout and keeps its ConstraintLayout root plus the list, the
 * empty-history and load-error texts, a Group and a progress bar, each looked up once by id.
 * inflate inflates detached, attaches on request, then the constructor resolves the views.
 */
package android.ivansoft.mobi.diallerats.databinding;

import android.ivansoft.mobi.diallerats.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

/** View binding for fragment_history.xml: the root and each view the code reads. */
public final class FragmentHistoryBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView recyclerViewHistory;
  public final TextView textViewNotHistory;
  /**
   * A ConstraintLayout Group sets the visibility of every view it references at once.
   */
  public final Group groupNotHistory;
  public final ProgressBar progressBar;
  /**
   * HistoryTest expects this VISIBLE, with text starting with the errorLoadHistory string, after a
   * 500 reply to the history request.
   */
  public final TextView textViewErrorLoadHistory;

  private FragmentHistoryBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
    this.recyclerViewHistory = rootView.findViewById(R.id.recyclerViewHistory);
    this.textViewNotHistory = rootView.findViewById(R.id.textViewNotHistory);
    this.groupNotHistory = rootView.findViewById(R.id.groupNotHistory);
    this.progressBar = rootView.findViewById(R.id.progressBar);
    this.textViewErrorLoadHistory = rootView.findViewById(R.id.textViewErrorLoadHistory);
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new FragmentHistoryBinding((ConstraintLayout) root);
  }
}
