/*
 * Binds the views of the activity_st_signal_history layout to final typed fields, giving callers
 * direct references instead of repeated id lookups. Both inflate overloads inflate that layout and
 * pass the root to bind. Bind looks up nineteen child ids and builds an instance only when all of
 * them resolve, otherwise it throws a NullPointerException naming the first absent id. The
 * references are assigned once in the private constructor and never changed, and the class keeps
 * no other state.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityStSignalHistoryBinding implements ViewBinding {
  /**
   * Private root of the inflated layout, returned by getRoot; it is the view that was passed to
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ConstraintLayout clHeaderTop;

  /**
   * Bound only as a view reference; placing or replacing a fragment inside it is left to the
   * caller.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * Typed as ShapeableImageView, unlike the plain ImageView fields. The lookup in bind infers this
   * type, so the layout entry for iv_header must be that class or a subclass, or the assignment
   * fails with ClassCastException.
   */
  @NonNull
  public final ShapeableImageView ivHeader;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final TextView titleAccount;

  @NonNull
  public final TextView tvAddFunds;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCopying;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvFansValue;

  @NonNull
  public final TextView tvInvested;

  @NonNull
  public final TextView tvInvestedValue;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWatchList;

  @NonNull
  public final TextView tvWatchListValue;

  /**
   * Private so that the only way to get an instance is through bind, after every view has been
   * found.
   */
  private ActivityStSignalHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull ConstraintLayout clHeaderTop,
      @NonNull FragmentContainerView fragmentContainer, @NonNull ShapeableImageView ivHeader,
      @NonNull ImageView ivLeft, @NonNull ImageView ivMore, @NonNull ImageView ivStar,
      @NonNull TextView titleAccount, @NonNull TextView tvAddFunds, @NonNull TextView tvContent,
      @NonNull TextView tvCopying, @NonNull TextView tvFans, @NonNull TextView tvFansValue,
      @NonNull TextView tvInvested, @NonNull TextView tvInvestedValue, @NonNull TextView tvName,
      @NonNull TextView tvTitle, @NonNull TextView tvWatchList, @NonNull TextView tvWatchListValue) {
    this.rootView = rootView;
    this.cl = cl;
    this.clHeaderTop = clHeaderTop;
    this.fragmentContainer = fragmentContainer;
    this.ivHeader = ivHeader;
    this.ivLeft = ivLeft;
    this.ivMore = ivMore;
    this.ivStar = ivStar;
    this.titleAccount = titleAccount;
    this.tvAddFunds = tvAddFunds;
    this.tvContent = tvContent;
    this.tvCopying = tvCopying;
    this.tvFans = tvFans;
    this.tvFansValue = tvFansValue;
    this.tvInvested = tvInvested;
    this.tvInvestedValue = tvInvestedValue;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.tvWatchList = tvWatchList;
    this.tvWatchListValue = tvWatchListValue;
  }

  /**
   * Returns the root as ConstraintLayout rather than the View declared by ViewBinding, so callers
   * need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params and stays detached.
   */
  @NonNull
  public static ActivityStSignalHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, a null parent fails at addView, so a real container is required in
   * that case.
   */
  @NonNull
  public static ActivityStSignalHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflater returns the layout root itself. A non-null
    // parent is still used to derive the root's layout params, and attaching happens in the next
    // step only if asked.
    View root = inflater.inflate(R.layout.activity_st_signal_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStSignalHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by resource name.
    int id;
    // Every lookup that returns null breaks out of this block with id set to the id just tried, so
    // the code after it knows which view is missing. If iv_star were absent, for instance, id
    // would hold R.id.iv_star and the lookups from title_account on would be skipped.
    missingId: {
      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.cl_header_top;
      ConstraintLayout clHeaderTop = ViewBindings.findChildViewById(rootView, id);
      if (clHeaderTop == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ShapeableImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_star;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.title_account;
      TextView titleAccount = ViewBindings.findChildViewById(rootView, id);
      if (titleAccount == null) {
        break missingId;
      }

      id = R.id.tv_add_funds;
      TextView tvAddFunds = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFunds == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // This id is written in camel case, while most ids here are snake case; it must match the
      // layout entry exactly for the lookup to succeed.
      id = R.id.tvCopying;
      TextView tvCopying = ViewBindings.findChildViewById(rootView, id);
      if (tvCopying == null) {
        break missingId;
      }

      id = R.id.tv_fans;
      TextView tvFans = ViewBindings.findChildViewById(rootView, id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tv_fans_value;
      TextView tvFansValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFansValue == null) {
        break missingId;
      }

      id = R.id.tv_invested;
      TextView tvInvested = ViewBindings.findChildViewById(rootView, id);
      if (tvInvested == null) {
        break missingId;
      }

      id = R.id.tv_invested_value;
      TextView tvInvestedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvInvestedValue == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_watch_list;
      TextView tvWatchList = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchList == null) {
        break missingId;
      }

      id = R.id.tv_watch_list_value;
      TextView tvWatchListValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchListValue == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout; any other root type
      // throws ClassCastException here after all lookups have succeeded.
      return new ActivityStSignalHistoryBinding((ConstraintLayout) rootView, cl, clHeaderTop,
          fragmentContainer, ivHeader, ivLeft, ivMore, ivStar, titleAccount, tvAddFunds, tvContent,
          tvCopying, tvFans, tvFansValue, tvInvested, tvInvestedValue, tvName, tvTitle, tvWatchList,
          tvWatchListValue);
    }
    // Only a break from the block leads here. getResourceName turns the integer id into a readable
    // package, type and entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
