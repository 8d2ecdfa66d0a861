/*
 * Holds typed references to the views of the activity_st_add_follow layout, so callers can use
 * them without calling findViewById themselves. Both inflate overloads inflate that layout and
 * pass its root to bind. bind looks up every required child by id, wraps the included title view
 * in its own binding, and builds the instance through the private constructor. When any required
 * view is absent, bind throws instead of returning a partly filled binding, so every public field
 * of a returned instance is set.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every public field is final and assigned exactly once in the constructor, so the references stay
 * fixed for the life of the binding and always point into the view tree returned by getRoot.
 */
public final class ActivityStAddFollowBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding contract to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final CheckBox cbCopyOpenTrade;

  @NonNull
  public final ConstraintLayout clHeaderBottom;

  @NonNull
  public final ConstraintLayout clHeaderTop;

  @NonNull
  public final ConstraintLayout clMoneyAllocated;

  @NonNull
  public final EditText etInvestedValue;

  /**
   * gl25, gl50 and gl75 are ConstraintLayout guidelines; they are bound like any other required
   * view, so the layout must keep all three ids.
   */
  @NonNull
  public final Guideline gl25;

  @NonNull
  public final Guideline gl50;

  @NonNull
  public final Guideline gl75;

  @NonNull
  public final CircleImageView ifvHeader;

  @NonNull
  public final ImageView ivHandCountDown;

  @NonNull
  public final ImageView ivHandCountUp;

  @NonNull
  public final ImageView ivTip;

  /**
   * Not a raw view but a nested binding, built in bind from the child with id title, which gives
   * access to the views inside that included layout.
   */
  @NonNull
  public final LayoutCommonTitleBinding title;

  @NonNull
  public final TextView tvAmountUsd;

  @NonNull
  public final TextView tvAmountValue;

  @NonNull
  public final TextView tvCopyOpenedTrades;

  @NonNull
  public final TextView tvCountAll;

  @NonNull
  public final TextView tvCountCenter;

  @NonNull
  public final TextView tvCountEnd;

  @NonNull
  public final TextView tvCountStart;

  @NonNull
  public final TextView tvMoneyAllocated;

  @NonNull
  public final TextView tvMoreIllustration;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProfitSharingRate;

  @NonNull
  public final TextView tvProfitSharingRateValue;

  @NonNull
  public final TextView tvStoploss;

  @NonNull
  public final View viewCircle;

  /**
   * Only bind calls this constructor, after every lookup has succeeded, so no argument here is
   * ever null; the constructor itself performs no checks.
   */
  private ActivityStAddFollowBinding(@NonNull ConstraintLayout rootView, @NonNull Button btSubmit,
      @NonNull CheckBox cbCopyOpenTrade, @NonNull ConstraintLayout clHeaderBottom,
      @NonNull ConstraintLayout clHeaderTop, @NonNull ConstraintLayout clMoneyAllocated,
      @NonNull EditText etInvestedValue, @NonNull Guideline gl25, @NonNull Guideline gl50,
      @NonNull Guideline gl75, @NonNull CircleImageView ifvHeader,
      @NonNull ImageView ivHandCountDown, @NonNull ImageView ivHandCountUp,
      @NonNull ImageView ivTip, @NonNull LayoutCommonTitleBinding title,
      @NonNull TextView tvAmountUsd, @NonNull TextView tvAmountValue,
      @NonNull TextView tvCopyOpenedTrades, @NonNull TextView tvCountAll,
      @NonNull TextView tvCountCenter, @NonNull TextView tvCountEnd,
      @NonNull TextView tvCountStart, @NonNull TextView tvMoneyAllocated,
      @NonNull TextView tvMoreIllustration, @NonNull TextView tvName,
      @NonNull TextView tvProfitSharingRate, @NonNull TextView tvProfitSharingRateValue,
      @NonNull TextView tvStoploss, @NonNull View viewCircle) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.cbCopyOpenTrade = cbCopyOpenTrade;
    this.clHeaderBottom = clHeaderBottom;
    this.clHeaderTop = clHeaderTop;
    this.clMoneyAllocated = clMoneyAllocated;
    this.etInvestedValue = etInvestedValue;
    this.gl25 = gl25;
    this.gl50 = gl50;
    this.gl75 = gl75;
    this.ifvHeader = ifvHeader;
    this.ivHandCountDown = ivHandCountDown;
    this.ivHandCountUp = ivHandCountUp;
    this.ivTip = ivTip;
    this.title = title;
    this.tvAmountUsd = tvAmountUsd;
    this.tvAmountValue = tvAmountValue;
    this.tvCopyOpenedTrades = tvCopyOpenedTrades;
    this.tvCountAll = tvCountAll;
    this.tvCountCenter = tvCountCenter;
    this.tvCountEnd = tvCountEnd;
    this.tvCountStart = tvCountStart;
    this.tvMoneyAllocated = tvMoneyAllocated;
    this.tvMoreIllustration = tvMoreIllustration;
    this.tvName = tvName;
    this.tvProfitSharingRate = tvProfitSharingRate;
    this.tvProfitSharingRateValue = tvProfitSharingRateValue;
    this.tvStoploss = tvStoploss;
    this.viewCircle = viewCircle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout params declared on the XML root are not resolved
   * against any container; the result is detached and the caller must add it to a window or view
   * group.
   */
  @NonNull
  public static ActivityStAddFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStAddFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view by hand afterward.
    // LayoutInflater returns the parent, not the new root, when it attaches, so this order keeps
    // root pointing at the layout's own ConstraintLayout for bind.
    View root = inflater.inflate(R.layout.activity_st_add_follow, parent, false);
    // Precondition: a non-null parent is required whenever attachToParent is true, since addView
    // is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required id in a fixed order, from bt_submit through view_circle, and stops at
   * the first one that is missing, so only that id is reported even if several are absent.
   */
  @NonNull
  public static ActivityStAddFollowBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it still holds the id that failed and
    // the error message can name it.
    int id;
    // Labeled block: each break skips straight to the exception code after the block, and the only
    // normal exit from the block is the return at its end.
    missingId: {
      id = R.id.bt_submit;
      // Searches the views beneath rootView; a null result means the id is absent from this tree
      // and triggers the break.
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.cb_copy_open_trade;
      CheckBox cbCopyOpenTrade = ViewBindings.findChildViewById(rootView, id);
      if (cbCopyOpenTrade == null) {
        break missingId;
      }

      id = R.id.cl_header_bottom;
      ConstraintLayout clHeaderBottom = ViewBindings.findChildViewById(rootView, id);
      if (clHeaderBottom == null) {
        break missingId;
      }

      id = R.id.cl_header_top;
      ConstraintLayout clHeaderTop = ViewBindings.findChildViewById(rootView, id);
      if (clHeaderTop == null) {
        break missingId;
      }

      id = R.id.cl_money_allocated;
      ConstraintLayout clMoneyAllocated = ViewBindings.findChildViewById(rootView, id);
      if (clMoneyAllocated == null) {
        break missingId;
      }

      id = R.id.et_invested_value;
      EditText etInvestedValue = ViewBindings.findChildViewById(rootView, id);
      if (etInvestedValue == null) {
        break missingId;
      }

      id = R.id.gl25;
      // The result type comes from the assignment target, so a view that exists but has another
      // class fails with a ClassCastException here, not with the missing-view exception.
      Guideline gl25 = ViewBindings.findChildViewById(rootView, id);
      if (gl25 == null) {
        break missingId;
      }

      id = R.id.gl50;
      Guideline gl50 = ViewBindings.findChildViewById(rootView, id);
      if (gl50 == null) {
        break missingId;
      }

      id = R.id.gl75;
      Guideline gl75 = ViewBindings.findChildViewById(rootView, id);
      if (gl75 == null) {
        break missingId;
      }

      id = R.id.ifv_header;
      CircleImageView ifvHeader = ViewBindings.findChildViewById(rootView, id);
      if (ifvHeader == null) {
        break missingId;
      }

      id = R.id.iv_hand_count_down;
      ImageView ivHandCountDown = ViewBindings.findChildViewById(rootView, id);
      if (ivHandCountDown == null) {
        break missingId;
      }

      id = R.id.iv_hand_count_up;
      ImageView ivHandCountUp = ViewBindings.findChildViewById(rootView, id);
      if (ivHandCountUp == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.title;
      // Fetched as a plain View because it is handed to LayoutCommonTitleBinding.bind; if that
      // call throws, the exception leaves this method before the remaining ids are checked.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      LayoutCommonTitleBinding binding_title = LayoutCommonTitleBinding.bind(title);

      id = R.id.tv_amount_usd;
      TextView tvAmountUsd = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountUsd == null) {
        break missingId;
      }

      id = R.id.tv_amount_value;
      TextView tvAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountValue == null) {
        break missingId;
      }

      id = R.id.tv_copy_opened_trades;
      TextView tvCopyOpenedTrades = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyOpenedTrades == null) {
        break missingId;
      }

      id = R.id.tv_count_all;
      TextView tvCountAll = ViewBindings.findChildViewById(rootView, id);
      if (tvCountAll == null) {
        break missingId;
      }

      id = R.id.tv_count_center;
      TextView tvCountCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCountCenter == null) {
        break missingId;
      }

      id = R.id.tv_count_end;
      TextView tvCountEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvCountEnd == null) {
        break missingId;
      }

      id = R.id.tv_count_start;
      TextView tvCountStart = ViewBindings.findChildViewById(rootView, id);
      if (tvCountStart == null) {
        break missingId;
      }

      id = R.id.tv_money_allocated;
      TextView tvMoneyAllocated = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyAllocated == null) {
        break missingId;
      }

      id = R.id.tv_more_illustration;
      TextView tvMoreIllustration = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreIllustration == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_profit_sharing_rate;
      TextView tvProfitSharingRate = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitSharingRate == null) {
        break missingId;
      }

      id = R.id.tv_profit_sharing_rate_value;
      TextView tvProfitSharingRateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitSharingRateValue == null) {
        break missingId;
      }

      id = R.id.tv_stoploss;
      TextView tvStoploss = ViewBindings.findChildViewById(rootView, id);
      if (tvStoploss == null) {
        break missingId;
      }

      id = R.id.view_circle;
      // Declared as a plain View, so any view class carrying this id satisfies the lookup.
      View viewCircle = ViewBindings.findChildViewById(rootView, id);
      if (viewCircle == null) {
        break missingId;
      }

      // rootView is cast only after every child has been found; if the layout root is not a
      // ConstraintLayout, the cast throws ClassCastException at this point.
      return new ActivityStAddFollowBinding((ConstraintLayout) rootView, btSubmit, cbCopyOpenTrade,
          clHeaderBottom, clHeaderTop, clMoneyAllocated, etInvestedValue, gl25, gl50, gl75, ifvHeader,
          ivHandCountDown, ivHandCountUp, ivTip, binding_title, tvAmountUsd, tvAmountValue,
          tvCopyOpenedTrades, tvCountAll, tvCountCenter, tvCountEnd, tvCountStart, tvMoneyAllocated,
          tvMoreIllustration, tvName, tvProfitSharingRate, tvProfitSharingRateValue, tvStoploss,
          viewCircle);
    }
    // Turns the numeric id into its full resource name; for R.id.tv_name, for example, the name
    // ends in id/tv_name, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the @NonNull promise on bind, so callers receive
    // either a complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
