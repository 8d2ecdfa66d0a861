/*
 * Gives typed access to the profit-sharing screen's views under its LinearLayout root: a
 * SmartRefreshLayout and fifteen TextViews, most of them title and value pairs. inflate builds
 * profit_sharing and passes the root to bind. bind finds each of the sixteen views by id in a
 * fixed order and builds the binding only when every one is present. A missing view stops the
 * search at once and raises a NullPointerException that names its id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.torrovo.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for profit_sharing: the last-update time and, under pull-to-refresh, the follower's
 * profit-sharing figures, each under its title.
 */
public final class ProfitSharingBinding implements ViewBinding {
  /**
   * Private, unlike the other fields, so callers reach the root only through getRoot, typed as
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * tvLastUpdate, tvCopiersTitle and tvViewStatement stand alone; the fields from
   * tvCurrentFloatingProfitsTitle on come in title and value pairs.
   */
  @NonNull
  public final TextView tvLastUpdate;

  @NonNull
  public final TextView tvCopiersTitle;

  @NonNull
  public final TextView tvViewStatement;

  @NonNull
  public final TextView tvCurrentFloatingProfitsTitle;

  @NonNull
  public final TextView tvCurrentFloatingProfits;

  @NonNull
  public final TextView tvHighWaterMarkTitle;

  @NonNull
  public final TextView tvHighWaterMark;

  @NonNull
  public final TextView tvEligibleProfitsTitle;

  @NonNull
  public final TextView tvEligibleProfits;

  @NonNull
  public final TextView tvShareableProfitsTitle;

  @NonNull
  public final TextView tvShareableProfits;

  @NonNull
  public final TextView tvPendingShareableProfitsTitle;

  @NonNull
  public final TextView tvPendingShareableProfits;

  @NonNull
  public final TextView tvTotalSharedProfitTitle;

  @NonNull
  public final TextView tvTotalSharedProfit;

  /**
   * Private: bind is the only way to build the binding, and it calls this only after finding every
   * view.
   */
  private ProfitSharingBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvLastUpdate,
      @NonNull TextView tvCopiersTitle,
      @NonNull TextView tvViewStatement,
      @NonNull TextView tvCurrentFloatingProfitsTitle,
      @NonNull TextView tvCurrentFloatingProfits,
      @NonNull TextView tvHighWaterMarkTitle,
      @NonNull TextView tvHighWaterMark,
      @NonNull TextView tvEligibleProfitsTitle,
      @NonNull TextView tvEligibleProfits,
      @NonNull TextView tvShareableProfitsTitle,
      @NonNull TextView tvShareableProfits,
      @NonNull TextView tvPendingShareableProfitsTitle,
      @NonNull TextView tvPendingShareableProfits,
      @NonNull TextView tvTotalSharedProfitTitle,
      @NonNull TextView tvTotalSharedProfit) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.tvLastUpdate = tvLastUpdate;
    this.tvCopiersTitle = tvCopiersTitle;
    this.tvViewStatement = tvViewStatement;
    this.tvCurrentFloatingProfitsTitle = tvCurrentFloatingProfitsTitle;
    this.tvCurrentFloatingProfits = tvCurrentFloatingProfits;
    this.tvHighWaterMarkTitle = tvHighWaterMarkTitle;
    this.tvHighWaterMark = tvHighWaterMark;
    this.tvEligibleProfitsTitle = tvEligibleProfitsTitle;
    this.tvEligibleProfits = tvEligibleProfits;
    this.tvShareableProfitsTitle = tvShareableProfitsTitle;
    this.tvShareableProfits = tvShareableProfits;
    this.tvPendingShareableProfitsTitle = tvPendingShareableProfitsTitle;
    this.tvPendingShareableProfits = tvPendingShareableProfits;
    this.tvTotalSharedProfitTitle = tvTotalSharedProfitTitle;
    this.tvTotalSharedProfit = tvTotalSharedProfit;
  }

  /**
   * Returns the private rootView, the only access to it from outside.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfitSharingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout attributes are not applied until a caller adds it to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfitSharingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root itself, which bind needs; with a
    // parent, the root still gets that parent's layout params, and it is added by hand below when
    // asked.
    View root = inflater.inflate(R.layout.profit_sharing, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfitSharingBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a lookup fails it holds exactly the view that was
    // missing.
    int id;
    // Each failed lookup breaks out of this block with id left at the missing view; for example,
    // with refreshLayout present but tvLastUpdate and tvViewStatement both absent, the break comes
    // at tvLastUpdate and only that id reaches the message.
    missingId: {
      id = R.id.refreshLayout;
      // findChildViewById searches the views below rootView, not rootView itself, so every id here
      // must belong to a descendant.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvLastUpdate;
      TextView tvLastUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvLastUpdate == null) {
        break missingId;
      }

      id = R.id.tvCopiersTitle;
      TextView tvCopiersTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCopiersTitle == null) {
        break missingId;
      }

      id = R.id.tvViewStatement;
      TextView tvViewStatement = ViewBindings.findChildViewById(rootView, id);
      if (tvViewStatement == null) {
        break missingId;
      }

      id = R.id.tvCurrentFloatingProfitsTitle;
      TextView tvCurrentFloatingProfitsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentFloatingProfitsTitle == null) {
        break missingId;
      }

      id = R.id.tvCurrentFloatingProfits;
      TextView tvCurrentFloatingProfits = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentFloatingProfits == null) {
        break missingId;
      }

      id = R.id.tvHighWaterMarkTitle;
      TextView tvHighWaterMarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHighWaterMarkTitle == null) {
        break missingId;
      }

      id = R.id.tvHighWaterMark;
      TextView tvHighWaterMark = ViewBindings.findChildViewById(rootView, id);
      if (tvHighWaterMark == null) {
        break missingId;
      }

      id = R.id.tvEligibleProfitsTitle;
      TextView tvEligibleProfitsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEligibleProfitsTitle == null) {
        break missingId;
      }

      id = R.id.tvEligibleProfits;
      TextView tvEligibleProfits = ViewBindings.findChildViewById(rootView, id);
      if (tvEligibleProfits == null) {
        break missingId;
      }

      id = R.id.tvShareableProfitsTitle;
      TextView tvShareableProfitsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareableProfitsTitle == null) {
        break missingId;
      }

      id = R.id.tvShareableProfits;
      TextView tvShareableProfits = ViewBindings.findChildViewById(rootView, id);
      if (tvShareableProfits == null) {
        break missingId;
      }

      id = R.id.tvPendingShareableProfitsTitle;
      TextView tvPendingShareableProfitsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingShareableProfitsTitle == null) {
        break missingId;
      }

      id = R.id.tvPendingShareableProfits;
      TextView tvPendingShareableProfits = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingShareableProfits == null) {
        break missingId;
      }

      id = R.id.tvTotalSharedProfitTitle;
      TextView tvTotalSharedProfitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSharedProfitTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalSharedProfit;
      TextView tvTotalSharedProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSharedProfit == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; rootView must be a LinearLayout or this
      // cast throws ClassCastException.
      return new ProfitSharingBinding((LinearLayout) rootView, refreshLayout, tvLastUpdate, tvCopiersTitle, tvViewStatement, tvCurrentFloatingProfitsTitle, tvCurrentFloatingProfits, tvHighWaterMarkTitle, tvHighWaterMark, tvEligibleProfitsTitle, tvEligibleProfits, tvShareableProfitsTitle, tvShareableProfits, tvPendingShareableProfitsTitle, tvPendingShareableProfits, tvTotalSharedProfitTitle, tvTotalSharedProfit);
    }
    // getResourceName gives the full package:type/entry name of the id, so the message shows which
    // layout id went missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
