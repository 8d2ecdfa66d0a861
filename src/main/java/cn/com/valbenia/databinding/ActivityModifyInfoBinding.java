/*
 * Exposes the views of activity_modify_info, rooted at a RelativeLayout, as final typed fields,
 * with the common title layout wrapped in a LayoutCommonTitleBinding. inflate creates the tree
 * without attaching it and defers to bind. bind finds each required child in a fixed order, binds
 * the title subtree as soon as its root is found, and builds the object only after every lookup
 * succeeds. Any missing view ends binding with a NullPointerException that names the first absent
 * ID.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class ActivityModifyInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etInputAboutMe;

  @NonNull
  public final EditText etInputName;

  @NonNull
  public final ImageView ivDeleteName;

  /**
   * A nested binding for the included title; that layout's children are reached through it, not
   * through fields of this class.
   */
  @NonNull
  public final LayoutCommonTitleBinding layoutTitle;

  @NonNull
  public final RelativeLayout llModifyAboutMe;

  @NonNull
  public final RelativeLayout rlModifyName;

  @NonNull
  public final TextView tvAboutLength;

  @NonNull
  public final TextView tvNickLength;

  @NonNull
  public final TextView tvSave;

  /**
   * Private; only bind calls it, after every reference has been found and checked.
   */
  private ActivityModifyInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etInputAboutMe, @NonNull EditText etInputName,
      @NonNull ImageView ivDeleteName, @NonNull LayoutCommonTitleBinding layoutTitle,
      @NonNull RelativeLayout llModifyAboutMe, @NonNull RelativeLayout rlModifyName,
      @NonNull TextView tvAboutLength, @NonNull TextView tvNickLength, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.etInputAboutMe = etInputAboutMe;
    this.etInputName = etInputName;
    this.ivDeleteName = ivDeleteName;
    this.layoutTitle = layoutTitle;
    this.llModifyAboutMe = llModifyAboutMe;
    this.rlModifyName = rlModifyName;
    this.tvAboutLength = tvAboutLength;
    this.tvNickLength = tvNickLength;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and attaches with addView only when asked, so bind gets the layout root
   * itself. attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ActivityModifyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_modify_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyInfoBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so a break leaves the failing ID here for the
    // message.
    int id;
    // Several IDs here contain underscores, such as et_InputAboutMe, while the matching fields
    // drop them, so lookups must use the R.id spelling, not the field name.
    missingId: {
      id = R.id.et_InputAboutMe;
      EditText etInputAboutMe = ViewBindings.findChildViewById(rootView, id);
      if (etInputAboutMe == null) {
        break missingId;
      }

      id = R.id.et_InputName;
      EditText etInputName = ViewBindings.findChildViewById(rootView, id);
      if (etInputName == null) {
        break missingId;
      }

      id = R.id.iv_DeleteName;
      ImageView ivDeleteName = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteName == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // Looked up as a plain View and wrapped only after the null check, so an absent title is
      // reported as layout_title.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The wrap runs before the remaining lookups, so it happens even if a later view turns out
      // to be missing.
      LayoutCommonTitleBinding binding_layoutTitle = LayoutCommonTitleBinding.bind(layoutTitle);

      id = R.id.ll_ModifyAboutMe;
      RelativeLayout llModifyAboutMe = ViewBindings.findChildViewById(rootView, id);
      if (llModifyAboutMe == null) {
        break missingId;
      }

      id = R.id.rl_ModifyName;
      RelativeLayout rlModifyName = ViewBindings.findChildViewById(rootView, id);
      if (rlModifyName == null) {
        break missingId;
      }

      id = R.id.tvAboutLength;
      TextView tvAboutLength = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutLength == null) {
        break missingId;
      }

      id = R.id.tvNickLength;
      TextView tvNickLength = ViewBindings.findChildViewById(rootView, id);
      if (tvNickLength == null) {
        break missingId;
      }

      id = R.id.tv_Save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The cast relies on the layout root being a RelativeLayout; argument order must match the
      // constructor, since several parameters share a type.
      return new ActivityModifyInfoBinding((RelativeLayout) rootView, etInputAboutMe, etInputName,
          ivDeleteName, binding_layoutTitle, llModifyAboutMe, rlModifyName, tvAboutLength,
          tvNickLength, tvSave);
    }
    // The resource name of the first missing ID makes the message point at the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
