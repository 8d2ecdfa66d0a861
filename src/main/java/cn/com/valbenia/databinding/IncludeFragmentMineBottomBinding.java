/*
 * Binds the views of the include_fragment_mine_bottom layout to typed final fields, so callers can
 * use them without looking each one up. The root can come from inflate, which then passes it to
 * bind, or an existing LinearLayout can go straight to bind. bind looks up sixteen child views by
 * id in a fixed order and builds the object only if every one is found. The first id with no view
 * stops the lookups and is reported by its resource name in a NullPointerException. Once an
 * instance exists, each public field holds a non-null view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class IncludeFragmentMineBottomBinding implements ViewBinding {
  /**
   * Root of the bound layout, exposed only through getRoot. It is the same object that was passed
   * to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEvent;

  @NonNull
  public final ConstraintLayout openAccountCons;

  @NonNull
  public final RelativeLayout rlLeft;

  @NonNull
  public final RelativeLayout rlMid;

  @NonNull
  public final RelativeLayout rlRight;

  /**
   * Declared as the androidx.legacy Space widget, so the view found under R.id.space must be that
   * class or the typed assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvLeftNum;

  @NonNull
  public final TextView tvLeftTitle;

  @NonNull
  public final TextView tvMidNum;

  @NonNull
  public final TextView tvMidTitle;

  @NonNull
  public final TextView tvOpenAccountInfo;

  @NonNull
  public final TextView tvOpenAccountSubmit;

  @NonNull
  public final TextView tvOpenAccountTitle;

  @NonNull
  public final TextView tvRightNum;

  @NonNull
  public final TextView tvRightTitle;

  /**
   * Private, so an instance can only be made by bind, directly or through inflate. It stores views
   * that bind has already found and performs no checks of its own.
   */
  private IncludeFragmentMineBottomBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivEvent, @NonNull ConstraintLayout openAccountCons,
      @NonNull RelativeLayout rlLeft, @NonNull RelativeLayout rlMid, @NonNull RelativeLayout rlRight,
      @NonNull Space space, @NonNull TextView tvBtn, @NonNull TextView tvLeftNum,
      @NonNull TextView tvLeftTitle, @NonNull TextView tvMidNum, @NonNull TextView tvMidTitle,
      @NonNull TextView tvOpenAccountInfo, @NonNull TextView tvOpenAccountSubmit,
      @NonNull TextView tvOpenAccountTitle, @NonNull TextView tvRightNum,
      @NonNull TextView tvRightTitle) {
    this.rootView = rootView;
    this.ivEvent = ivEvent;
    this.openAccountCons = openAccountCons;
    this.rlLeft = rlLeft;
    this.rlMid = rlMid;
    this.rlRight = rlRight;
    this.space = space;
    this.tvBtn = tvBtn;
    this.tvLeftNum = tvLeftNum;
    this.tvLeftTitle = tvLeftTitle;
    this.tvMidNum = tvMidNum;
    this.tvMidTitle = tvMidTitle;
    this.tvOpenAccountInfo = tvOpenAccountInfo;
    this.tvOpenAccountSubmit = tvOpenAccountSubmit;
    this.tvOpenAccountTitle = tvOpenAccountTitle;
    this.tvRightNum = tvRightNum;
    this.tvRightTitle = tvRightTitle;
  }

  /**
   * Returns the root stored at construction, which is the view the caller handed to bind or the
   * one inflate produced.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching, so the returned root has no layout params from a parent
   * until the caller adds it to one.
   */
  @NonNull
  public static IncludeFragmentMineBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFragmentMineBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the call returns the layout's own root instead of the
    // parent. The parent is still passed so the root gets layout params that fit it. Attaching,
    // when asked for, is done by hand below, and then parent must not be null.
    View root = inflater.inflate(R.layout.include_fragment_mine_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Use this when the layout is already inflated, for example through an include tag or by another
   * inflater. It reads the views beneath rootView and does not inflate anything.
   */
  @NonNull
  public static IncludeFragmentMineBottomBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error code
    // with break. id always holds the last id tried, so the message names the view that was
    // missing.
    missingId: {
      id = R.id.ivEvent;
      ImageView ivEvent = ViewBindings.findChildViewById(rootView, id);
      if (ivEvent == null) {
        break missingId;
      }

      id = R.id.openAccount_cons;
      ConstraintLayout openAccountCons = ViewBindings.findChildViewById(rootView, id);
      if (openAccountCons == null) {
        break missingId;
      }

      id = R.id.rlLeft;
      RelativeLayout rlLeft = ViewBindings.findChildViewById(rootView, id);
      if (rlLeft == null) {
        break missingId;
      }

      id = R.id.rlMid;
      RelativeLayout rlMid = ViewBindings.findChildViewById(rootView, id);
      if (rlMid == null) {
        break missingId;
      }

      id = R.id.rlRight;
      RelativeLayout rlRight = ViewBindings.findChildViewById(rootView, id);
      if (rlRight == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tvBtn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tvLeftNum;
      TextView tvLeftNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftNum == null) {
        break missingId;
      }

      id = R.id.tvLeftTitle;
      TextView tvLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTitle == null) {
        break missingId;
      }

      id = R.id.tvMidNum;
      TextView tvMidNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMidNum == null) {
        break missingId;
      }

      id = R.id.tvMidTitle;
      TextView tvMidTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMidTitle == null) {
        break missingId;
      }

      id = R.id.tv_open_account_info;
      TextView tvOpenAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenAccountInfo == null) {
        break missingId;
      }

      id = R.id.tv_open_account_submit;
      TextView tvOpenAccountSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenAccountSubmit == null) {
        break missingId;
      }

      id = R.id.tv_open_account_title;
      TextView tvOpenAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenAccountTitle == null) {
        break missingId;
      }

      id = R.id.tvRightNum;
      TextView tvRightNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRightNum == null) {
        break missingId;
      }

      id = R.id.tvRightTitle;
      TextView tvRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRightTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast throws ClassCastException if the
      // view given to bind is not a LinearLayout.
      return new IncludeFragmentMineBottomBinding((LinearLayout) rootView, ivEvent,
          openAccountCons, rlLeft, rlMid, rlRight, space, tvBtn, tvLeftNum, tvLeftTitle, tvMidNum,
          tvMidTitle, tvOpenAccountInfo, tvOpenAccountSubmit, tvOpenAccountTitle, tvRightNum,
          tvRightTitle);
    }
    // For example, if every view up to space is found but tvBtn is not, id still holds R.id.tvBtn
    // here and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
