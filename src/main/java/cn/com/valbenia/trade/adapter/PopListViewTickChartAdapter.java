/*
 * Binds each period entry of the given list to one popup row: the name goes into tvKey2, and the
 * entry's selected flag drives both that text's selected state and the underline, so choosing
 * another period means changing the flags in the list and redrawing.
 */
package cn.com.valbenia.trade.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.valbenia.R;
import cn.com.valbenia.trade.bean.kchart.ChartTypeBean;

import java.util.List;

/**
 * The period switch list of the K-line (tick, 1 minute, …); the chosen period is marked.
 */
public class PopListViewTickChartAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<ChartTypeBean> mList;

    public PopListViewTickChartAdapter(Context mContext, List<ChartTypeBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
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
        // A recycled row is reused as it is; every view state is set again below, so nothing from
        // its previous entry carries over.
        View view = convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.item_recycler_kchart_type_weight, parent, false);
        ChartTypeBean bean = mList.get(position);
        TextView tvKey2 = view.findViewById(R.id.tvKey2);
        tvKey2.setText(bean.getName());
        tvKey2.setSelected(bean.isSelected());
        // INVISIBLE rather than GONE keeps the underline's space, so chosen and unchosen rows keep
        // the same height.
        view.findViewById(R.id.view_bottom).setVisibility(bean.isSelected() ? View.VISIBLE : View.INVISIBLE);
        view.findViewById(R.id.right_view).setVisibility(View.GONE);
        return view;
    }
}
