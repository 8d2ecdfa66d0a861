/*
 * Binds the item_artificial_service layout, a LinearLayout root with seven named children: two
 * panels, two avatars, two side messages and a system message. The inflate overloads create the
 * view and pass it to bind. bind resolves all seven children in field order and builds the binding
 * only when each one is present. The first missing child stops the search, and its resource name
 * goes into a NullPointerException.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemArtificialServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView leftAvatar;

  @NonNull
  public final TextView leftMessage;

  @NonNull
  public final RelativeLayout leftPanel;

  /**
   * Typed as CircleImageView from the de.hdodenhof library, unlike the plain ImageView on the
   * left. The layout must therefore declare that class for the lookup result to be assignable.
   */
  @NonNull
  public final CircleImageView rightAvatar;

  @NonNull
  public final TextView rightMessage;

  @NonNull
  public final RelativeLayout rightPanel;

  @NonNull
  public final TextView systemMessage;

  private ItemArtificialServiceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView leftAvatar, @NonNull TextView leftMessage,
      @NonNull RelativeLayout leftPanel, @NonNull CircleImageView rightAvatar,
      @NonNull TextView rightMessage, @NonNull RelativeLayout rightPanel,
      @NonNull TextView systemMessage) {
    this.rootView = rootView;
    this.leftAvatar = leftAvatar;
    this.leftMessage = leftMessage;
    this.leftPanel = leftPanel;
    this.rightAvatar = rightAvatar;
    this.rightMessage = rightMessage;
    this.rightPanel = rightPanel;
    this.systemMessage = systemMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArtificialServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArtificialServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, the parent only provides layout params during inflation. attachToParent true
    // calls addView on it afterwards, so the parent must then be non-null.
    View root = inflater.inflate(R.layout.item_artificial_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArtificialServiceBinding bind(@NonNull View rootView) {
    // id is updated before each of the seven lookups, so after a break it holds the id of the
    // first child not found.
    int id;
    // Lookups run in a fixed order: leftAvatar, leftMessage, leftPanel, rightAvatar, rightMessage,
    // rightPanel, systemMessage. If leftPanel is absent, for example, the block exits at that
    // check and the last four are never searched. The error then names leftPanel even if others
    // are missing too.
    missingId: {
      id = R.id.leftAvatar;
      ImageView leftAvatar = ViewBindings.findChildViewById(rootView, id);
      if (leftAvatar == null) {
        break missingId;
      }

      id = R.id.leftMessage;
      TextView leftMessage = ViewBindings.findChildViewById(rootView, id);
      if (leftMessage == null) {
        break missingId;
      }

      id = R.id.leftPanel;
      RelativeLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = R.id.rightAvatar;
      // The lookup result is cast to the declared type, so a view with this id that is not a
      // CircleImageView throws ClassCastException rather than breaking out of the block.
      CircleImageView rightAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rightAvatar == null) {
        break missingId;
      }

      id = R.id.rightMessage;
      TextView rightMessage = ViewBindings.findChildViewById(rootView, id);
      if (rightMessage == null) {
        break missingId;
      }

      id = R.id.rightPanel;
      RelativeLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      id = R.id.systemMessage;
      TextView systemMessage = ViewBindings.findChildViewById(rootView, id);
      if (systemMessage == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root must be a LinearLayout for this
      // cast.
      return new ItemArtificialServiceBinding((LinearLayout) rootView, leftAvatar, leftMessage,
          leftPanel, rightAvatar, rightMessage, rightPanel, systemMessage);
    }
    // Resolves the recorded id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
