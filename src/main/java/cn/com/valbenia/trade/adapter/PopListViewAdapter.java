/*
 * Lists the chart type names for a popup, one row per string from the weighted type layout. A row
 * whose name equals selectName gets the selected text state and the underline; the divider is
 * hidden on every row. The selection is fixed at construction, so changing it requires a new
 * adapter.
 */
package cn.com.valbenia.trade.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.valbenia.R;

import java.util.List;

/**
 * The chart-type switch list of the K-line (main or sub chart indicators); the current one is
 * marked.
 */
public class PopListViewAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<String> mList;
    private final String selectName;

    public PopListViewAdapter(Context mContext, List<String> mList, String selectName) {
        this.mContext = mContext;
        this.mList = mList;
        this.selectName = selectName;
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is, and every view state is set again below so that no
        // old state remains.
        View view = convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.item_recycler_kchart_type_weight, parent, false);
        String name = mList.get(position);
        // The match is by string equality, so if the list holds duplicate names, each copy is
        // marked, and a null selectName marks none.
        boolean selected = name.equals(selectName);
        TextView tvKey2 = view.findViewById(R.id.tvKey2);
        tvKey2.setText(name);
        tvKey2.setSelected(selected);
        view.findViewById(R.id.view_bottom).setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        // Unlike the row adapter, this list hides every divider, including the one between rows.
        view.findViewById(R.id.right_view).setVisibility(View.GONE);
        return view;
    }
}
