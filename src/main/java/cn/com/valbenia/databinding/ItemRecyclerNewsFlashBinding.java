/*
 * Inflates or wraps the item_recycler_news_flash layout and exposes its ConstraintLayout root, a
 * nested RecyclerView and two TextViews. Each inflate path passes the new view to bind. bind finds
 * the three children in declaration order and either returns a fully filled instance or throws an
 * exception naming the missing id. No adapter, layout manager or text is set here, so callers must
 * configure the nested list and fill the text views after binding.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class ItemRecyclerNewsFlashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A RecyclerView inside a list item. Nothing in this type gives it an adapter or layout manager.
   */
  @NonNull
  public final RecyclerView imgRecyclerView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  private ItemRecyclerNewsFlashBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView imgRecyclerView, @NonNull TextView tvContent,
      @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.imgRecyclerView = imgRecyclerView;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerNewsFlashBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout_
    // attributes are not turned into params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerNewsFlashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recycler_news_flash, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerNewsFlashBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the most recent lookup, so the break reports img_recyclerView,
    // tv_content or tv_date, whichever is missing first.
    missingId: {
      id = R.id.img_recyclerView;
      RecyclerView imgRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (imgRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // Each field receives the exact object that the lookup found. The root cast fails if the
      // layout's top view is not a ConstraintLayout.
      return new ItemRecyclerNewsFlashBinding((ConstraintLayout) rootView, imgRecyclerView,
          tvContent, tvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown only after the resource name has been found, so the message names
    // the id rather than its number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
