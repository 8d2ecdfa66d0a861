/*
 * Binds the four views of the publish-remind layout, whose root is a LinearLayout: an EditText, a
 * RelativeLayout row and two TextViews. inflate produces the layout and forwards its root to bind,
 * which finds the four ids in order and throws on the first missing one. Only bind builds
 * instances.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class ActivityPublishRemindBinding implements ViewBinding {
  /**
   * The root is a LinearLayout here, so getRoot also returns LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final RelativeLayout rlSelectTime;

  @NonNull
  public final TextView tvLengthLimit;

  @NonNull
  public final TextView tvTime;

  private ActivityPublishRemindBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput,
      @NonNull RelativeLayout rlSelectTime, @NonNull TextView tvLengthLimit,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.rlSelectTime = rlSelectTime;
    this.tvLengthLimit = tvLengthLimit;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root, which bind needs
    // to cast to LinearLayout.
    View root = inflater.inflate(R.layout.activity_publish_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishRemindBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.et_input;
      // Searched below the root only; the root LinearLayout itself is not a candidate for any of
      // these ids.
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.rl_SelectTime;
      RelativeLayout rlSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectTime == null) {
        break missingId;
      }

      id = R.id.tv_LengthLimit;
      TextView tvLengthLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLengthLimit == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Casting to LinearLayout requires the layout's root to be one. If tv_time were missing,
      // control would instead fall to the throw with id equal to R.id.tv_time.
      return new ActivityPublishRemindBinding((LinearLayout) rootView, etInput, rlSelectTime,
          tvLengthLimit, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
