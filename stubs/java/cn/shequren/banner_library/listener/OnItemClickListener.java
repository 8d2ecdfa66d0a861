// Stand-in for banner_library (cn.shequren.banner_library): not served by the registry; only the members this app calls.
package cn.shequren.banner_library.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
