/*
 * Holds typed references to the views of the activity_manage_funds layout, whose root is a
 * LinearLayout, so callers reach each view without doing their own lookups. Both inflate overloads
 * build the view tree detached and pass its root to bind. bind looks up each required child by ID
 * in a fixed order and wraps the included title section in its own binding. It calls the private
 * constructor only when every lookup succeeds, and otherwise throws with the name of the first
 * missing ID. All fields are final and set once, so an instance never changes after construction.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;
import cn.com.valbenia.common.view.MyRecyclerView;

/**
 * Implementing ViewBinding lets generic code get the root through getRoot without knowing this
 * layout's type.
 */
public final class ActivityManageFundsBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot, which returns it as a
   * LinearLayout rather than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the included title layout rather than a raw View, so that layout's
   * children are reached through include11's own fields.
   */
  @NonNull
  public final IncludeFragmentMarketTitleBinding include11;

  @NonNull
  public final ImageView ivCalender;

  @NonNull
  public final ImageView ivEvent;

  @NonNull
  public final LinearLayout layoutCoupon;

  @NonNull
  public final LinearLayout layoutMoney;

  @NonNull
  public final LinearLayout layoutNone;

  @NonNull
  public final RelativeLayout layoutdate;

  /**
   * Typed as MyRecyclerView, so bind's assignment fails with ClassCastException if a view of
   * another class carries this ID.
   */
  @NonNull
  public final MyRecyclerView mRecyclerView;

  @NonNull
  public final View mStatusBarView;

  @NonNull
  public final RelativeLayout rlRecycler;

  @NonNull
  public final RecyclerView rvMonth;

  @NonNull
  public final TextView tvCouponCount;

  @NonNull
  public final TextView tvDeposit;

  @NonNull
  public final TextView tvGoLive;

  @NonNull
  public final TextView tvListviewFooter;

  @NonNull
  public final TextView tvTransfer;

  @NonNull
  public final TextView tvWithdraw;

  /**
   * Private so instances come only from bind, which has already null-checked every argument; the
   * constructor only stores the references.
   */
  private ActivityManageFundsBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeFragmentMarketTitleBinding include11, @NonNull ImageView ivCalender,
      @NonNull ImageView ivEvent, @NonNull LinearLayout layoutCoupon,
      @NonNull LinearLayout layoutMoney, @NonNull LinearLayout layoutNone,
      @NonNull RelativeLayout layoutdate, @NonNull MyRecyclerView mRecyclerView,
      @NonNull View mStatusBarView, @NonNull RelativeLayout rlRecycler,
      @NonNull RecyclerView rvMonth, @NonNull TextView tvCouponCount, @NonNull TextView tvDeposit,
      @NonNull TextView tvGoLive, @NonNull TextView tvListviewFooter, @NonNull TextView tvTransfer,
      @NonNull TextView tvWithdraw) {
    this.rootView = rootView;
    this.include11 = include11;
    this.ivCalender = ivCalender;
    this.ivEvent = ivEvent;
    this.layoutCoupon = layoutCoupon;
    this.layoutMoney = layoutMoney;
    this.layoutNone = layoutNone;
    this.layoutdate = layoutdate;
    this.mRecyclerView = mRecyclerView;
    this.mStatusBarView = mStatusBarView;
    this.rlRecycler = rlRecycler;
    this.rvMonth = rvMonth;
    this.tvCouponCount = tvCouponCount;
    this.tvDeposit = tvDeposit;
    this.tvGoLive = tvGoLive;
    this.tvListviewFooter = tvListviewFooter;
    this.tvTransfer = tvTransfer;
    this.tvWithdraw = tvWithdraw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must place getRoot() into a hierarchy
   * itself.
   */
  @NonNull
  public static ActivityManageFundsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and attaches afterwards, so bind gets the layout's own
   * root rather than the parent that LayoutInflater returns when it attaches. parent, when given,
   * still supplies layout params. When attachToParent is true, parent is dereferenced, so it must
   * then be non-null.
   */
  @NonNull
  public static ActivityManageFundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_manage_funds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageFundsBinding bind(@NonNull View rootView) {
    // Set before every lookup so that after a break it holds the ID of the first view not found,
    // which is the ID the exception reports.
    int id;
    // A labeled block used as one shared failure exit: any missing view breaks out to the throw
    // below instead of repeating it.
    missingId: {
      id = R.id.include11;
      View include11 = ViewBindings.findChildViewById(rootView, id);
      // Unlike the later views, the include is tested with a positive if. When it is absent the
      // block just ends, and control falls through to the throw with id still set to include11.
      if (include11 != null) {
        // The included subtree is wrapped in its own binding right away, before the remaining
        // lookups run.
        IncludeFragmentMarketTitleBinding binding_include11 = IncludeFragmentMarketTitleBinding.bind(include11);
        id = R.id.ivCalender;
        ImageView ivCalender = ViewBindings.findChildViewById(rootView, id);
        if (ivCalender == null) {
          break missingId;
        }

        id = R.id.ivEvent;
        ImageView ivEvent = ViewBindings.findChildViewById(rootView, id);
        if (ivEvent == null) {
          break missingId;
        }

        id = R.id.layoutCoupon;
        LinearLayout layoutCoupon = ViewBindings.findChildViewById(rootView, id);
        if (layoutCoupon == null) {
          break missingId;
        }

        id = R.id.layoutMoney;
        LinearLayout layoutMoney = ViewBindings.findChildViewById(rootView, id);
        if (layoutMoney == null) {
          break missingId;
        }

        id = R.id.layoutNone;
        LinearLayout layoutNone = ViewBindings.findChildViewById(rootView, id);
        if (layoutNone == null) {
          break missingId;
        }

        id = R.id.layoutdate;
        RelativeLayout layoutdate = ViewBindings.findChildViewById(rootView, id);
        if (layoutdate == null) {
          break missingId;
        }

        id = R.id.mRecyclerView;
        MyRecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (mRecyclerView == null) {
          break missingId;
        }

        id = R.id.mStatusBarView;
        View mStatusBarView = ViewBindings.findChildViewById(rootView, id);
        if (mStatusBarView == null) {
          break missingId;
        }

        id = R.id.rlRecycler;
        RelativeLayout rlRecycler = ViewBindings.findChildViewById(rootView, id);
        if (rlRecycler == null) {
          break missingId;
        }

        id = R.id.rvMonth;
        RecyclerView rvMonth = ViewBindings.findChildViewById(rootView, id);
        if (rvMonth == null) {
          break missingId;
        }

        id = R.id.tvCouponCount;
        TextView tvCouponCount = ViewBindings.findChildViewById(rootView, id);
        if (tvCouponCount == null) {
          break missingId;
        }

        id = R.id.tvDeposit;
        TextView tvDeposit = ViewBindings.findChildViewById(rootView, id);
        if (tvDeposit == null) {
          break missingId;
        }

        id = R.id.tvGoLive;
        TextView tvGoLive = ViewBindings.findChildViewById(rootView, id);
        if (tvGoLive == null) {
          break missingId;
        }

        id = R.id.tvListviewFooter;
        TextView tvListviewFooter = ViewBindings.findChildViewById(rootView, id);
        if (tvListviewFooter == null) {
          break missingId;
        }

        id = R.id.tvTransfer;
        TextView tvTransfer = ViewBindings.findChildViewById(rootView, id);
        if (tvTransfer == null) {
          break missingId;
        }

        id = R.id.tvWithdraw;
        TextView tvWithdraw = ViewBindings.findChildViewById(rootView, id);
        if (tvWithdraw == null) {
          break missingId;
        }

        // Reached only when every lookup succeeded. The cast assumes the layout root is a
        // LinearLayout. Arguments must follow the constructor's parameter order, because many
        // share the type TextView or LinearLayout, and a swap would compile but put views in the
        // wrong fields.
        return new ActivityManageFundsBinding((LinearLayout) rootView, binding_include11, ivCalender,
            ivEvent, layoutCoupon, layoutMoney, layoutNone, layoutdate, mRecyclerView,
            mStatusBarView, rlRecycler, rvMonth, tvCouponCount, tvDeposit, tvGoLive, tvListviewFooter,
            tvTransfer, tvWithdraw);
      }
    }
    // Example: if both tvDeposit and tvWithdraw are missing, tvDeposit is checked first, so id
    // holds its ID and the message names it. getResourceName gives the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
