/*
 * Binds activity_history_player, whose FrameLayout root holds a top bar, a landscape bar included
 * as its own layout, a NormalVideoView, full-screen controls, a chat RecyclerView and a LikeView.
 * bind resolves them in order, searches for the back icon and view counter inside the top bar
 * rather than the whole tree, and hands the included landscape bar to
 * LayoutLiveLandscapeBarBinding.bind before continuing. The first missing ID ends in a
 * NullPointerException; otherwise the private constructor receives every view plus the nested
 * binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.torrovo.R;
import cn.com.torrovo.signals.live.history.view.NormalVideoView;

/**
 * Binding for activity_history_player: the live-stream screen's top bar (back, viewers), its
 * full-screen bar, the video view, the full-screen button and mask, the chat list and the hearts.
 */
public final class ActivityHistoryPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout layoutTopBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvViews;

  /**
   * Holds the nested binding rather than the raw view, so the landscape bar's children are reached
   * through this field; it is built from the view found under R.id.layoutLandscapeBar.
   */
  @NonNull
  public final LayoutLiveLandscapeBarBinding layoutLandscapeBar;

  @NonNull
  public final NormalVideoView videoView;

  @NonNull
  public final ImageView ivFullScreen;

  @NonNull
  public final RecyclerView rvChat;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewFullScreenMask;

  @NonNull
  public final LikeView likeView;

  private ActivityHistoryPlayerBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout layoutTopBar,
      @NonNull ImageView ivBack, @NonNull TextView tvViews,
      @NonNull LayoutLiveLandscapeBarBinding layoutLandscapeBar, @NonNull NormalVideoView videoView,
      @NonNull ImageView ivFullScreen, @NonNull RecyclerView rvChat, @NonNull View viewFullScreenMask,
      @NonNull LikeView likeView) {
    this.rootView = rootView;
    this.layoutTopBar = layoutTopBar;
    this.ivBack = ivBack;
    this.tvViews = tvViews;
    this.layoutLandscapeBar = layoutLandscapeBar;
    this.videoView = videoView;
    this.ivFullScreen = ivFullScreen;
    this.rvChat = rvChat;
    this.viewFullScreenMask = viewFullScreenMask;
    this.likeView = likeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches manually after inflating, so bind gets the inflated FrameLayout even when a parent
    // is supplied; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_history_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryPlayerBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; the throw after the block reports whichever value it has when
    // a break occurs.
    int id;
    missingId: {
      id = R.id.layoutTopBar;
      LinearLayout layoutTopBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopBar == null) {
        break missingId;
      }
      id = R.id.ivBack;
      // Searched under layoutTopBar, not rootView, so ivBack must sit inside the top bar; an
      // ivBack elsewhere in the layout counts as missing.
      ImageView ivBack = ViewBindings.findChildViewById(layoutTopBar, id);
      if (ivBack == null) {
        break missingId;
      }
      id = R.id.tvViews;
      TextView tvViews = ViewBindings.findChildViewById(layoutTopBar, id);
      if (tvViews == null) {
        break missingId;
      }
      id = R.id.layoutLandscapeBar;
      View layoutLandscapeBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutLandscapeBar == null) {
        break missingId;
      }
      // Runs before videoView is looked up, so a failure inside the included layout surfaces
      // before any later view of this layout is checked.
      LayoutLiveLandscapeBarBinding binding_layoutLandscapeBar = LayoutLiveLandscapeBarBinding.bind(layoutLandscapeBar);
      id = R.id.videoView;
      NormalVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }
      id = R.id.ivFullScreen;
      ImageView ivFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullScreen == null) {
        break missingId;
      }
      id = R.id.rvChat;
      RecyclerView rvChat = ViewBindings.findChildViewById(rootView, id);
      if (rvChat == null) {
        break missingId;
      }
      id = R.id.viewFullScreenMask;
      View viewFullScreenMask = ViewBindings.findChildViewById(rootView, id);
      if (viewFullScreenMask == null) {
        break missingId;
      }
      id = R.id.likeView;
      LikeView likeView = ViewBindings.findChildViewById(rootView, id);
      if (likeView == null) {
        break missingId;
      }
      // The root is cast to FrameLayout, and the nested binding is passed in place of the raw
      // landscape-bar view.
      return new ActivityHistoryPlayerBinding((FrameLayout) rootView, layoutTopBar, ivBack, tvViews,
          binding_layoutLandscapeBar, videoView, ivFullScreen, rvChat, viewFullScreenMask, likeView);
    }
    // E.g. with no likeView in the layout, id is R.id.likeView here and the message ends in
    // ":id/likeView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
