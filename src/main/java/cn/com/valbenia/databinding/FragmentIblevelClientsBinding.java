/*
 * Gives typed, non-null access to the four named child views of the fragment_iblevel_clients
 * layout. Either inflate overload builds the tree and passes its root to bind. bind looks each
 * child up in a fixed order and builds the holder only after all four are found. If any child is
 * absent, bind throws instead, naming the id it could not find.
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
import cn.com.valbenia.common.view.MyRecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentIblevelClientsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEmptyClients;

  @NonNull
  public final MyRecyclerView mRecyclerViewClients;

  @NonNull
  public final SmartRefreshLayout mRefreshLayoutClients;

  @NonNull
  public final TextView tvListviewFooter;

  private FragmentIblevelClientsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llEmptyClients, @NonNull MyRecyclerView mRecyclerViewClients,
      @NonNull SmartRefreshLayout mRefreshLayoutClients, @NonNull TextView tvListviewFooter) {
    this.rootView = rootView;
    this.llEmptyClients = llEmptyClients;
    this.mRecyclerViewClients = mRecyclerViewClients;
    this.mRefreshLayoutClients = mRefreshLayoutClients;
    this.tvListviewFooter = tvListviewFooter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIblevelClientsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIblevelClientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it; attaching stays false here
    // and is done below by hand, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_iblevel_clients, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIblevelClientsBinding bind(@NonNull View rootView) {
    int id;
    // id is set just before each lookup, so after a break it still holds the failing id; if
    // mRecyclerViewClients is absent, the message ends with a name of the form
    // package:id/mRecyclerViewClients.
    missingId: {
      id = R.id.llEmptyClients;
      LinearLayout llEmptyClients = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyClients == null) {
        break missingId;
      }

      id = R.id.mRecyclerViewClients;
      MyRecyclerView mRecyclerViewClients = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerViewClients == null) {
        break missingId;
      }

      id = R.id.mRefreshLayoutClients;
      SmartRefreshLayout mRefreshLayoutClients = ViewBindings.findChildViewById(rootView, id);
      if (mRefreshLayoutClients == null) {
        break missingId;
      }

      id = R.id.tvListviewFooter;
      TextView tvListviewFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvListviewFooter == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // fails here with ClassCastException.
      return new FragmentIblevelClientsBinding((LinearLayout) rootView, llEmptyClients,
          mRecyclerViewClients, mRefreshLayoutClients, tvListviewFooter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
