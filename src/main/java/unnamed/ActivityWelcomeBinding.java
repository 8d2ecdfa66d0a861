/*
 * Inflates or wraps activity_welcome and checks that its pager and two text buttons exist before
 * handing them out as final fields, with the RelativeLayout root kept private behind getRoot.
 * Lookups run in the order viewPager, startButton, skipButton and stop at the first one missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.com.torrovo.R;

/**
 * Binding for activity_welcome as the T intro reads it: the page pager and the start and skip
 * buttons.
 */
public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TextView startButton;

  @NonNull
  public final TextView skipButton;

  /**
   * Private, so bind is the only way to an instance and every field comes from a successful
   * lookup.
   */
  private ActivityWelcomeBinding(@NonNull RelativeLayout rootView, @NonNull ViewPager2 viewPager,
      @NonNull TextView startButton, @NonNull TextView skipButton) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.startButton = startButton;
    this.skipButton = skipButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation. The addView below attaches the
    // root only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    int id;
    // Each missing view breaks out of this block with id still holding its own id, which the
    // exception message then turns into a name.
    missingId: {
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.startButton;
      TextView startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.skipButton;
      TextView skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      return new ActivityWelcomeBinding((RelativeLayout) rootView, viewPager, startButton, skipButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
