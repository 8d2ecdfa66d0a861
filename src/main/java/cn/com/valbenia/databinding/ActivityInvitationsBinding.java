/*
 * Gives typed, final references to the views of the invitations layout, including a Banner
 * carousel, a nested scroll view and an included title layout. Inflate builds the tree from the
 * layout resource and delegates to bind. Bind looks up each of the eleven children by ID in a
 * fixed order and wraps the include in its own binding. It constructs the object only when every
 * child is present; otherwise it throws a NullPointerException carrying the resource name of the
 * first missing view.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

import com.youth.banner.Banner;

public final class ActivityInvitationsBinding implements ViewBinding {
  /**
   * Never searched for by ID, only cast from the view given to bind, so the layout's top element
   * must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the library's Banner class, so the view with this ID must be a Banner or a subclass,
   * or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final Banner bannerInvite;

  @NonNull
  public final ConstraintLayout clCard;

  /**
   * A nested binding for the included title layout rather than a View.
   */
  @NonNull
  public final LayoutCommonTitleBinding includeTitleLayout;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivInviteCode;

  @NonNull
  public final LinearLayout llAccount;

  @NonNull
  public final LinearLayout llIndicator;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvInviteHint;

  @NonNull
  public final TextView tvShare;

  private ActivityInvitationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner bannerInvite, @NonNull ConstraintLayout clCard,
      @NonNull LayoutCommonTitleBinding includeTitleLayout, @NonNull ImageView ivArrow,
      @NonNull ImageView ivInviteCode, @NonNull LinearLayout llAccount,
      @NonNull LinearLayout llIndicator, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView tvAccount, @NonNull TextView tvInviteHint, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.bannerInvite = bannerInvite;
    this.clCard = clCard;
    this.includeTitleLayout = includeTitleLayout;
    this.ivArrow = ivArrow;
    this.ivInviteCode = ivInviteCode;
    this.llAccount = llAccount;
    this.llIndicator = llIndicator;
    this.nestedScrollView = nestedScrollView;
    this.tvAccount = tvAccount;
    this.tvInviteHint = tvInviteHint;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvitationsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvitationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root that bind
    // expects, while parent still supplies layout params. With attachToParent true and a null
    // parent, addView throws.
    View root = inflater.inflate(R.layout.activity_invitations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvitationsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from anywhere in this labeled block skips the return and falls through to the error
    // below, with id left at the lookup that failed.
    missingId: {
      id = R.id.bannerInvite;
      Banner bannerInvite = ViewBindings.findChildViewById(rootView, id);
      if (bannerInvite == null) {
        break missingId;
      }

      id = R.id.cl_Card;
      ConstraintLayout clCard = ViewBindings.findChildViewById(rootView, id);
      if (clCard == null) {
        break missingId;
      }

      id = R.id.includeTitleLayout;
      // Found as a plain View, because only the included layout's own binding knows the views
      // inside it.
      View includeTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleLayout == null) {
        break missingId;
      }
      LayoutCommonTitleBinding binding_includeTitleLayout = LayoutCommonTitleBinding.bind(includeTitleLayout);

      id = R.id.iv_Arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_InviteCode;
      ImageView ivInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (ivInviteCode == null) {
        break missingId;
      }

      id = R.id.llAccount;
      LinearLayout llAccount = ViewBindings.findChildViewById(rootView, id);
      if (llAccount == null) {
        break missingId;
      }

      id = R.id.llIndicator;
      LinearLayout llIndicator = ViewBindings.findChildViewById(rootView, id);
      if (llIndicator == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.tvAccount;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tvInviteHint;
      TextView tvInviteHint = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteHint == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups pass, so a root of the wrong type shows up
      // as ClassCastException, not as the missing-ID error.
      return new ActivityInvitationsBinding((ConstraintLayout) rootView, bannerInvite, clCard,
          binding_includeTitleLayout, ivArrow, ivInviteCode, llAccount, llIndicator, nestedScrollView,
          tvAccount, tvInviteHint, tvShare);
    }
    // Converts the numeric ID into its full resource name for the message. For example, if only
    // iv_Arrow were absent, the first three lookups succeed and id holds R.id.iv_Arrow when
    // control reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
