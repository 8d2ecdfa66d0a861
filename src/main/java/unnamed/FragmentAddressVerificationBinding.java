/*
 * Holds typed references into an inflated fragment_address_verification tree: six text views, the
 * status message frame and three tier status images. inflate produces the tree and hands it to
 * bind, which finds each view by id in declaration order and passes them all to the private
 * constructor, so an instance exists only when all ten were found. A missing id ends bind with a
 * NullPointerException that carries the id's resource name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.torrovo.R;

/**
 * Binding for fragment_address_verification: the proof-of-address level's status texts, its verify
 * button, the tier status block and the help link.
 */
public final class FragmentAddressVerificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTierTitle;

  @NonNull
  public final TextView tvProofTitle;

  @NonNull
  public final TextView tvStatusDesc;

  @NonNull
  public final TextView tvLv3Verify;

  @NonNull
  public final FrameLayout flStatusMsg;

  /**
   * The three tier images are separate fields, one per tier, found independently; bind fails if
   * any one of them is absent.
   */
  @NonNull
  public final ImageView ivTier1Status;

  @NonNull
  public final ImageView ivTier2Status;

  @NonNull
  public final ImageView ivTier3Status;

  @NonNull
  public final TextView tvTierDesc;

  @NonNull
  public final TextView tvHelps;

  private FragmentAddressVerificationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTierTitle,
      @NonNull TextView tvProofTitle,
      @NonNull TextView tvStatusDesc,
      @NonNull TextView tvLv3Verify,
      @NonNull FrameLayout flStatusMsg,
      @NonNull ImageView ivTier1Status,
      @NonNull ImageView ivTier2Status,
      @NonNull ImageView ivTier3Status,
      @NonNull TextView tvTierDesc,
      @NonNull TextView tvHelps) {
    this.rootView = rootView;
    this.tvTierTitle = tvTierTitle;
    this.tvProofTitle = tvProofTitle;
    this.tvStatusDesc = tvStatusDesc;
    this.tvLv3Verify = tvLv3Verify;
    this.flStatusMsg = flStatusMsg;
    this.ivTier1Status = ivTier1Status;
    this.ivTier2Status = ivTier2Status;
    this.ivTier3Status = ivTier3Status;
    this.tvTierDesc = tvTierDesc;
    this.tvHelps = tvHelps;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddressVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching; the root's layout_ attributes are dropped
    // for lack of a parent to build LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for LayoutParams but never attaches there, so the next lines can
    // attach once; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_address_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddressVerificationBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup so that, on a break, it still names the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.tvTierTitle;
      TextView tvTierTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTierTitle == null) {
        break missingId;
      }
      id = R.id.tvProofTitle;
      TextView tvProofTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProofTitle == null) {
        break missingId;
      }
      id = R.id.tvStatusDesc;
      TextView tvStatusDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusDesc == null) {
        break missingId;
      }
      id = R.id.tvLv3Verify;
      TextView tvLv3Verify = ViewBindings.findChildViewById(rootView, id);
      if (tvLv3Verify == null) {
        break missingId;
      }
      id = R.id.flStatusMsg;
      // The generic findChildViewById infers the FrameLayout type; a view with this id of another
      // class would fail with ClassCastException here.
      FrameLayout flStatusMsg = ViewBindings.findChildViewById(rootView, id);
      if (flStatusMsg == null) {
        break missingId;
      }
      id = R.id.ivTier1Status;
      ImageView ivTier1Status = ViewBindings.findChildViewById(rootView, id);
      if (ivTier1Status == null) {
        break missingId;
      }
      id = R.id.ivTier2Status;
      ImageView ivTier2Status = ViewBindings.findChildViewById(rootView, id);
      if (ivTier2Status == null) {
        break missingId;
      }
      id = R.id.ivTier3Status;
      ImageView ivTier3Status = ViewBindings.findChildViewById(rootView, id);
      if (ivTier3Status == null) {
        break missingId;
      }
      id = R.id.tvTierDesc;
      TextView tvTierDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTierDesc == null) {
        break missingId;
      }
      id = R.id.tvHelps;
      TextView tvHelps = ViewBindings.findChildViewById(rootView, id);
      if (tvHelps == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the root cast assumes the layout's top element
      // is a LinearLayout.
      return new FragmentAddressVerificationBinding((LinearLayout) rootView, tvTierTitle, tvProofTitle, tvStatusDesc, tvLv3Verify, flStatusMsg, ivTier1Status, ivTier2Status, ivTier3Status, tvTierDesc, tvHelps);
    }
    // For a missing ivTier2Status, this resolves R.id.ivTier2Status to a name like
    // package:id/ivTier2Status for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
