/*
 * Shows the chart periods as a row of views built from one layout. Each row reads its bean's name
 * and selected flag, shows the underline only on the selected item and hides the divider on the
 * last one. A tap reports the holder's current adapter position to the optional listener, and the
 * caller changes the selection and refreshes.
 */
package cn.com.valbenia.trade.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.valbenia.R;
import cn.com.valbenia.trade.bean.kchart.ChartTypeBean;

import java.util.List;

/**
 * The K-line periods in a row: each name, a mark under the chosen one, a divider between them; a
 * tap reports the position.
 */
public class ChartTypeRecyclerAdapter extends RecyclerView.Adapter<ChartTypeRecyclerAdapter.ChartTypeViewHolder> {

    private final Context mContext;
    /**
     * The caller's list is kept as it is, not copied, so later changes to it need a notify call to
     * appear.
     */
    private final List<ChartTypeBean> mList;
    private OnItemClickListener onItemClickListener;

    public ChartTypeRecyclerAdapter(Context mContext, List<ChartTypeBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public ChartTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChartTypeViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_recycler_kchart_type, parent, false));
    }

    @Override
    public void onBindViewHolder(final ChartTypeViewHolder holder, int position) {
        ChartTypeBean bean = mList.get(position);
        holder.tvKey2.setText(bean.getName());
        // The selected state of the text and the underline both follow the bean's selected flag,
        // so a row that is not selected keeps its space but hides the mark.
        holder.tvKey2.setSelected(bean.isSelected());
        holder.viewBottom.setVisibility(bean.isSelected() ? View.VISIBLE : View.INVISIBLE);
        // Only the last item loses its divider; GONE removes its space, while the underline uses
        // INVISIBLE and keeps its space.
        holder.rightView.setVisibility(position == mList.size() - 1 ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is read at tap time, so it stays correct after items move. It
                    // is RecyclerView.NO_POSITION (-1) when the item has been removed.
                    onItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never reached with a null list.
        return mList != null ? mList.size() : 0;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    static class ChartTypeViewHolder extends RecyclerView.ViewHolder {
        TextView tvKey2;
        View rightView;
        View viewBottom;

        ChartTypeViewHolder(View itemView) {
            super(itemView);
            tvKey2 = itemView.findViewById(R.id.tvKey2);
            rightView = itemView.findViewById(R.id.right_view);
            viewBottom = itemView.findViewById(R.id.view_bottom);
        }
    }
}
