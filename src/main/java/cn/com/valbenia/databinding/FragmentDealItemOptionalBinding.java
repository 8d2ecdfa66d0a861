/*
 * Binds fragment_deal_item_optional, a FrameLayout root holding a ConstraintLayout, a
 * MyRecyclerView and a TextView. Inflating or binding an existing view both pass through bind.
 * bind resolves the three children in a fixed order and throws on the first absent one, so the
 * public fields are never null.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;
import cn.com.valbenia.common.view.MyRecyclerView;

public final class FragmentDealItemOptionalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed ConstraintLayout, so the view with id llAddSymbol must be a ConstraintLayout or the
   * lookup throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llAddSymbol;

  @NonNull
  public final MyRecyclerView mRecyclerView;

  @NonNull
  public final TextView tvAddsymbolTitle;

  private FragmentDealItemOptionalBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout llAddSymbol, @NonNull MyRecyclerView mRecyclerView,
      @NonNull TextView tvAddsymbolTitle) {
    this.rootView = rootView;
    this.llAddSymbol = llAddSymbol;
    this.mRecyclerView = mRecyclerView;
    this.tvAddsymbolTitle = tvAddsymbolTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDealItemOptionalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDealItemOptionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the layout's own root because attachToRoot is false. A non-null parent
    // is needed only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_deal_item_optional, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDealItemOptionalBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by name.
    int id;
    missingId: {
      id = R.id.llAddSymbol;
      ConstraintLayout llAddSymbol = ViewBindings.findChildViewById(rootView, id);
      if (llAddSymbol == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      MyRecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      // The id is tv_addsymbol_title while the field is tvAddsymbolTitle; a failure here reports
      // the id form.
      id = R.id.tv_addsymbol_title;
      TextView tvAddsymbolTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddsymbolTitle == null) {
        break missingId;
      }

      // The constructor receives three verified views, and the root must be a FrameLayout for the
      // cast to succeed.
      return new FragmentDealItemOptionalBinding((FrameLayout) rootView, llAddSymbol, mRecyclerView,
          tvAddsymbolTitle);
    }
    // When llAddSymbol is missing, the later two lookups never run and the message names
    // llAddSymbol.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
