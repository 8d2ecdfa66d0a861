/*
 * Binds the fragment_login_bind layout to thirteen views under a ConstraintLayout root, plus one
 * included sub-layout wrapped in its own binding. inflate builds the tree and hands it to bind.
 * bind looks up each id in order and delegates the included layout to
 * ShowFacebookLayoutBinding.bind, then stores the result. The holder is constructed only after
 * every lookup succeeds; otherwise bind throws with the missing id's resource name.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class FragmentLoginBindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final ConstraintLayout layoutBannerTop;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final LinearLayout llNewMobileNo;

  /**
   * Unlike the other fields this is a binding, not a view; its own views are reached through it,
   * and its root is the view found under R.id.showFacebookLayout.
   */
  @NonNull
  public final ShowFacebookLayoutBinding showFacebookLayout;

  @NonNull
  public final ImageView topBackButton;

  @NonNull
  public final TextView topRightbuttonNeedHelp;

  @NonNull
  public final TextView tvAreaCode;

  @NonNull
  public final TextView tvLoginType;

  @NonNull
  public final TextView tvMobileNoTitle;

  @NonNull
  public final TextView tvNewMobileNoError;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTitleFirst;

  @NonNull
  public final TextView tvTitleSecond;

  /**
   * Arguments are matched to fields by position; several are TextViews in a row, so reordering
   * them at the call in bind would compile and still bind the wrong views.
   */
  private FragmentLoginBindBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etMobile,
      @NonNull ConstraintLayout layoutBannerTop, @NonNull ConstraintLayout layoutTop,
      @NonNull LinearLayout llNewMobileNo, @NonNull ShowFacebookLayoutBinding showFacebookLayout,
      @NonNull ImageView topBackButton, @NonNull TextView topRightbuttonNeedHelp,
      @NonNull TextView tvAreaCode, @NonNull TextView tvLoginType,
      @NonNull TextView tvMobileNoTitle, @NonNull TextView tvNewMobileNoError,
      @NonNull TextView tvNext, @NonNull TextView tvTitleFirst, @NonNull TextView tvTitleSecond) {
    this.rootView = rootView;
    this.etMobile = etMobile;
    this.layoutBannerTop = layoutBannerTop;
    this.layoutTop = layoutTop;
    this.llNewMobileNo = llNewMobileNo;
    this.showFacebookLayout = showFacebookLayout;
    this.topBackButton = topBackButton;
    this.topRightbuttonNeedHelp = topRightbuttonNeedHelp;
    this.tvAreaCode = tvAreaCode;
    this.tvLoginType = tvLoginType;
    this.tvMobileNoTitle = tvMobileNoTitle;
    this.tvNewMobileNoError = tvNewMobileNoError;
    this.tvNext = tvNext;
    this.tvTitleFirst = tvTitleFirst;
    this.tvTitleSecond = tvTitleSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no layout params from a container until it is added
   * to one.
   */
  @NonNull
  public static FragmentLoginBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; the root is attached by the addView
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_login_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBindBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup so a break leaves it naming the failed view; for example,
    // if tvAreaCode is missing, the first seven lookups and the nested bind have already run, and
    // the message ends with package:id/tvAreaCode.
    missingId: {
      id = R.id.etMobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.layoutBannerTop;
      ConstraintLayout layoutBannerTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutBannerTop == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.llNewMobileNo;
      LinearLayout llNewMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (llNewMobileNo == null) {
        break missingId;
      }

      id = R.id.showFacebookLayout;
      // Looked up as a plain View because only the id of the included layout's root is known here;
      // the typed lookups inside it are left to ShowFacebookLayoutBinding.bind.
      View showFacebookLayout = ViewBindings.findChildViewById(rootView, id);
      if (showFacebookLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything ShowFacebookLayoutBinding.bind throws for
      // its own views surfaces here rather than through the missing-id path below.
      ShowFacebookLayoutBinding showFacebookLayoutBinding = ShowFacebookLayoutBinding.bind(showFacebookLayout);

      id = R.id.topBackButton;
      ImageView topBackButton = ViewBindings.findChildViewById(rootView, id);
      if (topBackButton == null) {
        break missingId;
      }

      id = R.id.topRightbuttonNeedHelp;
      TextView topRightbuttonNeedHelp = ViewBindings.findChildViewById(rootView, id);
      if (topRightbuttonNeedHelp == null) {
        break missingId;
      }

      id = R.id.tvAreaCode;
      TextView tvAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaCode == null) {
        break missingId;
      }

      id = R.id.tvLoginType;
      TextView tvLoginType = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginType == null) {
        break missingId;
      }

      id = R.id.tvMobileNoTitle;
      TextView tvMobileNoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNoTitle == null) {
        break missingId;
      }

      id = R.id.tvNewMobileNoError;
      TextView tvNewMobileNoError = ViewBindings.findChildViewById(rootView, id);
      if (tvNewMobileNoError == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvTitleFirst;
      TextView tvTitleFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFirst == null) {
        break missingId;
      }

      id = R.id.tvTitleSecond;
      TextView tvTitleSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSecond == null) {
        break missingId;
      }

      // Reached only when all thirteen views and the nested binding were found; the layout's root
      // element must be a ConstraintLayout for the cast.
      return new FragmentLoginBindBinding((ConstraintLayout) rootView, etMobile, layoutBannerTop,
          layoutTop, llNewMobileNo, showFacebookLayoutBinding, topBackButton, topRightbuttonNeedHelp,
          tvAreaCode, tvLoginType, tvMobileNoTitle, tvNewMobileNoError, tvNext, tvTitleFirst,
          tvTitleSecond);
    }
    // Converts the failing numeric id into its package:type/name form; the error is reported as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
