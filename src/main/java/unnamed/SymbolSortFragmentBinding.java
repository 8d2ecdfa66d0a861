/*
 * Keeps the views of one inflated fragment_symbol_sort. inflate builds the layout and passes the
 * root to bind. bind finds the back row, the label, the tabs and the pager by id, and throws
 * naming the first one missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import cn.com.torrovo.R;

/**
 * Binding for fragment_symbol_sort (the symbol search's category page: back, the sort label, the
 * category tabs and their pager).
 */
public final class SymbolSortFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, assigned from it in the constructor, so bind never searches for
   * it.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 mViewPager;

  private SymbolSortFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llBack,
      @NonNull TextView tvTime, @NonNull TabLayout tabLayout, @NonNull ViewPager2 mViewPager) {
    this.rootView = rootView;
    this.clRoot = rootView;
    this.llBack = llBack;
    this.tvTime = tvTime;
    this.tabLayout = tabLayout;
    this.mViewPager = mViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SymbolSortFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent and not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SymbolSortFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The view is added to it afterwards, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_symbol_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SymbolSortFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the id of the first absent view
    // for the message below.
    missingId: {
      id = R.id.llBack;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      ViewPager2 mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      // The cast requires the root of fragment_symbol_sort to be a ConstraintLayout; clRoot
      // receives this same view.
      return new SymbolSortFragmentBinding((ConstraintLayout) rootView, llBack, tvTime, tabLayout,
          mViewPager);
    }
    // Resolves the id to its resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
