/*
 * Binds the views of layout activity_open_acount_fifth_white to typed fields of one object whose
 * fields never change. Both inflate methods end in bind, and a caller can also pass an already
 * inflated root straight to bind. bind looks up the eleven child ids one after another under the
 * root and stops at the first it cannot find, throwing an exception that names that id. Only when
 * every lookup succeeds does it call the private constructor.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class ActivityOpenAcountFifthWhiteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView foldContentLayout;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final TextView proofDesc;

  @NonNull
  public final ImageView proofIcInformation;

  @NonNull
  public final TextView proofNationalIdCard;

  @NonNull
  public final TextView proofTitle;

  @NonNull
  public final TextView proofValidDriverLicense;

  @NonNull
  public final TextView proofValidPassport;

  @NonNull
  public final ImageView topBackButton;

  @NonNull
  public final ImageView topRightbuttonNeedHelp;

  @NonNull
  public final TextView topTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found. The constructor just stores them.
   */
  private ActivityOpenAcountFifthWhiteBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView foldContentLayout, @NonNull ConstraintLayout layoutTop,
      @NonNull TextView proofDesc, @NonNull ImageView proofIcInformation,
      @NonNull TextView proofNationalIdCard, @NonNull TextView proofTitle,
      @NonNull TextView proofValidDriverLicense, @NonNull TextView proofValidPassport,
      @NonNull ImageView topBackButton, @NonNull ImageView topRightbuttonNeedHelp,
      @NonNull TextView topTitle) {
    this.rootView = rootView;
    this.foldContentLayout = foldContentLayout;
    this.layoutTop = layoutTop;
    this.proofDesc = proofDesc;
    this.proofIcInformation = proofIcInformation;
    this.proofNationalIdCard = proofNationalIdCard;
    this.proofTitle = proofTitle;
    this.proofValidDriverLicense = proofValidDriverLicense;
    this.proofValidPassport = proofValidPassport;
    this.topBackButton = topBackButton;
    this.topRightbuttonNeedHelp = topRightbuttonNeedHelp;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenAcountFifthWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenAcountFifthWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater would return the parent instead
    // of the inflated root, and bind would be handed the wrong view.
    View root = inflater.inflate(R.layout.activity_open_acount_fifth_white, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenAcountFifthWhiteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the return and falls to the
    // error path below. At that point id holds the id whose lookup just failed.
    missingId: {
      id = R.id.fold_content_layout;
      // findChildViewById searches the descendants of rootView. Its generic result is cast to the
      // variable's type, so a view of another class under this id throws ClassCastException.
      NestedScrollView foldContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (foldContentLayout == null) {
        break missingId;
      }

      id = R.id.layout_top;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.proofDesc;
      TextView proofDesc = ViewBindings.findChildViewById(rootView, id);
      if (proofDesc == null) {
        break missingId;
      }

      id = R.id.proofIcInformation;
      ImageView proofIcInformation = ViewBindings.findChildViewById(rootView, id);
      if (proofIcInformation == null) {
        break missingId;
      }

      id = R.id.proofNationalIdCard;
      TextView proofNationalIdCard = ViewBindings.findChildViewById(rootView, id);
      if (proofNationalIdCard == null) {
        break missingId;
      }

      id = R.id.proofTitle;
      TextView proofTitle = ViewBindings.findChildViewById(rootView, id);
      if (proofTitle == null) {
        break missingId;
      }

      id = R.id.proofValidDriverLicense;
      TextView proofValidDriverLicense = ViewBindings.findChildViewById(rootView, id);
      if (proofValidDriverLicense == null) {
        break missingId;
      }

      id = R.id.proofValidPassport;
      TextView proofValidPassport = ViewBindings.findChildViewById(rootView, id);
      if (proofValidPassport == null) {
        break missingId;
      }

      id = R.id.topBackButton;
      ImageView topBackButton = ViewBindings.findChildViewById(rootView, id);
      if (topBackButton == null) {
        break missingId;
      }

      id = R.id.topRightbuttonNeedHelp;
      ImageView topRightbuttonNeedHelp = ViewBindings.findChildViewById(rootView, id);
      if (topRightbuttonNeedHelp == null) {
        break missingId;
      }

      id = R.id.topTitle;
      TextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root itself to be a ConstraintLayout.
      return new ActivityOpenAcountFifthWhiteBinding((ConstraintLayout) rootView, foldContentLayout,
          layoutTop, proofDesc, proofIcInformation, proofNationalIdCard, proofTitle,
          proofValidDriverLicense, proofValidPassport, topBackButton, topRightbuttonNeedHelp,
          topTitle);
    }
    // getResourceName turns the numeric id into its full name of the form package:type/entry, so
    // the message names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
