/*
 * Builds the activity_fans_and_watch screen, a ConstraintLayout root, and keeps final, typed
 * references to a TabVpFlowLayout, a ViewPager2 and a binding for an included title layout.
 * inflate creates the view tree and hands its root to bind. bind finds each child by id, wraps the
 * include in LayoutCommonTitleBinding, and is the only caller of the private constructor, so no
 * field of a returned instance is null.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.com.valbenia.R;

import com.zhengsr.tablib.view.flow.TabVpFlowLayout;

public final class ActivityFansAndWatchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabVpFlowLayout fansLabelFlow;

  @NonNull
  public final ViewPager2 fansViewPager;

  /**
   * Holds the included title layout as a LayoutCommonTitleBinding rather than a View, so its
   * children are reached through this binding.
   */
  @NonNull
  public final LayoutCommonTitleBinding title;

  private ActivityFansAndWatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabVpFlowLayout fansLabelFlow, @NonNull ViewPager2 fansViewPager,
      @NonNull LayoutCommonTitleBinding title) {
    this.rootView = rootView;
    this.fansLabelFlow = fansLabelFlow;
    this.fansViewPager = fansViewPager;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFansAndWatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFansAndWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent is used only for layout params; the next step
    // attaches the root only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_fans_and_watch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFansAndWatchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before searching, so on the first null the break leaves id naming that
    // view and skips the later lookups.
    missingId: {
      id = R.id.fansLabelFlow;
      TabVpFlowLayout fansLabelFlow = ViewBindings.findChildViewById(rootView, id);
      if (fansLabelFlow == null) {
        break missingId;
      }

      id = R.id.fansViewPager;
      ViewPager2 fansViewPager = ViewBindings.findChildViewById(rootView, id);
      if (fansViewPager == null) {
        break missingId;
      }

      id = R.id.title;
      // The include is found as a plain View and only then wrapped, so a missing include is
      // reported by this method's own exception.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Runs only after the include is found; an exception from LayoutCommonTitleBinding.bind is
      // not caught here.
      LayoutCommonTitleBinding binding_title = LayoutCommonTitleBinding.bind(title);

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityFansAndWatchBinding((ConstraintLayout) rootView, fansLabelFlow,
          fansViewPager, binding_title);
    }
    // Example: if the title include is missing, both earlier lookups succeed, id stays at
    // R.id.title, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
