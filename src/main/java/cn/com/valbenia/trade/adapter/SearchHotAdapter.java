/*
 * Shows each hot symbol string as one row and reports a tapped row's current position through an
 * optional listener; the caller reads the string from its own list at that position.
 */
package cn.com.valbenia.trade.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.valbenia.R;

import java.util.List;

/**
 * The hot symbols offered before anything is typed.
 */
public class SearchHotAdapter extends RecyclerView.Adapter<SearchHotAdapter.SearchHotViewHolder> {

    private Context mContext;
    /**
     * Held by reference and never replaced here; changes the caller makes show only after it
     * notifies the adapter.
     */
    private List<String> mList;
    private OnItemClickListener onItemClickListener;

    public SearchHotAdapter(Context mContext, List<String> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public SearchHotViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_search_hot, parent, false);
        return new SearchHotViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SearchHotViewHolder holder, int position) {
        holder.tvProductName.setText(mList.get(position));
        // A new click listener is set on each bind and replaces the one a recycled row carried, so
        // a tap always reports the row's present entry.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is taken at tap time; it can be NO_POSITION (-1) while the row
                    // is being removed, and nothing is called when no listener is set.
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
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

    public class SearchHotViewHolder extends RecyclerView.ViewHolder {
        TextView tvProductName;

        public SearchHotViewHolder(View itemView) {
            super(itemView);
            tvProductName = itemView.findViewById(R.id.tvProductName);
        }
    }
}
