/*
 * Gives typed, final references to the views of the login-bind layout. These are two edit fields,
 * a ConstraintLayout Group, two included layouts each wrapped in its own binding, two linear
 * layouts, eight text views and two plain views. Inflate builds the tree and passes the root to
 * bind. Bind runs seventeen ID lookups in a fixed order, binds each include as soon as it is
 * found, and constructs the object only when all of them succeed. On the first missing view it
 * throws a NullPointerException with that view's resource name.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class ActivityLoginBindBinding implements ViewBinding {
  /**
   * The view handed to bind, after a cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etPwd;

  /**
   * A ConstraintLayout Group is a helper rather than a drawn view. Changing its visibility changes
   * the visibility of every view it references, so toggling this field affects several views at
   * once.
   */
  @NonNull
  public final Group groupResend;

  /**
   * Nested binding for the included title layout; its inner views are reached through its fields.
   */
  @NonNull
  public final LayoutCommonTitleBinding includeTitleLayout;

  /**
   * A second nested binding, for the included login header; it is bound after the title include,
   * so a missing title include stops bind before this one is built.
   */
  @NonNull
  public final LayoutCommonLoginHeadBinding layLoginHead;

  @NonNull
  public final LinearLayout llAreaCode;

  @NonNull
  public final LinearLayout llUsername;

  @NonNull
  public final TextView tvAreaCode;

  @NonNull
  public final TextView tvAreacodeLine;

  @NonNull
  public final TextView tvContactOur;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvProblem;

  @NonNull
  public final TextView tvSendCode;

  @NonNull
  public final TextView tvTipDetail;

  @NonNull
  public final TextView tvTipStar;

  /**
   * Typed only as View, so the layout may use any view class for this ID, but only base View
   * methods are available without a cast.
   */
  @NonNull
  public final View viewPwd;

  @NonNull
  public final View viewUsername;

  /**
   * Private, so instances come only through bind, after every lookup has returned a view.
   */
  private ActivityLoginBindBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etMobile,
      @NonNull EditText etPwd, @NonNull Group groupResend,
      @NonNull LayoutCommonTitleBinding includeTitleLayout,
      @NonNull LayoutCommonLoginHeadBinding layLoginHead, @NonNull LinearLayout llAreaCode,
      @NonNull LinearLayout llUsername, @NonNull TextView tvAreaCode,
      @NonNull TextView tvAreacodeLine, @NonNull TextView tvContactOur, @NonNull TextView tvFinish,
      @NonNull TextView tvProblem, @NonNull TextView tvSendCode, @NonNull TextView tvTipDetail,
      @NonNull TextView tvTipStar, @NonNull View viewPwd, @NonNull View viewUsername) {
    this.rootView = rootView;
    this.etMobile = etMobile;
    this.etPwd = etPwd;
    this.groupResend = groupResend;
    this.includeTitleLayout = includeTitleLayout;
    this.layLoginHead = layLoginHead;
    this.llAreaCode = llAreaCode;
    this.llUsername = llUsername;
    this.tvAreaCode = tvAreaCode;
    this.tvAreacodeLine = tvAreacodeLine;
    this.tvContactOur = tvContactOur;
    this.tvFinish = tvFinish;
    this.tvProblem = tvProblem;
    this.tvSendCode = tvSendCode;
    this.tvTipDetail = tvTipDetail;
    this.tvTipStar = tvTipStar;
    this.viewPwd = viewPwd;
    this.viewUsername = viewUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBindBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout root, not the parent, which keeps bind's
    // argument correct. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_login_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBindBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching; a break ends the block and leaves id
    // naming the view that was not found.
    missingId: {
      id = R.id.etMobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.etPwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.groupResend;
      // The Group is found like any other child, because it is a View placed in the same tree.
      Group groupResend = ViewBindings.findChildViewById(rootView, id);
      if (groupResend == null) {
        break missingId;
      }

      id = R.id.includeTitleLayout;
      View includeTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleLayout == null) {
        break missingId;
      }
      // Bound only after the null check, so the title binding always receives an existing view.
      LayoutCommonTitleBinding binding_includeTitleLayout = LayoutCommonTitleBinding.bind(includeTitleLayout);

      id = R.id.layLoginHead;
      View layLoginHead = ViewBindings.findChildViewById(rootView, id);
      if (layLoginHead == null) {
        break missingId;
      }
      // Same pattern as the title include: look up the include's root, check it, then bind its
      // inner views.
      LayoutCommonLoginHeadBinding binding_layLoginHead = LayoutCommonLoginHeadBinding.bind(layLoginHead);

      id = R.id.llAreaCode;
      LinearLayout llAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (llAreaCode == null) {
        break missingId;
      }

      id = R.id.llUsername;
      LinearLayout llUsername = ViewBindings.findChildViewById(rootView, id);
      if (llUsername == null) {
        break missingId;
      }

      id = R.id.tvAreaCode;
      TextView tvAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaCode == null) {
        break missingId;
      }

      id = R.id.tvAreacodeLine;
      TextView tvAreacodeLine = ViewBindings.findChildViewById(rootView, id);
      if (tvAreacodeLine == null) {
        break missingId;
      }

      id = R.id.tvContactOur;
      TextView tvContactOur = ViewBindings.findChildViewById(rootView, id);
      if (tvContactOur == null) {
        break missingId;
      }

      id = R.id.tvFinish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tvProblem;
      TextView tvProblem = ViewBindings.findChildViewById(rootView, id);
      if (tvProblem == null) {
        break missingId;
      }

      id = R.id.tvSendCode;
      TextView tvSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCode == null) {
        break missingId;
      }

      id = R.id.tvTipDetail;
      TextView tvTipDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTipDetail == null) {
        break missingId;
      }

      id = R.id.tvTipStar;
      TextView tvTipStar = ViewBindings.findChildViewById(rootView, id);
      if (tvTipStar == null) {
        break missingId;
      }

      id = R.id.viewPwd;
      View viewPwd = ViewBindings.findChildViewById(rootView, id);
      if (viewPwd == null) {
        break missingId;
      }

      id = R.id.viewUsername;
      View viewUsername = ViewBindings.findChildViewById(rootView, id);
      if (viewUsername == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The root is cast here, so a root of
      // another type throws ClassCastException rather than the missing-ID error.
      return new ActivityLoginBindBinding((ConstraintLayout) rootView, etMobile, etPwd, groupResend,
          binding_includeTitleLayout, binding_layLoginHead, llAreaCode, llUsername, tvAreaCode,
          tvAreacodeLine, tvContactOur, tvFinish, tvProblem, tvSendCode, tvTipDetail, tvTipStar,
          viewPwd, viewUsername);
    }
    // Turns the failing numeric ID into its full resource name. For example, if viewPwd alone were
    // missing, every earlier lookup passes, id holds R.id.viewPwd, and the message names that
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
