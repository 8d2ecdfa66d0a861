/*
 * Binds the fragment_trade layout: a LinearLayout root holding an inner LinearLayout, a plain
 * view, a TabLayout and a ViewPager2. Callers create it through inflate or bind. bind checks the
 * four ids in order and either returns a fully filled binding or throws a NullPointerException
 * that names the first id it could not find.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.com.valbenia.R;

import com.google.android.material.tabs.TabLayout;

/**
 * A view binding class for the layout {@code fragment_trade}.
 */
public final class FragmentTradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayout5;

  /**
   * Typed as a plain View, so callers get only the View methods for it, whatever class the layout
   * actually uses.
   */
  @NonNull
  public final View mStatusBarView;

  @NonNull
  public final TabLayout mTabLayout;

  @NonNull
  public final ViewPager2 mViewPager;

  private FragmentTradeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearLayout5,
      @NonNull View mStatusBarView, @NonNull TabLayout mTabLayout,
      @NonNull ViewPager2 mViewPager) {
    this.rootView = rootView;
    this.linearLayout5 = linearLayout5;
    this.mStatusBarView = mStatusBarView;
    this.mTabLayout = mTabLayout;
    this.mViewPager = mViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached. The caller is responsible for adding getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflated view as the return value. Attaching is done by hand, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_trade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTradeBinding bind(@NonNull View rootView) {
    // The id looked up last names the missing view in the exception below.
    int id;
    // Lookups run top to bottom. If only mTabLayout is missing, id holds R.id.mTabLayout at the
    // break and mViewPager is never looked up.
    missingId: {
      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.mStatusBarView;
      View mStatusBarView = ViewBindings.findChildViewById(rootView, id);
      if (mStatusBarView == null) {
        break missingId;
      }

      id = R.id.mTabLayout;
      TabLayout mTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTabLayout == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      ViewPager2 mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root handed to bind is not a LinearLayout.
      return new FragmentTradeBinding((LinearLayout) rootView, linearLayout5, mStatusBarView,
          mTabLayout, mViewPager);
    }
    // Reached only by a break, which carries the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
