/*
 * Holds typed references to the views of the layout_order_volume layout, whose root is a
 * LinearLayout. Callers get an instance from either inflate overload, which inflates the layout
 * and hands its root to bind, or by calling bind on a view that already contains that hierarchy.
 * bind looks up ten required child views by ID and builds the binding only when every one is
 * found; otherwise it throws, naming the first ID that was absent. All references are final once
 * set, so an instance stays tied to the one hierarchy it was bound to.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class LayoutOrderVolumeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView ivHandCountDown;

  @NonNull
  public final ImageView ivHandCountUp;

  @NonNull
  public final LinearLayout llVolume;

  @NonNull
  public final TextView tvCountCenter;

  @NonNull
  public final TextView tvCountEnd;

  @NonNull
  public final TextView tvCountStart;

  @NonNull
  public final TextView tvOrderVolumeDesc;

  @NonNull
  public final TextView tvOrderVolumeRange;

  /**
   * Declared as an EditText rather than a TextView, so callers get the editable-text API on it
   * without a cast.
   */
  @NonNull
  public final EditText tvOrderVolumeValue;

  /**
   * Private, so every instance comes from bind, which passes only views it has already checked for
   * null.
   */
  private LayoutOrderVolumeBinding(@NonNull LinearLayout rootView,
      @NonNull Guideline guidelineStart, @NonNull ImageView ivHandCountDown,
      @NonNull ImageView ivHandCountUp, @NonNull LinearLayout llVolume, @NonNull TextView tvCountCenter,
      @NonNull TextView tvCountEnd, @NonNull TextView tvCountStart,
      @NonNull TextView tvOrderVolumeDesc, @NonNull TextView tvOrderVolumeRange,
      @NonNull EditText tvOrderVolumeValue) {
    this.rootView = rootView;
    this.guidelineStart = guidelineStart;
    this.ivHandCountDown = ivHandCountDown;
    this.ivHandCountUp = ivHandCountUp;
    this.llVolume = llVolume;
    this.tvCountCenter = tvCountCenter;
    this.tvCountEnd = tvCountEnd;
    this.tvCountStart = tvCountStart;
    this.tvOrderVolumeDesc = tvOrderVolumeDesc;
    this.tvOrderVolumeRange = tvOrderVolumeRange;
    this.tvOrderVolumeValue = tvOrderVolumeValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params for the root, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // left false here and done by addView below. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.layout_order_volume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderVolumeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its ID in id before searching, so when a break leaves this block, id still
    // holds the ID of the view that was not found. Lookups run in constructor-parameter order and
    // stop at the first miss.
    missingId: {
      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.ivHandCountDown;
      ImageView ivHandCountDown = ViewBindings.findChildViewById(rootView, id);
      if (ivHandCountDown == null) {
        break missingId;
      }

      id = R.id.ivHandCountUp;
      ImageView ivHandCountUp = ViewBindings.findChildViewById(rootView, id);
      if (ivHandCountUp == null) {
        break missingId;
      }

      id = R.id.llVolume;
      LinearLayout llVolume = ViewBindings.findChildViewById(rootView, id);
      if (llVolume == null) {
        break missingId;
      }

      id = R.id.tvCountCenter;
      TextView tvCountCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCountCenter == null) {
        break missingId;
      }

      id = R.id.tvCountEnd;
      TextView tvCountEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvCountEnd == null) {
        break missingId;
      }

      id = R.id.tvCountStart;
      TextView tvCountStart = ViewBindings.findChildViewById(rootView, id);
      if (tvCountStart == null) {
        break missingId;
      }

      id = R.id.tvOrderVolumeDesc;
      TextView tvOrderVolumeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderVolumeDesc == null) {
        break missingId;
      }

      id = R.id.tvOrderVolumeRange;
      TextView tvOrderVolumeRange = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderVolumeRange == null) {
        break missingId;
      }

      id = R.id.tvOrderVolumeValue;
      EditText tvOrderVolumeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderVolumeValue == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The cast requires the bound view to be a
      // LinearLayout; any other type throws ClassCastException.
      return new LayoutOrderVolumeBinding((LinearLayout) rootView, guidelineStart, ivHandCountDown,
          ivHandCountUp, llVolume, tvCountCenter, tvCountEnd, tvCountStart, tvOrderVolumeDesc,
          tvOrderVolumeRange, tvOrderVolumeValue);
    }
    // Example: if guidelineStart and ivHandCountDown are found but ivHandCountUp is not, the third
    // step breaks with id equal to R.id.ivHandCountUp, and the message ends with that ID's
    // resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
