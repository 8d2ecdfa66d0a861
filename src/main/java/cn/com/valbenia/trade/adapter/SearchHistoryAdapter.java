/*
 * Inflates one history row per entry of the list it was given and routes every tap through one
 * optional listener; the list is kept by reference, so a caller who changes it must also notify
 * the adapter.
 */
package cn.com.valbenia.trade.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.valbenia.R;
import cn.com.valbenia.trade.bean.search.SearchObjProducts;

import java.util.List;

/**
 * The search history: each row shows the product name; the listener gets the delete icon as the
 * view when it is tapped, the row otherwise.
 */
public class SearchHistoryAdapter extends RecyclerView.Adapter<SearchHistoryAdapter.SearchHistoryViewHolder> {

    private Context mContext;
    private List<SearchObjProducts> mList;
    /**
     * Set after construction through setOnItemClickListener and read at tap time, so it may be
     * attached or replaced after rows are bound.
     */
    private OnItemClickListener onItemClickListener;

    public SearchHistoryAdapter(Context mContext, List<SearchObjProducts> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public SearchHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_search_history, parent, false);
        return new SearchHistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SearchHistoryViewHolder holder, int position) {
        holder.tvProductName.setText(mList.get(position).getProdName());
        // One listener serves both the row and its delete icon; the receiver tells the two apart
        // by the view it is handed, for example by comparing its id with R.id.ivDelete.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // getAdapterPosition is read at tap time instead of capturing position, so it
                    // follows items that moved since binding; RecyclerView reports NO_POSITION
                    // (-1) while the row is being removed.
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        };
        holder.itemView.setOnClickListener(listener);
        holder.ivDelete.setOnClickListener(listener);
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public class SearchHistoryViewHolder extends RecyclerView.ViewHolder {
        ImageView ivDelete;
        TextView tvProductName;

        public SearchHistoryViewHolder(View itemView) {
            super(itemView);
            ivDelete = itemView.findViewById(R.id.ivDelete);
            tvProductName = itemView.findViewById(R.id.tv_ProductName);
        }
    }
}
