/*
 * Builds the activity_demo_syn screen and keeps final, typed references to its RelativeLayout
 * root, one RecyclerView and four TextViews. Both inflate overloads create the view tree and hand
 * its root to bind. bind resolves each child by id and is the only caller of the private
 * constructor, so any returned instance has all five children present.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class ActivityDemoSynBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rcyAccountList;

  @NonNull
  public final TextView tvNewDemoAcount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleInfo;

  @NonNull
  public final TextView tvTopTip;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the four TextView
   * parameters share a type, so an argument swap in bind would still compile.
   */
  private ActivityDemoSynBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rcyAccountList, @NonNull TextView tvNewDemoAcount,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleInfo, @NonNull TextView tvTopTip) {
    this.rootView = rootView;
    this.rcyAccountList = rcyAccountList;
    this.tvNewDemoAcount = tvNewDemoAcount;
    this.tvTitle = tvTitle;
    this.tvTitleInfo = tvTitleInfo;
    this.tvTopTip = tvTopTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDemoSynBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is added to no view
    // group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDemoSynBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever the caller asks for, so the inflater uses parent only
    // for layout params; attaching happens in the step below.
    View root = inflater.inflate(R.layout.activity_demo_syn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDemoSynBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id into id before searching, so on the first null the break leaves id
    // naming the missing view and skips the remaining lookups.
    missingId: {
      id = R.id.rcy_account_list;
      RecyclerView rcyAccountList = ViewBindings.findChildViewById(rootView, id);
      if (rcyAccountList == null) {
        break missingId;
      }

      id = R.id.tvNewDemoAcount;
      TextView tvNewDemoAcount = ViewBindings.findChildViewById(rootView, id);
      if (tvNewDemoAcount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleInfo;
      TextView tvTitleInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleInfo == null) {
        break missingId;
      }

      id = R.id.tvTopTip;
      TextView tvTopTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTip == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityDemoSynBinding((RelativeLayout) rootView, rcyAccountList,
          tvNewDemoAcount, tvTitle, tvTitleInfo, tvTopTip);
    }
    // Example: if tvTitle is absent, the first two lookups succeed, id is left at R.id.tvTitle,
    // and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
