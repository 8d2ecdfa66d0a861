/*
 * Binds the views of activity_manage_symbols, rooted at a LinearLayout, to final typed fields.
 * Both inflate overloads create the tree detached and hand its root to bind. bind resolves each
 * required ID in a fixed order and builds the instance only when none is missing. Otherwise it
 * throws a NullPointerException naming the first absent ID.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;
import cn.com.valbenia.common.view.MyRecyclerView;
import com.google.android.material.tabs.TabLayout;

/**
 * Implements ViewBinding, with getRoot narrowed to LinearLayout.
 */
public final class ActivityManageSymbolsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivSearch;

  /**
   * A Material Components TabLayout, so the layout must use that widget class, or a subclass,
   * under this ID.
   */
  @NonNull
  public final TabLayout mTabLayout;

  @NonNull
  public final RecyclerView onRecyclerView;

  @NonNull
  public final RelativeLayout rlInput;

  @NonNull
  public final TextView tvFooter;

  @NonNull
  public final TextView tvNoAssets;

  /**
   * Declared as MyRecyclerView while onRecyclerView is a plain RecyclerView; bind's assignments
   * enforce each declared type.
   */
  @NonNull
  public final MyRecyclerView unRecyclerView;

  /**
   * Private, because bind is its only caller and has already null-checked every argument.
   */
  private ActivityManageSymbolsBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput,
      @NonNull ImageView ivSearch, @NonNull TabLayout mTabLayout,
      @NonNull RecyclerView onRecyclerView, @NonNull RelativeLayout rlInput,
      @NonNull TextView tvFooter, @NonNull TextView tvNoAssets,
      @NonNull MyRecyclerView unRecyclerView) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivSearch = ivSearch;
    this.mTabLayout = mTabLayout;
    this.onRecyclerView = onRecyclerView;
    this.rlInput = rlInput;
    this.tvFooter = tvFooter;
    this.tvNoAssets = tvNoAssets;
    this.unRecyclerView = unRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageSymbolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params during inflation. When attachToParent is true, it also receives
   * the root through addView, so it must then be non-null. The root is never attached by the
   * inflater itself, so bind always receives the layout's own root.
   */
  @NonNull
  public static ActivityManageSymbolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_manage_symbols, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageSymbolsBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so that after a break it holds the failing lookup's ID for the
    // message.
    int id;
    // The first failed lookup breaks out of this block; views checked earlier win when several are
    // missing.
    missingId: {
      id = R.id.etInput;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.mTabLayout;
      TabLayout mTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTabLayout == null) {
        break missingId;
      }

      id = R.id.onRecyclerView;
      RecyclerView onRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (onRecyclerView == null) {
        break missingId;
      }

      id = R.id.rlInput;
      RelativeLayout rlInput = ViewBindings.findChildViewById(rootView, id);
      if (rlInput == null) {
        break missingId;
      }

      id = R.id.tvFooter;
      TextView tvFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvFooter == null) {
        break missingId;
      }

      id = R.id.tvNoAssets;
      TextView tvNoAssets = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAssets == null) {
        break missingId;
      }

      id = R.id.unRecyclerView;
      MyRecyclerView unRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (unRecyclerView == null) {
        break missingId;
      }

      // The cast relies on the layout's root element being a LinearLayout, matching the type
      // getRoot returns.
      return new ActivityManageSymbolsBinding((LinearLayout) rootView, etInput, ivSearch, mTabLayout,
          onRecyclerView, rlInput, tvFooter, tvNoAssets, unRecyclerView);
    }
    // Turns the numeric ID into its resource name, so the error names a layout entry rather than a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
