/*
 * Wraps fragment_personal_profile with typed fields for the profile's text rows, the optional and
 * other-contact blocks, the Facebook row with its icon, and the no-data stub. The inflate
 * overloads create the layout and pass its root to bind. bind resolves seventeen required children
 * in declaration order under a FrameLayout root. The first ID not found stops the lookups and
 * becomes an exception naming that resource; otherwise every field is non-null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.torrovo.R;

/**
 * Binding for fragment_personal_profile (the personal profile page: name, UID, verify status, sign, address, phone and
 * e-mail, Telegram and Facebook rows, and the stub of its retry view).
 */
public final class FragmentPersonalProfileBinding implements ViewBinding {
  /**
   * Private and reached through getRoot. Its FrameLayout type is why bind casts the root, which
   * throws ClassCastException for any other root type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvUid;

  @NonNull
  public final TextView tvVerifiedStatus;

  @NonNull
  public final TextView tvSignContent;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddress3;

  /**
   * layoutOptional, layoutOther and layoutFacebook are the only LinearLayout fields. Their IDs
   * must name a LinearLayout or subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout layoutOptional;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final LinearLayout layoutOther;

  @NonNull
  public final TextView tvTelegram;

  @NonNull
  public final LinearLayout layoutFacebook;

  /**
   * The only ImageView here. Like the other views, this class only finds it and never configures
   * it.
   */
  @NonNull
  public final ImageView ivFacebook;

  @NonNull
  public final TextView tvFacebook;

  /**
   * A ViewStub can be inflated once. Afterwards it is detached from the hierarchy, this field goes
   * stale, and a second inflate throws IllegalStateException.
   */
  @NonNull
  public final ViewStub vsNoData;

  private FragmentPersonalProfileBinding(@NonNull FrameLayout rootView, @NonNull TextView tvUsername, @NonNull TextView tvUid, @NonNull TextView tvVerifiedStatus, @NonNull TextView tvSignContent, @NonNull TextView tvCountry, @NonNull TextView tvBirthday, @NonNull TextView tvAddress, @NonNull TextView tvAddress3, @NonNull LinearLayout layoutOptional, @NonNull TextView tvPhone, @NonNull TextView tvEmail, @NonNull LinearLayout layoutOther, @NonNull TextView tvTelegram, @NonNull LinearLayout layoutFacebook, @NonNull ImageView ivFacebook, @NonNull TextView tvFacebook, @NonNull ViewStub vsNoData) {
    this.rootView = rootView;
    this.tvUsername = tvUsername;
    this.tvUid = tvUid;
    this.tvVerifiedStatus = tvVerifiedStatus;
    this.tvSignContent = tvSignContent;
    this.tvCountry = tvCountry;
    this.tvBirthday = tvBirthday;
    this.tvAddress = tvAddress;
    this.tvAddress3 = tvAddress3;
    this.layoutOptional = layoutOptional;
    this.tvPhone = tvPhone;
    this.tvEmail = tvEmail;
    this.layoutOther = layoutOther;
    this.tvTelegram = tvTelegram;
    this.layoutFacebook = layoutFacebook;
    this.ivFacebook = ivFacebook;
    this.tvFacebook = tvFacebook;
    this.vsNoData = vsNoData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent lets LayoutInflater create layout params of the parent's type.
    // Attaching by hand afterwards keeps the returned view this layout's own root, which bind
    // needs. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_personal_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalProfileBinding bind(@NonNull View rootView) {
    int id;
    // The seventeen lookups run in field order. The first null breaks out with id set to that
    // view's ID, and nothing after it is searched.
    missingId: {
      id = R.id.tvUsername;
      // findChildViewById searches below the root, so none of these IDs can match the root view
      // itself.
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.tvUid;
      TextView tvUid = ViewBindings.findChildViewById(rootView, id);
      if (tvUid == null) {
        break missingId;
      }

      id = R.id.tvVerifiedStatus;
      TextView tvVerifiedStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifiedStatus == null) {
        break missingId;
      }

      id = R.id.tvSignContent;
      TextView tvSignContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSignContent == null) {
        break missingId;
      }

      id = R.id.tvCountry;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tvBirthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAddress3;
      TextView tvAddress3 = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress3 == null) {
        break missingId;
      }

      id = R.id.layoutOptional;
      LinearLayout layoutOptional = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptional == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.layoutOther;
      LinearLayout layoutOther = ViewBindings.findChildViewById(rootView, id);
      if (layoutOther == null) {
        break missingId;
      }

      id = R.id.tvTelegram;
      TextView tvTelegram = ViewBindings.findChildViewById(rootView, id);
      if (tvTelegram == null) {
        break missingId;
      }

      id = R.id.layoutFacebook;
      LinearLayout layoutFacebook = ViewBindings.findChildViewById(rootView, id);
      if (layoutFacebook == null) {
        break missingId;
      }

      id = R.id.ivFacebook;
      ImageView ivFacebook = ViewBindings.findChildViewById(rootView, id);
      if (ivFacebook == null) {
        break missingId;
      }

      id = R.id.tvFacebook;
      TextView tvFacebook = ViewBindings.findChildViewById(rootView, id);
      if (tvFacebook == null) {
        break missingId;
      }

      id = R.id.vsNoData;
      ViewStub vsNoData = ViewBindings.findChildViewById(rootView, id);
      if (vsNoData == null) {
        break missingId;
      }

      // Reached only when every lookup above has found its view.
      return new FragmentPersonalProfileBinding((FrameLayout) rootView, tvUsername, tvUid, tvVerifiedStatus, tvSignContent, tvCountry, tvBirthday, tvAddress, tvAddress3, layoutOptional, tvPhone, tvEmail, layoutOther, tvTelegram, layoutFacebook, ivFacebook, tvFacebook, vsNoData);
    }
    // Resources.getResourceName gives the ID as package:type/name, so the message identifies which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
