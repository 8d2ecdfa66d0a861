/*
 * Holds references to the root ConstraintLayout of fragment_wallet_child and its four required
 * children: an ImageView, two RecyclerViews and a TextView. Both inflate overloads delegate to
 * bind. bind finds each child by id in order and either returns a fully populated instance or
 * throws, naming the first view it could not find.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class FragmentWalletChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCalender;

  @NonNull
  public final RecyclerView rvMonth;

  @NonNull
  public final RecyclerView rvRecycleView;

  @NonNull
  public final TextView tvTransferHistory;

  private FragmentWalletChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCalender, @NonNull RecyclerView rvMonth,
      @NonNull RecyclerView rvRecycleView, @NonNull TextView tvTransferHistory) {
    this.rootView = rootView;
    this.ivCalender = ivCalender;
    this.rvMonth = rvMonth;
    this.rvRecycleView = rvRecycleView;
    this.tvTransferHistory = tvTransferHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so addView below decides attachment rather than the inflater;
    // with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_wallet_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletChildBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the most recent lookup, so after a break it identifies the missing
    // view. If only rvMonth is absent, for example, the message names rvMonth's resource and not
    // rvRecycleView's, because lookups stop there.
    missingId: {
      id = R.id.ivCalender;
      ImageView ivCalender = ViewBindings.findChildViewById(rootView, id);
      if (ivCalender == null) {
        break missingId;
      }

      id = R.id.rvMonth;
      RecyclerView rvMonth = ViewBindings.findChildViewById(rootView, id);
      if (rvMonth == null) {
        break missingId;
      }

      id = R.id.rv_recycle_view;
      RecyclerView rvRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (rvRecycleView == null) {
        break missingId;
      }

      id = R.id.tv_transfer_history;
      TextView tvTransferHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferHistory == null) {
        break missingId;
      }

      // The cast assumes rootView is a ConstraintLayout, as the root of this layout is; a view of
      // any other type throws ClassCastException here.
      return new FragmentWalletChildBinding((ConstraintLayout) rootView, ivCalender, rvMonth,
          rvRecycleView, tvTransferHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
