/*
 * Holds references to the four required children of R.layout.fragment_st_trade under a
 * ConstraintLayout root: a TabLayout, a ViewPager, an included title sub-layout and a plain View.
 * inflate produces the tree and delegates to bind, which looks up the ids in order and throws on
 * the first one missing.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.com.valbenia.R;

import com.google.android.material.tabs.TabLayout;

public final class FragmentStTradeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout labelFlow;

  @NonNull
  public final ViewPager mViewPager;

  /**
   * Sub-binding wrapping the included view with id title; bind creates it with
   * IncludeFragmentMarketTitleBinding.bind.
   */
  @NonNull
  public final IncludeFragmentMarketTitleBinding title;

  /**
   * Typed only as View, so callers get just the base View API on it without a cast.
   */
  @NonNull
  public final View top;

  private FragmentStTradeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout labelFlow, @NonNull ViewPager mViewPager,
      @NonNull IncludeFragmentMarketTitleBinding title, @NonNull View top) {
    this.rootView = rootView;
    this.labelFlow = labelFlow;
    this.mViewPager = mViewPager;
    this.title = title;
    this.top = top;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStTradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStTradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_st_trade, parent, false);
    // addView runs only when attachToParent is true, and parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStTradeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.labelFlow;
      TabLayout labelFlow = ViewBindings.findChildViewById(rootView, id);
      if (labelFlow == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      ViewPager mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      // Fetched as a plain View and wrapped only after the null check, so the sub-binding is never
      // built over null.
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeFragmentMarketTitleBinding binding_title = IncludeFragmentMarketTitleBinding.bind(title);

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      return new FragmentStTradeBinding((ConstraintLayout) rootView, labelFlow, mViewPager,
          binding_title, top);
    }
    // Converts the missing id to its resource name so the exception names the view instead of a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
