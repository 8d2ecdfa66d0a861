/*
 * Holds typed references to the views of R.layout.fragment_st_signal_invested under a
 * ConstraintLayout root. inflate turns the layout resource into a view tree and hands its root to
 * bind, and bind can also be called directly on a root inflated elsewhere. bind fetches eight
 * children by id in declaration order and constructs the object only when all are present;
 * otherwise it throws, naming the first missing id. Every field is final and set once, so the
 * references stay tied to that one view tree.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class FragmentStSignalInvestedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, a helper that controls the visibility of the views it references
   * rather than laying out content of its own.
   */
  @NonNull
  public final Group group;

  /**
   * line and line1 are Guideline helpers: invisible positioning anchors inside the
   * ConstraintLayout that draw nothing.
   */
  @NonNull
  public final Guideline line;

  @NonNull
  public final Guideline line1;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView prompt;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleProfit;

  @NonNull
  public final TextView titleTrade;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private FragmentStSignalInvestedBinding(@NonNull ConstraintLayout rootView, @NonNull Group group,
      @NonNull Guideline line, @NonNull Guideline line1, @NonNull TextView name,
      @NonNull TextView prompt, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleProfit, @NonNull TextView titleTrade) {
    this.rootView = rootView;
    this.group = group;
    this.line = line;
    this.line1 = line1;
    this.name = name;
    this.prompt = prompt;
    this.recyclerView = recyclerView;
    this.titleProfit = titleProfit;
    this.titleTrade = titleTrade;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStSignalInvestedBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment; the caller adds getRoot to a container
    // if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStSignalInvestedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent given but attach false, the inflater still takes layout params from parent, so
    // the root keeps the width and height the layout declares.
    View root = inflater.inflate(R.layout.fragment_st_signal_invested, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStSignalInvestedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.line;
      Guideline line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      Guideline line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.prompt;
      TextView prompt = ViewBindings.findChildViewById(rootView, id);
      if (prompt == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The ids title_profit and title_trade use underscores, while the fields use camel-case
      // names.
      id = R.id.title_profit;
      TextView titleProfit = ViewBindings.findChildViewById(rootView, id);
      if (titleProfit == null) {
        break missingId;
      }

      id = R.id.title_trade;
      TextView titleTrade = ViewBindings.findChildViewById(rootView, id);
      if (titleTrade == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a ConstraintLayout, even after
      // every child was found.
      return new FragmentStSignalInvestedBinding((ConstraintLayout) rootView, group, line, line1,
          name, prompt, recyclerView, titleProfit, titleTrade);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
