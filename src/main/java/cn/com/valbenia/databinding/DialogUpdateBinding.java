/*
 * Keeps direct references to the views of the dialog_update layout. Callers either inflate the
 * layout through an inflate overload, which always ends in bind, or pass an already inflated root
 * to bind. bind finds every required child by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. Only when all eight are found does it
 * build the binding, whose final fields then never change.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class DialogUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included title layout, so the title's children are reached through this
   * field rather than looked up again.
   */
  @NonNull
  public final LayoutCommonTitleBinding layoutCommonTitle;

  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final TextView tvAboutTheUpdate;

  @NonNull
  public final TextView tvAboutTheUpdateDesc;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final TextView tvVersionName;

  private DialogUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutCommonTitleBinding layoutCommonTitle, @NonNull ScrollView svContent,
      @NonNull TextView tvAboutTheUpdate, @NonNull TextView tvAboutTheUpdateDesc,
      @NonNull TextView tvContent, @NonNull TextView tvDetails, @NonNull TextView tvUpdate,
      @NonNull TextView tvVersionName) {
    this.rootView = rootView;
    this.layoutCommonTitle = layoutCommonTitle;
    this.svContent = svContent;
    this.tvAboutTheUpdate = tvAboutTheUpdate;
    this.tvAboutTheUpdateDesc = tvAboutTheUpdateDesc;
    this.tvContent = tvContent;
    this.tvDetails = tvDetails;
    this.tvUpdate = tvUpdate;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the inflater returns the layout's own root while still using parent
    // for layout parameters; attaching here would return the parent instead, which bind cannot
    // use.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the shared error path after this block, with id still holding the
    // missing view's id. If tvContent and tvUpdate are both absent, tvContent is checked first and
    // is the one reported.
    missingId: {
      id = R.id.layout_common_title;
      View layoutCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommonTitle == null) {
        break missingId;
      }
      LayoutCommonTitleBinding binding_layoutCommonTitle = LayoutCommonTitleBinding.bind(layoutCommonTitle);

      id = R.id.svContent;
      ScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tvAboutTheUpdate;
      TextView tvAboutTheUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutTheUpdate == null) {
        break missingId;
      }

      id = R.id.tvAboutTheUpdateDesc;
      TextView tvAboutTheUpdateDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutTheUpdateDesc == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvUpdate;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.tvVersionName;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogUpdateBinding((ConstraintLayout) rootView, binding_layoutCommonTitle,
          svContent, tvAboutTheUpdate, tvAboutTheUpdateDesc, tvContent, tvDetails, tvUpdate,
          tvVersionName);
    }
    // getResourceName turns the number back into a package:id/name string, so the message ends in,
    // say, id/svContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
