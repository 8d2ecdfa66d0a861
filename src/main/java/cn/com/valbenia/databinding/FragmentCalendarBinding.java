/*
 * Binds the fragment_calendar layout: an included header, wrapped in its own
 * HeaderRecyclerCalendarBinding, and a MyRecyclerView, under a LinearLayout root. bind finds the
 * header view first, builds the nested binding from it, then finds the recycler. Any absent id
 * stops binding with a NullPointerException naming that id.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;
import cn.com.valbenia.common.view.MyRecyclerView;

public final class FragmentCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding rather than a view, so the header's own children are read through it.
   */
  @NonNull
  public final HeaderRecyclerCalendarBinding layoutHeader;

  @NonNull
  public final MyRecyclerView mRecyclerView;

  private FragmentCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderRecyclerCalendarBinding layoutHeader,
      @NonNull MyRecyclerView mRecyclerView) {
    this.rootView = rootView;
    this.layoutHeader = layoutHeader;
    this.mRecyclerView = mRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutHeader;
      // Found as a plain View because only its presence is checked here; the nested bind below is
      // given this view as its root.
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      // Runs before the recycler lookup, so anything this call throws comes ahead of a
      // missing-mRecyclerView error.
      HeaderRecyclerCalendarBinding binding_layoutHeader = HeaderRecyclerCalendarBinding.bind(layoutHeader);

      id = R.id.mRecyclerView;
      MyRecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      return new FragmentCalendarBinding((LinearLayout) rootView, binding_layoutHeader,
          mRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
