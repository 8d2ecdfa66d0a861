/*
 * Binds the views of the include_fragment_mine_header layout, whose root is a ConstraintLayout, to
 * thirty-eight typed final fields. It follows the same path as the other bindings: inflate builds
 * the view tree, optionally adds it to a parent by hand, and passes the root to bind. bind fetches
 * each required child by id in declaration order and calls the private constructor only once all
 * of them are non-null. If one lookup fails, the rest are skipped and a NullPointerException is
 * thrown naming that view's resource. The object holds no state beyond these references, which it
 * receives once and never changes.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class IncludeFragmentMineHeaderBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot. It is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so any widget class under R.id.child_status_bar_view satisfies the
   * binding. Callers get only the View methods without casting.
   */
  @NonNull
  public final View childStatusBarView;

  /**
   * Declared with the CircleImageView type from the imported library, so the view found under
   * R.id.civ_header must be that class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView civHeader;

  @NonNull
  public final ConstraintLayout clAccount;

  @NonNull
  public final ConstraintLayout clFunds;

  /**
   * Both clIbTop and the next field, clNormalTop, are required lookups. The layout therefore has
   * to contain both containers even if a screen shows only one of them at a time.
   */
  @NonNull
  public final ConstraintLayout clIbTop;

  @NonNull
  public final ConstraintLayout clNormalTop;

  @NonNull
  public final ImageView ivAccountManagement;

  @NonNull
  public final ImageView ivAccountType;

  @NonNull
  public final ImageView ivFaceBook;

  @NonNull
  public final ImageView ivFundManagement;

  @NonNull
  public final ImageView ivFundVisiable;

  /**
   * A different view from civHeader. It is found under R.id.iv_header, while civHeader uses
   * R.id.civ_header, so each needs its own id in the layout.
   */
  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivIbAmount;

  @NonNull
  public final ImageView ivIbShowAmount;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final ImageView ivShowAmount;

  /**
   * The field name follows the layout id R.id.linearLayout2 exactly. Renaming that id in the
   * layout renames this field and breaks callers that use it.
   */
  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout llAccountInfo;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAccountManagement;

  /**
   * Separate from tvAccountManagement. It is bound from its own id, R.id.tvAccountManagements, and
   * both must exist in the layout.
   */
  @NonNull
  public final TextView tvAccountManagements;

  @NonNull
  public final TextView tvAccountNo;

  @NonNull
  public final TextView tvAccountType;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvFundAmount;

  @NonNull
  public final TextView tvFundManagement;

  @NonNull
  public final TextView tvFundTitle;

  @NonNull
  public final TextView tvFundUnit;

  @NonNull
  public final TextView tvHello;

  @NonNull
  public final TextView tvIbAccountManagement;

  @NonNull
  public final TextView tvIbAmount;

  @NonNull
  public final TextView tvIbCommissions;

  @NonNull
  public final TextView tvIbManagement;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvProfile;

  /**
   * view15 and view16 are typed only as View, like childStatusBarView, so any widget class under
   * those ids is accepted.
   */
  @NonNull
  public final View view15;

  @NonNull
  public final View view16;

  /**
   * Private, so the only way to get an instance is through bind. The argument order must match the
   * call at the end of bind, since many neighbouring parameters share a type and a swap would
   * still compile.
   */
  private IncludeFragmentMineHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View childStatusBarView, @NonNull CircleImageView civHeader,
      @NonNull ConstraintLayout clAccount, @NonNull ConstraintLayout clFunds,
      @NonNull ConstraintLayout clIbTop, @NonNull ConstraintLayout clNormalTop,
      @NonNull ImageView ivAccountManagement, @NonNull ImageView ivAccountType,
      @NonNull ImageView ivFaceBook, @NonNull ImageView ivFundManagement,
      @NonNull ImageView ivFundVisiable, @NonNull ImageView ivHeader, @NonNull ImageView ivIbAmount,
      @NonNull ImageView ivIbShowAmount, @NonNull ImageView ivMsg, @NonNull ImageView ivShowAmount,
      @NonNull LinearLayout linearLayout2, @NonNull LinearLayout llAccountInfo,
      @NonNull TextView tvAccount, @NonNull TextView tvAccountManagement,
      @NonNull TextView tvAccountManagements, @NonNull TextView tvAccountNo,
      @NonNull TextView tvAccountType, @NonNull TextView tvAmount, @NonNull TextView tvFundAmount,
      @NonNull TextView tvFundManagement, @NonNull TextView tvFundTitle,
      @NonNull TextView tvFundUnit, @NonNull TextView tvHello,
      @NonNull TextView tvIbAccountManagement, @NonNull TextView tvIbAmount,
      @NonNull TextView tvIbCommissions, @NonNull TextView tvIbManagement, @NonNull TextView tvName,
      @NonNull TextView tvNickName, @NonNull TextView tvProfile, @NonNull View view15,
      @NonNull View view16) {
    this.rootView = rootView;
    this.childStatusBarView = childStatusBarView;
    this.civHeader = civHeader;
    this.clAccount = clAccount;
    this.clFunds = clFunds;
    this.clIbTop = clIbTop;
    this.clNormalTop = clNormalTop;
    this.ivAccountManagement = ivAccountManagement;
    this.ivAccountType = ivAccountType;
    this.ivFaceBook = ivFaceBook;
    this.ivFundManagement = ivFundManagement;
    this.ivFundVisiable = ivFundVisiable;
    this.ivHeader = ivHeader;
    this.ivIbAmount = ivIbAmount;
    this.ivIbShowAmount = ivIbShowAmount;
    this.ivMsg = ivMsg;
    this.ivShowAmount = ivShowAmount;
    this.linearLayout2 = linearLayout2;
    this.llAccountInfo = llAccountInfo;
    this.tvAccount = tvAccount;
    this.tvAccountManagement = tvAccountManagement;
    this.tvAccountManagements = tvAccountManagements;
    this.tvAccountNo = tvAccountNo;
    this.tvAccountType = tvAccountType;
    this.tvAmount = tvAmount;
    this.tvFundAmount = tvFundAmount;
    this.tvFundManagement = tvFundManagement;
    this.tvFundTitle = tvFundTitle;
    this.tvFundUnit = tvFundUnit;
    this.tvHello = tvHello;
    this.tvIbAccountManagement = tvIbAccountManagement;
    this.tvIbAmount = tvIbAmount;
    this.tvIbCommissions = tvIbCommissions;
    this.tvIbManagement = tvIbManagement;
    this.tvName = tvName;
    this.tvNickName = tvNickName;
    this.tvProfile = tvProfile;
    this.view15 = view15;
    this.view16 = view16;
  }

  /**
   * Returns the ConstraintLayout root stored at construction. This is the view to hand to a parent
   * or to set as content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the returned root has no layout params from a parent until the caller
   * attaches it somewhere.
   */
  @NonNull
  public static IncludeFragmentMineHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the root is added to parent after inflating, so parent must be
   * non-null in that case. With false the parent only guides the layout params.
   */
  @NonNull
  public static IncludeFragmentMineHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root, which is what bind needs.
    // If the inflater attached it, the call would return the parent instead.
    View root = inflater.inflate(R.layout.include_fragment_mine_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on an already inflated tree, such as one reached through an include tag. Lookups run
   * beneath rootView, and a missing id among the thirty-eight stops the method with an exception.
   */
  @NonNull
  public static IncludeFragmentMineHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks out of this block to the error code that follows it. id is updated
    // before every lookup, so after a break it identifies the view that was not found.
    missingId: {
      // The lookups run in the same order as the fields are declared. If several views are
      // missing, the exception names only the first in that order.
      id = R.id.child_status_bar_view;
      View childStatusBarView = ViewBindings.findChildViewById(rootView, id);
      if (childStatusBarView == null) {
        break missingId;
      }

      id = R.id.civ_header;
      // findChildViewById infers its return type from the variable, so the cast to CircleImageView
      // happens at this assignment. A view of another class fails here with ClassCastException,
      // not with the missing-view message.
      CircleImageView civHeader = ViewBindings.findChildViewById(rootView, id);
      if (civHeader == null) {
        break missingId;
      }

      id = R.id.cl_account;
      ConstraintLayout clAccount = ViewBindings.findChildViewById(rootView, id);
      if (clAccount == null) {
        break missingId;
      }

      id = R.id.cl_funds;
      ConstraintLayout clFunds = ViewBindings.findChildViewById(rootView, id);
      if (clFunds == null) {
        break missingId;
      }

      id = R.id.clIbTop;
      ConstraintLayout clIbTop = ViewBindings.findChildViewById(rootView, id);
      if (clIbTop == null) {
        break missingId;
      }

      id = R.id.clNormalTop;
      ConstraintLayout clNormalTop = ViewBindings.findChildViewById(rootView, id);
      if (clNormalTop == null) {
        break missingId;
      }

      id = R.id.ivAccountManagement;
      ImageView ivAccountManagement = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountManagement == null) {
        break missingId;
      }

      id = R.id.ivAccountType;
      ImageView ivAccountType = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountType == null) {
        break missingId;
      }

      id = R.id.iv_face_book;
      ImageView ivFaceBook = ViewBindings.findChildViewById(rootView, id);
      if (ivFaceBook == null) {
        break missingId;
      }

      id = R.id.ivFundManagement;
      ImageView ivFundManagement = ViewBindings.findChildViewById(rootView, id);
      if (ivFundManagement == null) {
        break missingId;
      }

      id = R.id.ivFundVisiable;
      ImageView ivFundVisiable = ViewBindings.findChildViewById(rootView, id);
      if (ivFundVisiable == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.ivIbAmount;
      ImageView ivIbAmount = ViewBindings.findChildViewById(rootView, id);
      if (ivIbAmount == null) {
        break missingId;
      }

      id = R.id.ivIbShowAmount;
      ImageView ivIbShowAmount = ViewBindings.findChildViewById(rootView, id);
      if (ivIbShowAmount == null) {
        break missingId;
      }

      id = R.id.iv_msg;
      ImageView ivMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.ivShowAmount;
      ImageView ivShowAmount = ViewBindings.findChildViewById(rootView, id);
      if (ivShowAmount == null) {
        break missingId;
      }

      // An id missing from the layout gives null here, and the method ends with the
      // NullPointerException below rather than returning a partly filled binding.
      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.ll_account_info;
      LinearLayout llAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (llAccountInfo == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tvAccountManagement;
      TextView tvAccountManagement = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountManagement == null) {
        break missingId;
      }

      id = R.id.tvAccountManagements;
      TextView tvAccountManagements = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountManagements == null) {
        break missingId;
      }

      id = R.id.tv_account_no;
      TextView tvAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNo == null) {
        break missingId;
      }

      id = R.id.tvAccountType;
      TextView tvAccountType = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountType == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvFundAmount;
      TextView tvFundAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvFundAmount == null) {
        break missingId;
      }

      id = R.id.tvFundManagement;
      TextView tvFundManagement = ViewBindings.findChildViewById(rootView, id);
      if (tvFundManagement == null) {
        break missingId;
      }

      id = R.id.tvFundTitle;
      TextView tvFundTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFundTitle == null) {
        break missingId;
      }

      id = R.id.tvFundUnit;
      TextView tvFundUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvFundUnit == null) {
        break missingId;
      }

      id = R.id.tvHello;
      TextView tvHello = ViewBindings.findChildViewById(rootView, id);
      if (tvHello == null) {
        break missingId;
      }

      id = R.id.tvIbAccountManagement;
      TextView tvIbAccountManagement = ViewBindings.findChildViewById(rootView, id);
      if (tvIbAccountManagement == null) {
        break missingId;
      }

      id = R.id.tvIbAmount;
      TextView tvIbAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvIbAmount == null) {
        break missingId;
      }

      id = R.id.tvIbCommissions;
      TextView tvIbCommissions = ViewBindings.findChildViewById(rootView, id);
      if (tvIbCommissions == null) {
        break missingId;
      }

      id = R.id.tvIbManagement;
      TextView tvIbManagement = ViewBindings.findChildViewById(rootView, id);
      if (tvIbManagement == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvProfile;
      TextView tvProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvProfile == null) {
        break missingId;
      }

      // For example, if all views before view15 are found but view15 is not, the break leaves id
      // equal to R.id.view15, and view16 is never looked up.
      id = R.id.view15;
      View view15 = ViewBindings.findChildViewById(rootView, id);
      if (view15 == null) {
        break missingId;
      }

      id = R.id.view16;
      View view16 = ViewBindings.findChildViewById(rootView, id);
      if (view16 == null) {
        break missingId;
      }

      // Reached only when all thirty-eight views were found. The root is cast to ConstraintLayout,
      // and a root of another class throws ClassCastException.
      return new IncludeFragmentMineHeaderBinding((ConstraintLayout) rootView, childStatusBarView,
          civHeader, clAccount, clFunds, clIbTop, clNormalTop, ivAccountManagement, ivAccountType,
          ivFaceBook, ivFundManagement, ivFundVisiable, ivHeader, ivIbAmount, ivIbShowAmount, ivMsg,
          ivShowAmount, linearLayout2, llAccountInfo, tvAccount, tvAccountManagement,
          tvAccountManagements, tvAccountNo, tvAccountType, tvAmount, tvFundAmount,
          tvFundManagement, tvFundTitle, tvFundUnit, tvHello, tvIbAccountManagement, tvIbAmount,
          tvIbCommissions, tvIbManagement, tvName, tvNickName, tvProfile, view15, view16);
    }
    // Turns the stored id into its full resource name so the exception message names the missing
    // view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
