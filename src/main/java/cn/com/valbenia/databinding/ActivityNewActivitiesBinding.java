/*
 * Gives typed access to the ten required children of the activity_new_activities layout, among
 * them a RecyclerView and the app's ObservableScrollView and AutoVerticalScrollTextView. The
 * inflate overloads build the tree from that layout and hand its root to bind. bind finds each
 * child by ID in a fixed order. It returns a binding only when all ten exist; otherwise it throws,
 * naming the first absent ID. Nothing is reassigned after construction, and unlike layouts with
 * include tags, every child here is stored as a view.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;
import cn.com.valbenia.common.view.AutoVerticalScrollTextView;
import cn.com.valbenia.common.view.ObservableScrollView;

public final class ActivityNewActivitiesBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the view it is given; getRoot returns it under
   * that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final ObservableScrollView mScrollView;

  @NonNull
  public final AutoVerticalScrollTextView mVerticalScrollTextView;

  /**
   * Held as a plain View, so anything beyond View methods needs a cast by the caller.
   */
  @NonNull
  public final View parentStatusBarView;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvEventDetails;

  private ActivityNewActivitiesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSubmit, @NonNull ImageView ivBack, @NonNull ImageView ivBanner,
      @NonNull LinearLayout llTitle, @NonNull RecyclerView mRecyclerView,
      @NonNull ObservableScrollView mScrollView,
      @NonNull AutoVerticalScrollTextView mVerticalScrollTextView,
      @NonNull View parentStatusBarView, @NonNull TextView tvBalance,
      @NonNull TextView tvEventDetails) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.ivBack = ivBack;
    this.ivBanner = ivBanner;
    this.llTitle = llTitle;
    this.mRecyclerView = mRecyclerView;
    this.mScrollView = mScrollView;
    this.mVerticalScrollTextView = mVerticalScrollTextView;
    this.parentStatusBarView = parentStatusBarView;
    this.tvBalance = tvBalance;
    this.tvEventDetails = tvEventDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the caller must place getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from it
    // without adding the view. The add below is separate, so bind always gets the layout's own
    // root. If attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_new_activities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @CheckResult
  @NonNull
  public static ActivityNewActivitiesBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup so its value survives the break. If btnSubmit is found
    // but ivBack is not, id holds R.id.ivBack and the code after this block reports that ID.
    missingId: {
      id = R.id.btnSubmit;
      // findChildViewById looks only below rootView and returns the match as the declared type. A
      // view of a different type under this ID would fail with ClassCastException rather than
      // return null.
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBanner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mScrollView;
      ObservableScrollView mScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mScrollView == null) {
        break missingId;
      }

      id = R.id.mVerticalScrollTextView;
      AutoVerticalScrollTextView mVerticalScrollTextView = ViewBindings.findChildViewById(rootView, id);
      if (mVerticalScrollTextView == null) {
        break missingId;
      }

      id = R.id.parentStatusBarView;
      View parentStatusBarView = ViewBindings.findChildViewById(rootView, id);
      if (parentStatusBarView == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvEventDetails;
      TextView tvEventDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvEventDetails == null) {
        break missingId;
      }

      // All ten references are non-null at this point. The root cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ActivityNewActivitiesBinding((ConstraintLayout) rootView, btnSubmit, ivBack,
          ivBanner, llTitle, mRecyclerView, mScrollView, mVerticalScrollTextView,
          parentStatusBarView, tvBalance, tvEventDetails);
    }
    // e.g. a missing balance text gives "Missing required view with ID: cn.com.valbenia:id/tvBalance".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
