/*
 * Binds the required children of one FrameLayout-rooted layout to public final fields: a check
 * box, an image view, six linear layouts and thirteen text views. Both inflate overloads inflate
 * the layout and pass the root to bind. bind looks up all 21 views in a fixed order and builds the
 * binding only when every one is found. Otherwise it throws, naming the first id that came back
 * empty, so callers never get a partially filled binding.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class IncludeFragmentTradeAccountContentBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given root to FrameLayout, so a root of another class
   * makes bind throw a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * bind assigns the lookup result to a CheckBox local. If a view with this id has a different
   * class, that assignment throws a ClassCastException.
   */
  @NonNull
  public final CheckBox accountCheckBox;

  /**
   * The six LinearLayout fields are looked up by their own ids, just like the text views. bind
   * does not reach any view through a container, so each one must carry its id somewhere under the
   * root.
   */
  @NonNull
  public final LinearLayout accountLinearLayout;

  @NonNull
  public final LinearLayout balanceLinearLayout;

  @NonNull
  public final LinearLayout creditLinearLayout;

  @NonNull
  public final LinearLayout equityLinearLayout;

  @NonNull
  public final LinearLayout freeMarginLinearLayout;

  /**
   * Typed as ImageView, so the view found for iv_loading must be an ImageView or a subclass of it.
   */
  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final LinearLayout llAccountInfo;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAccountTitle;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalanceTitle;

  @NonNull
  public final TextView tvCredit;

  @NonNull
  public final TextView tvCreditTitle;

  @NonNull
  public final TextView tvDemo;

  @NonNull
  public final TextView tvEquity;

  @NonNull
  public final TextView tvEquityTitle;

  @NonNull
  public final TextView tvFreeMargin;

  @NonNull
  public final TextView tvFreeMarginTitle;

  @NonNull
  public final TextView tvLive;

  @NonNull
  public final TextView tvLogin;

  /**
   * The constructor takes 22 parameters, and thirteen of them share the type TextView. Two swapped
   * TextView arguments would still compile and would silently put a view in the wrong field, so
   * the order here must match the call in bind exactly.
   */
  private IncludeFragmentTradeAccountContentBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox accountCheckBox, @NonNull LinearLayout accountLinearLayout,
      @NonNull LinearLayout balanceLinearLayout, @NonNull LinearLayout creditLinearLayout,
      @NonNull LinearLayout equityLinearLayout, @NonNull LinearLayout freeMarginLinearLayout,
      @NonNull ImageView ivLoading, @NonNull LinearLayout llAccountInfo,
      @NonNull TextView tvAccount, @NonNull TextView tvAccountTitle, @NonNull TextView tvBalance,
      @NonNull TextView tvBalanceTitle, @NonNull TextView tvCredit,
      @NonNull TextView tvCreditTitle, @NonNull TextView tvDemo, @NonNull TextView tvEquity,
      @NonNull TextView tvEquityTitle, @NonNull TextView tvFreeMargin,
      @NonNull TextView tvFreeMarginTitle, @NonNull TextView tvLive, @NonNull TextView tvLogin) {
    this.rootView = rootView;
    this.accountCheckBox = accountCheckBox;
    this.accountLinearLayout = accountLinearLayout;
    this.balanceLinearLayout = balanceLinearLayout;
    this.creditLinearLayout = creditLinearLayout;
    this.equityLinearLayout = equityLinearLayout;
    this.freeMarginLinearLayout = freeMarginLinearLayout;
    this.ivLoading = ivLoading;
    this.llAccountInfo = llAccountInfo;
    this.tvAccount = tvAccount;
    this.tvAccountTitle = tvAccountTitle;
    this.tvBalance = tvBalance;
    this.tvBalanceTitle = tvBalanceTitle;
    this.tvCredit = tvCredit;
    this.tvCreditTitle = tvCreditTitle;
    this.tvDemo = tvDemo;
    this.tvEquity = tvEquity;
    this.tvEquityTitle = tvEquityTitle;
    this.tvFreeMargin = tvFreeMargin;
    this.tvFreeMarginTitle = tvFreeMarginTitle;
    this.tvLive = tvLive;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFragmentTradeAccountContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The caller adds the returned root to a container
    // if it needs one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFragmentTradeAccountContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate because attachToRoot true would return parent, not the
    // inflated FrameLayout. Passing parent still gives the root layout params matching that
    // container.
    View root = inflater.inflate(R.layout.include_fragment_trade_account_content, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeFragmentTradeAccountContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookups run in this order. If account_checkBox and tv_login are both missing, the
      // break happens here with id set to R.id.account_checkBox, so the exception names only the
      // first one.
      id = R.id.account_checkBox;
      CheckBox accountCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (accountCheckBox == null) {
        break missingId;
      }

      id = R.id.accountLinearLayout;
      LinearLayout accountLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountLinearLayout == null) {
        break missingId;
      }

      id = R.id.balanceLinearLayout;
      LinearLayout balanceLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (balanceLinearLayout == null) {
        break missingId;
      }

      id = R.id.creditLinearLayout;
      LinearLayout creditLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (creditLinearLayout == null) {
        break missingId;
      }

      id = R.id.equityLinearLayout;
      LinearLayout equityLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (equityLinearLayout == null) {
        break missingId;
      }

      id = R.id.freeMarginLinearLayout;
      LinearLayout freeMarginLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (freeMarginLinearLayout == null) {
        break missingId;
      }

      // When this lookup fails, id has just been set to R.id.iv_loading, so the error names the
      // image view and not one of the layouts before it.
      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.ll_account_info;
      LinearLayout llAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (llAccountInfo == null) {
        break missingId;
      }

      // The ids mix snake case and camel case. Each field name is the camel-case form of its id,
      // so tv_account maps to tvAccount and tvAccountTitle stays as it is.
      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tvAccountTitle;
      TextView tvAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountTitle == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_balance_title;
      TextView tvBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceTitle == null) {
        break missingId;
      }

      id = R.id.tv_credit;
      TextView tvCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvCredit == null) {
        break missingId;
      }

      id = R.id.tvCreditTitle;
      TextView tvCreditTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditTitle == null) {
        break missingId;
      }

      // tv_demo, and later tv_live and tv_login, are required like every other view. A layout
      // without any of them fails to bind, even though the views before them were found.
      id = R.id.tv_demo;
      TextView tvDemo = ViewBindings.findChildViewById(rootView, id);
      if (tvDemo == null) {
        break missingId;
      }

      id = R.id.tvEquity;
      TextView tvEquity = ViewBindings.findChildViewById(rootView, id);
      if (tvEquity == null) {
        break missingId;
      }

      id = R.id.tvEquityTitle;
      TextView tvEquityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEquityTitle == null) {
        break missingId;
      }

      id = R.id.tvFreeMargin;
      TextView tvFreeMargin = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeMargin == null) {
        break missingId;
      }

      id = R.id.tvFreeMarginTitle;
      TextView tvFreeMarginTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeMarginTitle == null) {
        break missingId;
      }

      id = R.id.tv_live;
      TextView tvLive = ViewBindings.findChildViewById(rootView, id);
      if (tvLive == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      // Reached only after all 21 lookups succeeded. The argument order follows the constructor's
      // parameter list.
      return new IncludeFragmentTradeAccountContentBinding((FrameLayout) rootView, accountCheckBox,
          accountLinearLayout, balanceLinearLayout, creditLinearLayout, equityLinearLayout,
          freeMarginLinearLayout, ivLoading, llAccountInfo, tvAccount, tvAccountTitle, tvBalance,
          tvBalanceTitle, tvCredit, tvCreditTitle, tvDemo, tvEquity, tvEquityTitle, tvFreeMargin,
          tvFreeMarginTitle, tvLive, tvLogin);
    }
    // Reached only by a break, so id holds the missing view's id. getResourceName gives its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException carrying that name, and no binding object is
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
