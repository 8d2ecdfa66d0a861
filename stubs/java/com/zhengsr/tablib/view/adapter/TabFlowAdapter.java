// Stand-in for FlowHelper tablib (com.zhengsr.tablib): not served by the registry; only the members this app calls.
package com.zhengsr.tablib.view.adapter;

import android.view.View;
import android.widget.TextView;

import java.util.List;

/** Makes one tab per item from the layout; bindView fills it in. */
public abstract class TabFlowAdapter<T> {
    private final int layoutId;
    private final List<T> data;

    public TabFlowAdapter(int layoutId, List<T> data) {
        this.layoutId = layoutId;
        this.data = data;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public abstract void bindView(View view, T data, int position);

    public void setText(View view, int viewId, String text) {
        TextView textView = view.findViewById(viewId);
        if (textView != null) {
            textView.setText(text);
        }
    }
}
