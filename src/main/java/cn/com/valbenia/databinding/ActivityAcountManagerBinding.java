/*
 * Binds the activity_acount_manager layout to typed references for its RelativeLayout root, a
 * LinearLayout, a RecyclerView and six TextViews. Either inflate overload creates the view tree
 * and passes it to bind, or a caller passes an already inflated root to bind. bind looks up each
 * child in alphabetical order of field name and throws a NullPointerException naming the first
 * missing id. The binding only finds views; filling the list or setting text is left to the code
 * that holds it.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class ActivityAcountManagerBinding implements ViewBinding {
  /**
   * Private; getRoot is the only accessor, and it returns the same instance each time.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  /**
   * bind does not give it an adapter or layout manager, so the caller must set both before it can
   * show any items.
   */
  @NonNull
  public final RecyclerView rcyAccountList;

  @NonNull
  public final TextView tvCopyTradingAcount;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLinkAccount;

  @NonNull
  public final TextView tvNull;

  @NonNull
  public final TextView tvOpenAcount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind with all eight children already found; the TextView
   * parameters are positional, so their order must match the call in bind.
   */
  private ActivityAcountManagerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llContent, @NonNull RecyclerView rcyAccountList,
      @NonNull TextView tvCopyTradingAcount, @NonNull TextView tvDesc,
      @NonNull TextView tvLinkAccount, @NonNull TextView tvNull, @NonNull TextView tvOpenAcount,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.rcyAccountList = rcyAccountList;
    this.tvCopyTradingAcount = tvCopyTradingAcount;
    this.tvDesc = tvDesc;
    this.tvLinkAccount = tvLinkAccount;
    this.tvNull = tvNull;
    this.tvOpenAcount = tvOpenAcount;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root as RelativeLayout, narrower than the View that ViewBinding declares, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAcountManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAcountManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root for bind; attaching happens
    // through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_acount_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAcountManagerBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break leaves it on the missing view: if llContent
    // and rcyAccountList resolve but tvCopyTradingAcount does not, the error names
    // tvCopyTradingAcount and the remaining five are never searched.
    missingId: {
      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rcyAccountList;
      RecyclerView rcyAccountList = ViewBindings.findChildViewById(rootView, id);
      if (rcyAccountList == null) {
        break missingId;
      }

      id = R.id.tvCopyTradingAcount;
      TextView tvCopyTradingAcount = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyTradingAcount == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvLinkAccount;
      TextView tvLinkAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkAccount == null) {
        break missingId;
      }

      id = R.id.tvNull;
      TextView tvNull = ViewBindings.findChildViewById(rootView, id);
      if (tvNull == null) {
        break missingId;
      }

      id = R.id.tvOpenAcount;
      TextView tvOpenAcount = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenAcount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting to RelativeLayout requires the layout's root to be that type; otherwise this
      // throws ClassCastException.
      return new ActivityAcountManagerBinding((RelativeLayout) rootView, llContent, rcyAccountList,
          tvCopyTradingAcount, tvDesc, tvLinkAccount, tvNull, tvOpenAcount, tvTitle);
    }
    // Only reached after a break, so id names the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
