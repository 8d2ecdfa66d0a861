/*
 * Binds dialog_home_sell_buy, a ConstraintLayout root holding two plain Views, a Guideline and a
 * ViewPager2. Both inflate overloads end in bind. bind resolves the four ids in order and returns
 * a holder only when all are present; otherwise it throws naming the missing id.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.com.valbenia.R;

public final class DialogHomeSellBuyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field is typed as plain View, so the lookup accepts a view of any class under id
   * iv_left_home. Callers that need a specific type must cast it.
   */
  @NonNull
  public final View ivLeftHome;

  @NonNull
  public final View ivRightHome;

  /**
   * A Guideline is a View inside the ConstraintLayout, so bind finds it by id like any other
   * child.
   */
  @NonNull
  public final Guideline middleGuide;

  @NonNull
  public final ViewPager2 viewPagerHome;

  private DialogHomeSellBuyBinding(@NonNull ConstraintLayout rootView, @NonNull View ivLeftHome,
      @NonNull View ivRightHome, @NonNull Guideline middleGuide,
      @NonNull ViewPager2 viewPagerHome) {
    this.rootView = rootView;
    this.ivLeftHome = ivLeftHome;
    this.ivRightHome = ivRightHome;
    this.middleGuide = middleGuide;
    this.viewPagerHome = viewPagerHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeSellBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeSellBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so the returned root is the layout's own root. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_home_sell_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeSellBuyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_left_home;
      View ivLeftHome = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftHome == null) {
        break missingId;
      }

      id = R.id.iv_right_home;
      View ivRightHome = ViewBindings.findChildViewById(rootView, id);
      if (ivRightHome == null) {
        break missingId;
      }

      id = R.id.middle_guide;
      Guideline middleGuide = ViewBindings.findChildViewById(rootView, id);
      if (middleGuide == null) {
        break missingId;
      }

      // The id is spelled viewPager_home in mixed case, and the layout must use exactly that
      // spelling.
      id = R.id.viewPager_home;
      ViewPager2 viewPagerHome = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerHome == null) {
        break missingId;
      }

      // This is reached only after all four lookups succeed. The root cast requires a
      // ConstraintLayout.
      return new DialogHomeSellBuyBinding((ConstraintLayout) rootView, ivLeftHome, ivRightHome,
          middleGuide, viewPagerHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if middle_guide is missing, the ViewPager2 is never searched and this message
    // names middle_guide.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
