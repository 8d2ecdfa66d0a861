/*
 * Binds the views of the activity_personal_info layout into one object of typed, non-null
 * references. inflate builds the layout without attaching it, adds it to a parent when asked, and
 * hands the root to bind. bind looks up each required child by id in a fixed order; it either
 * throws with the resource name of the first missing id or passes every view to the private
 * constructor. The root must be a FrameLayout, and it is stored twice: once behind getRoot() and
 * once as the public llPersonalInfo. Every reference is final, so a binding always points at the
 * tree it was bound to.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

/**
 * Instances come only from bind, because the constructor is private; both inflate overloads end in
 * bind.
 */
public final class ActivityPersonalInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot(); bind stores this same root object here and in llPersonalInfo.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView civHeader;

  @NonNull
  public final ImageView ivCamera;

  /**
   * Not found by id: bind casts the root view it was given into this field, so this field and
   * getRoot() are one object.
   */
  @NonNull
  public final FrameLayout llPersonalInfo;

  @NonNull
  public final LinearLayout rlAddress;

  @NonNull
  public final LinearLayout rlFaceBook;

  @NonNull
  public final LinearLayout rlMail;

  @NonNull
  public final LinearLayout rlPhone;

  @NonNull
  public final LinearLayout rlRealName;

  @NonNull
  public final LinearLayout rlResidence;

  @NonNull
  public final LinearLayout rlSelectAboutMe;

  @NonNull
  public final LinearLayout rlSelectBirthday;

  @NonNull
  public final LinearLayout rlSelectName;

  @NonNull
  public final ConstraintLayout rlSelectPhoto;

  @NonNull
  public final TextView tvAboutMe;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvFaceBook;

  @NonNull
  public final TextView tvHeaderName;

  @NonNull
  public final TextView tvMail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRealName;

  @NonNull
  public final TextView tvResidence;

  @NonNull
  public final TextView tvSuperviseHint;

  /**
   * Stores the arguments as given, with no checks of its own; bind is the caller and has already
   * rejected any missing view.
   */
  private ActivityPersonalInfoBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView civHeader, @NonNull ImageView ivCamera,
      @NonNull FrameLayout llPersonalInfo, @NonNull LinearLayout rlAddress,
      @NonNull LinearLayout rlFaceBook, @NonNull LinearLayout rlMail,
      @NonNull LinearLayout rlPhone, @NonNull LinearLayout rlRealName,
      @NonNull LinearLayout rlResidence, @NonNull LinearLayout rlSelectAboutMe,
      @NonNull LinearLayout rlSelectBirthday, @NonNull LinearLayout rlSelectName,
      @NonNull ConstraintLayout rlSelectPhoto, @NonNull TextView tvAboutMe,
      @NonNull TextView tvAddress, @NonNull TextView tvBirthday, @NonNull TextView tvFaceBook,
      @NonNull TextView tvHeaderName, @NonNull TextView tvMail, @NonNull TextView tvName,
      @NonNull TextView tvPhone, @NonNull TextView tvRealName, @NonNull TextView tvResidence,
      @NonNull TextView tvSuperviseHint) {
    this.rootView = rootView;
    this.civHeader = civHeader;
    this.ivCamera = ivCamera;
    this.llPersonalInfo = llPersonalInfo;
    this.rlAddress = rlAddress;
    this.rlFaceBook = rlFaceBook;
    this.rlMail = rlMail;
    this.rlPhone = rlPhone;
    this.rlRealName = rlRealName;
    this.rlResidence = rlResidence;
    this.rlSelectAboutMe = rlSelectAboutMe;
    this.rlSelectBirthday = rlSelectBirthday;
    this.rlSelectName = rlSelectName;
    this.rlSelectPhoto = rlSelectPhoto;
    this.tvAboutMe = tvAboutMe;
    this.tvAddress = tvAddress;
    this.tvBirthday = tvBirthday;
    this.tvFaceBook = tvFaceBook;
    this.tvHeaderName = tvHeaderName;
    this.tvMail = tvMail;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvRealName = tvRealName;
    this.tvResidence = tvResidence;
    this.tvSuperviseHint = tvSuperviseHint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the outermost view of the layout, typed as FrameLayout because bind casts the root
    // to that class.
    return rootView;
  }

  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With null as parent the inflater has nothing to build layout params from, so the root's
    // layout_ attributes from the XML are not applied until the view is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root instead of the parent.
    // parent still supplies layout params, and any attaching is done explicitly below.
    View root = inflater.inflate(R.layout.activity_personal_info, parent, false);
    if (attachToParent) {
      // When attachToParent is true and parent is null, this throws NullPointerException before
      // any binding happens.
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing, the exception is thrown while the
    // root is already a child of parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.civ_header;
      // findChildViewById returns its result typed to the declared variable, so a view with this
      // id but of another class fails with ClassCastException, not with the missing-view error.
      CircleImageView civHeader = ViewBindings.findChildViewById(rootView, id);
      if (civHeader == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      // The root is cast only after the first two lookups succeed. A root that is not a
      // FrameLayout then throws ClassCastException, while one lacking civ_header or iv_camera
      // reports that missing id first.
      FrameLayout llPersonalInfo = (FrameLayout) rootView;

      id = R.id.rl_address;
      LinearLayout rlAddress = ViewBindings.findChildViewById(rootView, id);
      if (rlAddress == null) {
        break missingId;
      }

      id = R.id.rl_faceBook;
      LinearLayout rlFaceBook = ViewBindings.findChildViewById(rootView, id);
      if (rlFaceBook == null) {
        break missingId;
      }

      id = R.id.rl_mail;
      LinearLayout rlMail = ViewBindings.findChildViewById(rootView, id);
      if (rlMail == null) {
        break missingId;
      }

      id = R.id.rl_phone;
      LinearLayout rlPhone = ViewBindings.findChildViewById(rootView, id);
      if (rlPhone == null) {
        break missingId;
      }

      id = R.id.rl_realName;
      LinearLayout rlRealName = ViewBindings.findChildViewById(rootView, id);
      if (rlRealName == null) {
        break missingId;
      }

      id = R.id.rl_residence;
      LinearLayout rlResidence = ViewBindings.findChildViewById(rootView, id);
      if (rlResidence == null) {
        break missingId;
      }

      id = R.id.rl_selectAboutMe;
      LinearLayout rlSelectAboutMe = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectAboutMe == null) {
        break missingId;
      }

      id = R.id.rl_SelectBirthday;
      LinearLayout rlSelectBirthday = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectBirthday == null) {
        break missingId;
      }

      id = R.id.rl_selectName;
      LinearLayout rlSelectName = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectName == null) {
        break missingId;
      }

      id = R.id.rl_SelectPhoto;
      ConstraintLayout rlSelectPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectPhoto == null) {
        break missingId;
      }

      id = R.id.tv_aboutMe;
      TextView tvAboutMe = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutMe == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_faceBook;
      TextView tvFaceBook = ViewBindings.findChildViewById(rootView, id);
      if (tvFaceBook == null) {
        break missingId;
      }

      id = R.id.tv_headerName;
      TextView tvHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderName == null) {
        break missingId;
      }

      id = R.id.tv_mail;
      TextView tvMail = ViewBindings.findChildViewById(rootView, id);
      if (tvMail == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_realName;
      TextView tvRealName = ViewBindings.findChildViewById(rootView, id);
      if (tvRealName == null) {
        break missingId;
      }

      id = R.id.tv_residence;
      TextView tvResidence = ViewBindings.findChildViewById(rootView, id);
      if (tvResidence == null) {
        break missingId;
      }

      id = R.id.tv_superviseHint;
      TextView tvSuperviseHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSuperviseHint == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the root is cast again for rootView, which
      // yields the same object as llPersonalInfo.
      return new ActivityPersonalInfoBinding((FrameLayout) rootView, civHeader, ivCamera,
          llPersonalInfo, rlAddress, rlFaceBook, rlMail, rlPhone, rlRealName, rlResidence,
          rlSelectAboutMe, rlSelectBirthday, rlSelectName, rlSelectPhoto, tvAboutMe, tvAddress,
          tvBirthday, tvFaceBook, tvHeaderName, tvMail, tvName, tvPhone, tvRealName, tvResidence,
          tvSuperviseHint);
    }
    // id still holds the last id tried, which is the one that was missing. For example, a layout
    // without tv_name reports "Missing required view with ID: cn.com.valbenia:id/tv_name".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException carrying the resource name; nothing here catches it,
    // so it reaches the caller of bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
