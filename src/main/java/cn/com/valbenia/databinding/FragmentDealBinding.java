/*
 * Binds fragment_deal, a ConstraintLayout root holding ten child views of mixed types. These
 * include a CustomGestureViewPager, a FoldNavScrollLayout, a TabLayout, a FrameLayout, a nested
 * ConstraintLayout, two LinearLayouts, two ImageViews and a TextView. Both inflate overloads build
 * the tree and call bind. bind looks up all ten children in a fixed order and builds the binding
 * only when none is missing, so every public field is non-null.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;
import cn.com.valbenia.common.view.CustomGestureViewPager;
import com.google.android.material.tabs.TabLayout;

import com.acorn.library.FoldNavScrollLayout;

public final class FragmentDealBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomGestureViewPager foldContentLayout;

  @NonNull
  public final LinearLayout foldNavLayout;

  @NonNull
  public final FoldNavScrollLayout foldScrollView;

  /**
   * This field is a ConstraintLayout nested inside the root one, separate from rootView.
   */
  @NonNull
  public final ConstraintLayout foldTabLayout;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final FrameLayout mFrameLayout;

  @NonNull
  public final TabLayout mTabLayout;

  @NonNull
  public final TextView tvProdName;

  private FragmentDealBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomGestureViewPager foldContentLayout, @NonNull LinearLayout foldNavLayout,
      @NonNull FoldNavScrollLayout foldScrollView, @NonNull ConstraintLayout foldTabLayout,
      @NonNull ImageView ivLeft, @NonNull ImageView ivRight, @NonNull LinearLayout llLeft,
      @NonNull FrameLayout mFrameLayout, @NonNull TabLayout mTabLayout,
      @NonNull TextView tvProdName) {
    this.rootView = rootView;
    this.foldContentLayout = foldContentLayout;
    this.foldNavLayout = foldNavLayout;
    this.foldScrollView = foldScrollView;
    this.foldTabLayout = foldTabLayout;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.llLeft = llLeft;
    this.mFrameLayout = mFrameLayout;
    this.mTabLayout = mTabLayout;
    this.tvProdName = tvProdName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The single-argument overload calls this with a null parent and false, so the root then gets
   * default layout params and stays unattached.
   */
  @NonNull
  public static FragmentDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root is returned. A given parent only provides layout
    // params until addView runs below.
    View root = inflater.inflate(R.layout.fragment_deal, parent, false);
    // attachToParent true with a null parent throws at addView, so callers that attach must pass a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDealBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by name.
    int id;
    missingId: {
      // Each lookup returns the view typed as its declared variable, so a view with this id of an
      // incompatible type throws ClassCastException rather than taking the missing-view path.
      id = R.id.foldContentLayout;
      CustomGestureViewPager foldContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (foldContentLayout == null) {
        break missingId;
      }

      // Two ids here, fold_nav_layout and fold_tab_layout, use snake case while their fields are
      // camel case. The exception message shows the id form, for example fold_nav_layout.
      id = R.id.fold_nav_layout;
      LinearLayout foldNavLayout = ViewBindings.findChildViewById(rootView, id);
      if (foldNavLayout == null) {
        break missingId;
      }

      id = R.id.foldScrollView;
      FoldNavScrollLayout foldScrollView = ViewBindings.findChildViewById(rootView, id);
      if (foldScrollView == null) {
        break missingId;
      }

      id = R.id.fold_tab_layout;
      ConstraintLayout foldTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (foldTabLayout == null) {
        break missingId;
      }

      id = R.id.ivLeft;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.llLeft;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.mFrameLayout;
      FrameLayout mFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (mFrameLayout == null) {
        break missingId;
      }

      id = R.id.mTabLayout;
      TabLayout mTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTabLayout == null) {
        break missingId;
      }

      id = R.id.tvProdName;
      TextView tvProdName = ViewBindings.findChildViewById(rootView, id);
      if (tvProdName == null) {
        break missingId;
      }

      // The constructor runs only after all ten lookups succeed. The cast requires the layout root
      // to be a ConstraintLayout.
      return new FragmentDealBinding((ConstraintLayout) rootView, foldContentLayout, foldNavLayout,
          foldScrollView, foldTabLayout, ivLeft, ivRight, llLeft, mFrameLayout, mTabLayout,
          tvProdName);
    }
    // id is the first id in lookup order whose view was not found. For example, if ivRight and
    // tvProdName are both absent, the message names ivRight.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
