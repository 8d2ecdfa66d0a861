/*
 * Binds header_community_search, holding the root ConstraintLayout and six children, among them an
 * EditText and a child typed as View. All creation goes through bind, which resolves every child
 * by id and returns an instance only when none is missing. As a result, each public field is
 * non-null for the object's whole life.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class HeaderCommunitySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkBoxHighlight;

  @NonNull
  public final TextView nickName;

  /**
   * Typed as EditText, so the view found under this id must be an EditText or a subclass; a view
   * of another type fails with ClassCastException when bind assigns it.
   */
  @NonNull
  public final EditText search;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final TextView selectText;

  @NonNull
  public final View view;

  private HeaderCommunitySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkBoxHighlight, @NonNull TextView nickName, @NonNull EditText search,
      @NonNull ImageView searchIcon, @NonNull TextView selectText, @NonNull View view) {
    this.rootView = rootView;
    this.checkBoxHighlight = checkBoxHighlight;
    this.nickName = nickName;
    this.search = search;
    this.searchIcon = searchIcon;
    this.selectText = selectText;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderCommunitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderCommunitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflation rather than by the inflater, so the
    // return value is always this layout's root; parent must be non-null when the flag is true.
    View root = inflater.inflate(R.layout.header_community_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderCommunitySearchBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups matters only for the error: the first absent child, from
    // checkBoxHighlight through view, is the one named.
    missingId: {
      id = R.id.checkBoxHighlight;
      ImageView checkBoxHighlight = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxHighlight == null) {
        break missingId;
      }

      id = R.id.nickName;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchIcon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.selectText;
      TextView selectText = ViewBindings.findChildViewById(rootView, id);
      if (selectText == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only after all six children were found; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new HeaderCommunitySearchBinding((ConstraintLayout) rootView, checkBoxHighlight,
          nickName, search, searchIcon, selectText, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
