/*
 * Shows each product found by a search with its favourite star, and sends taps on the row or the
 * star to one listener with the row's current position. refreshList swaps in a new result list and
 * rebinds every row, which is also how a changed addOptional flag reaches the star.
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
 * Search results: the product name and a favourite star (filled when it is on the watch list);
 * the listener gets the star as the view when it is tapped, the row otherwise.
 */
public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.SearchResultViewHolder> {

    private Context mContext;
    /**
     * Replaced wholesale by refreshList; a null list shows zero rows because getItemCount checks
     * for it.
     */
    private List<SearchObjProducts> mList;
    private OnItemClickListener onItemClickListener;

    public SearchResultAdapter(Context mContext, List<SearchObjProducts> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    public void refreshList(List<SearchObjProducts> list) {
        this.mList = list;
        // notifyDataSetChanged rebinds all visible rows, since the new list may differ from the
        // old one in both size and content.
        notifyDataSetChanged();
    }

    @Override
    public SearchResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_search_result, parent, false);
        return new SearchResultViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SearchResultViewHolder holder, int position) {
        SearchObjProducts data = mList.get(position);
        holder.tvProductName.setText(data.getProdName());
        // The star is set on every bind in both states, so a recycled row never keeps the star of
        // its previous product.
        holder.ivFavourite.setImageResource(data.isAddOptional() ? R.drawable.icon_favourite_select : R.drawable.icon_favourite_unselect);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The receiver tells a star tap from a row tap by the view it is passed,
                    // ivFavourite or itemView; the position is read now, so it reflects moves
                    // since binding.
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        };
        holder.itemView.setOnClickListener(listener);
        holder.ivFavourite.setOnClickListener(listener);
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

    public class SearchResultViewHolder extends RecyclerView.ViewHolder {
        ImageView ivFavourite;
        TextView tvProductName;

        public SearchResultViewHolder(View itemView) {
            super(itemView);
            ivFavourite = itemView.findViewById(R.id.ivFavourite);
            tvProductName = itemView.findViewById(R.id.tv_ProductName);
        }
    }
}
