/*
 * Binds the activity_withdrawal_disclaimer layout, exposing only its LinearLayout root because no
 * child views are referenced. inflate creates the view unattached, optionally adds it to a parent
 * and returns bind's result.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.valbenia.R;

public final class ActivityWithdrawalDisclaimerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityWithdrawalDisclaimerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawalDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawalDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_withdrawal_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawalDisclaimerBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit null check stands in for the missing-view error;
    // @NonNull is only an annotation and does not stop a null at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityWithdrawalDisclaimerBinding((LinearLayout) rootView);
  }
}
