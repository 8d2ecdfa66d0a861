/*
 * Inflates item_video_details and gives typed access to its LinearLayout root, one ScaleImageView
 * and five TextViews. inflate creates the tree and passes it to bind. bind looks up the six views
 * in a fixed order and throws NullPointerException naming the first absent id. The private
 * constructor runs only after every lookup has succeeded. A binding therefore never holds a null
 * view, and it holds no state other than these references.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;
import cn.com.valbenia.common.view.ScaleImageView;

public final class ItemVideoDetailsBinding implements ViewBinding {
  /**
   * Returned as a LinearLayout by getRoot, so callers can use LinearLayout methods without
   * casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScaleImageView ivPhoto;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPlaying;

  @NonNull
  public final TextView tvRecordCount;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores references only; bind has already checked every argument for null before calling this.
   */
  private ItemVideoDetailsBinding(@NonNull LinearLayout rootView, @NonNull ScaleImageView ivPhoto,
      @NonNull TextView tvContent, @NonNull TextView tvPlaying, @NonNull TextView tvRecordCount,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.tvContent = tvContent;
    this.tvPlaying = tvPlaying;
    this.tvRecordCount = tvRecordCount;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static ItemVideoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root, which bind needs; if
    // parent is non-null, it supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.item_video_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.iv_Photo;
      // The ScaleImageView type is checked only through the assignment, so a view of another class
      // with this id would fail with ClassCastException rather than the missing-view report.
      ScaleImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tv_Content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_Playing;
      TextView tvPlaying = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaying == null) {
        break missingId;
      }

      id = R.id.tv_RecordCount;
      TextView tvRecordCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordCount == null) {
        break missingId;
      }

      id = R.id.tv_Time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Last lookup; reaching it means the first five views were all found.
      id = R.id.tv_Title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemVideoDetailsBinding((LinearLayout) rootView, ivPhoto, tvContent, tvPlaying,
          tvRecordCount, tvTime, tvTitle);
    }
    // For example, if tv_RecordCount is missing, iv_Photo, tv_Content and tv_Playing were found,
    // id holds R.id.tv_RecordCount, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
