// Stand-in for banner_library (cn.shequren.banner_library): not served by the registry; only the members this app calls.
package cn.shequren.banner_library.Holder;

import android.view.ViewGroup;

/** Makes the banner's pages. */
public interface ItmeBuildImpi {
    FlexibleBannerHolder createViewHolder(ViewGroup parent, int viewType);

    int getItemViewType(Object data);
}
