/*
 * Gives typed access to every view in the activity_st_set_sl_tp_profit_follow layout, including
 * three included sub-layouts (stop, take and title), each wrapped in its own binding object.
 * inflate builds the layout and passes its root to bind; bind can also be called on a root
 * inflated elsewhere. bind resolves every required view by ID in field order and throws on the
 * first absent one, so each field of a constructed instance is non-null. Compared with
 * ActivityStRemoveFollowBinding, the header image sits under ifv_header, the layoutStop and
 * layoutTake bindings are added, and there is no tvStoploss. The root must be a ConstraintLayout,
 * which getRoot returns.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ActivityStSetSlTpProfitFollowBinding implements ViewBinding {
  /**
   * The layout's top-level view; it stays private and is exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final ConstraintLayout clHeaderBottom;

  @NonNull
  public final ConstraintLayout clHeaderTop;

  @NonNull
  public final ConstraintLayout clMoneyAllocated;

  @NonNull
  public final EditText etInvestedValue;

  @NonNull
  public final Guideline gl25;

  @NonNull
  public final Guideline gl50;

  @NonNull
  public final Guideline gl75;

  /**
   * The header image under ID ifv_header, typed as CircleImageView; a view of any other type at
   * that ID makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final CircleImageView ifvHeader;

  @NonNull
  public final ImageView ivHandCountDown;

  @NonNull
  public final ImageView ivHandCountUp;

  /**
   * Binding for the included stop layout, created by IncludeStCopyStopBinding.bind on the view
   * with ID layout_stop.
   */
  @NonNull
  public final IncludeStCopyStopBinding layoutStop;

  /**
   * Binding for the included take layout, created by IncludeStCopyTakeBinding.bind on the view
   * with ID layout_take.
   */
  @NonNull
  public final IncludeStCopyTakeBinding layoutTake;

  /**
   * Binding for the included title layout; its children are reached through this object rather
   * than through fields here.
   */
  @NonNull
  public final LayoutCommonTitleBinding title;

  @NonNull
  public final TextView tvAmountUsd;

  @NonNull
  public final TextView tvAmountValue;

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
  public final View viewCircle;

  /**
   * Private so instances come only from bind, which supplies every argument after its lookup has
   * succeeded.
   */
  private ActivityStSetSlTpProfitFollowBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btSubmit, @NonNull ConstraintLayout clHeaderBottom,
      @NonNull ConstraintLayout clHeaderTop, @NonNull ConstraintLayout clMoneyAllocated,
      @NonNull EditText etInvestedValue, @NonNull Guideline gl25, @NonNull Guideline gl50,
      @NonNull Guideline gl75, @NonNull CircleImageView ifvHeader,
      @NonNull ImageView ivHandCountDown, @NonNull ImageView ivHandCountUp,
      @NonNull IncludeStCopyStopBinding layoutStop, @NonNull IncludeStCopyTakeBinding layoutTake,
      @NonNull LayoutCommonTitleBinding title, @NonNull TextView tvAmountUsd,
      @NonNull TextView tvAmountValue, @NonNull TextView tvCountAll,
      @NonNull TextView tvCountCenter, @NonNull TextView tvCountEnd,
      @NonNull TextView tvCountStart, @NonNull TextView tvMoneyAllocated,
      @NonNull TextView tvMoreIllustration, @NonNull TextView tvName,
      @NonNull TextView tvProfitSharingRate, @NonNull TextView tvProfitSharingRateValue,
      @NonNull View viewCircle) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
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
    this.layoutStop = layoutStop;
    this.layoutTake = layoutTake;
    this.title = title;
    this.tvAmountUsd = tvAmountUsd;
    this.tvAmountValue = tvAmountValue;
    this.tvCountAll = tvCountAll;
    this.tvCountCenter = tvCountCenter;
    this.tvCountEnd = tvCountEnd;
    this.tvCountStart = tvCountStart;
    this.tvMoneyAllocated = tvMoneyAllocated;
    this.tvMoreIllustration = tvMoreIllustration;
    this.tvName = tvName;
    this.tvProfitSharingRate = tvProfitSharingRate;
    this.tvProfitSharingRateValue = tvProfitSharingRateValue;
    this.viewCircle = viewCircle;
  }

  /**
   * Returns the ConstraintLayout passed to bind, the view a caller places on screen.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and stays unattached.
   */
  @NonNull
  public static ActivityStSetSlTpProfitFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one step; attachToParent true needs a non-null parent, because
   * parent.addView is called on it without a check.
   */
  @NonNull
  public static ActivityStSetSlTpProfitFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can produce matching layout params; passing false
    // keeps the returned view the layout's own root, which bind requires.
    View root = inflater.inflate(R.layout.activity_st_set_sl_tp_profit_follow, parent, false);
    // Attachment happens after inflation, so root is still the layout's top view when it reaches
    // bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child of rootView by ID; on the first one absent it leaves the labeled
   * block with id holding that ID and throws below.
   */
  @NonNull
  public static ActivityStSetSlTpProfitFollowBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A break from any check jumps past the return to the error path, so with several views
    // missing only the earliest in this order is named.
    missingId: {
      id = R.id.bt_submit;
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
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

      id = R.id.layout_stop;
      View layoutStop = ViewBindings.findChildViewById(rootView, id);
      if (layoutStop == null) {
        break missingId;
      }
      // The stop layout's own children are bound here, so any failure in
      // IncludeStCopyStopBinding.bind appears before the later lookups are tried.
      IncludeStCopyStopBinding binding_layoutStop = IncludeStCopyStopBinding.bind(layoutStop);

      id = R.id.layout_take;
      View layoutTake = ViewBindings.findChildViewById(rootView, id);
      if (layoutTake == null) {
        break missingId;
      }
      // Same pattern as the stop layout: the take layout is located as a plain View, then wrapped
      // in its own binding.
      IncludeStCopyTakeBinding binding_layoutTake = IncludeStCopyTakeBinding.bind(layoutTake);

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title layout is wrapped last among the three includes; its binding is passed on as the
      // title field.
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

      id = R.id.view_circle;
      View viewCircle = ViewBindings.findChildViewById(rootView, id);
      if (viewCircle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only once every lookup has passed, so a root of another
      // type throws ClassCastException rather than the missing-view error.
      return new ActivityStSetSlTpProfitFollowBinding((ConstraintLayout) rootView, btSubmit,
          clHeaderBottom, clHeaderTop, clMoneyAllocated, etInvestedValue, gl25, gl50, gl75, ifvHeader,
          ivHandCountDown, ivHandCountUp, binding_layoutStop, binding_layoutTake, binding_title,
          tvAmountUsd, tvAmountValue, tvCountAll, tvCountCenter, tvCountEnd, tvCountStart,
          tvMoneyAllocated, tvMoreIllustration, tvName, tvProfitSharingRate,
          tvProfitSharingRateValue, viewCircle);
    }
    // Converts the failed ID to its full resource name; if layout_take were absent, id would still
    // equal R.id.layout_take and the message would end with a name of the form
    // package:id/layout_take.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException naming the missing view, raised at bind time instead of leaving a
    // null field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
