/*
 * Binds the item_home_myattention layout. Its LinearLayout root must contain a RecyclerView with
 * id attention_recyclerView and a TextView with id tv_attentionMore. inflate builds the tree and
 * bind checks both children in that order. bind throws with the first missing id or returns an
 * instance holding both.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class ItemHomeMyattentionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView attentionRecyclerView;

  @NonNull
  public final TextView tvAttentionMore;

  private ItemHomeMyattentionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView attentionRecyclerView, @NonNull TextView tvAttentionMore) {
    this.rootView = rootView;
    this.attentionRecyclerView = attentionRecyclerView;
    this.tvAttentionMore = tvAttentionMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeMyattentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMyattentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the inflater returns the layout root for bind. A true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_home_myattention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeMyattentionBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks to the code after the block, and id then holds that view's id. If both
    // are absent, attention_recyclerView is reported because it is checked first.
    missingId: {
      id = R.id.attention_recyclerView;
      // Assigning to RecyclerView casts the found view, so a non-RecyclerView carrying this id
      // throws ClassCastException.
      RecyclerView attentionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (attentionRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_attentionMore;
      TextView tvAttentionMore = ViewBindings.findChildViewById(rootView, id);
      if (tvAttentionMore == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups succeed.
      return new ItemHomeMyattentionBinding((LinearLayout) rootView, attentionRecyclerView,
          tvAttentionMore);
    }
    // For example, a missing tv_attentionMore yields the message Missing required view with ID:
    // cn.com.valbenia:id/tv_attentionMore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
