// Stand-in for banner_library (cn.shequren.banner_library): not served by the registry; only the members this app calls.
package cn.shequren.banner_library.Holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** One banner page: the banner calls initView once after creating it, then updateUI for each item it shows. */
public abstract class FlexibleBannerHolder extends RecyclerView.ViewHolder {
    public FlexibleBannerHolder(View itemView) {
        super(itemView);
    }

    public abstract void initView(View itemView);

    public abstract void updateUI(Object data);
}
