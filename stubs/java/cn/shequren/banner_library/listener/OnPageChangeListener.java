// Stand-in for banner_library (cn.shequren.banner_library): not served by the registry; only the members this app calls.
package cn.shequren.banner_library.listener;

import androidx.recyclerview.widget.RecyclerView;

public interface OnPageChangeListener {
    void onScrolled(RecyclerView recyclerView, int dx, int dy);

    void onPageSelected(int index);

    void onScrollStateChanged(RecyclerView recyclerView, int newState);
}
