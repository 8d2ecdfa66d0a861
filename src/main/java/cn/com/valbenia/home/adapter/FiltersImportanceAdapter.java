/*
 * Shows importance filter chips, each with its item's text and a selected or unselected style
 * taken from the item's flag. The unselected text color comes from the theme and is resolved once
 * when the adapter is built. Taps go to the registered listener with the row view, holder and
 * bind-time position.
 */
package cn.com.valbenia.home.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.valbenia.R;
import cn.com.valbenia.home.bean.filters.FiltersStarBean;

import java.util.List;

public class FiltersImportanceAdapter extends RecyclerView.Adapter<FiltersImportanceAdapter.FiltersImportanceViewHolder> {

    private Context mContext;

    private List<FiltersStarBean> mList;

    /**
     * Filled in the constructor from the theme's textColorMain attribute, with references
     * resolved. Its data field is then used directly as the unselected text color.
     */
    private TypedValue textColor = new TypedValue();

    public FiltersImportanceAdapter(Context context, List<FiltersStarBean> list) {
        this.mContext = context;
        this.mList = list;

        mContext.getTheme().resolveAttribute(R.attr.textColorMain, textColor, true);

    }

    @NonNull
    @Override
    public FiltersImportanceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_filters_importance, parent, false);
        return new FiltersImportanceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FiltersImportanceViewHolder holder, int position) {
        FiltersStarBean filtersStarBean = mList.get(position);

        holder.tvAll.setText(filtersStarBean.getContent());
        // Both branches reset color and background because holders are recycled between rows.
        if(filtersStarBean.isSelected()){
            holder.tvAll.setTextColor(mContext.getResources().getColor(R.color.blue_bfdcff));
            holder.tvAll.setBackgroundResource(R.drawable.shape_mainblue_r20);
        }else {
            holder.tvAll.setTextColor(textColor.data);
            holder.tvAll.setBackgroundResource(R.drawable.shape_whitefdfeff_r20);
        }

        // The captured position is from the last bind, so list changes need a notify call. No
        // handler is attached while the listener is null.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick(holder.itemView, holder, position);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        if(mList != null){
            return mList.size();
        }else {
            return 0;
        }
    }

    public class FiltersImportanceViewHolder extends RecyclerView.ViewHolder {
        TextView tvAll;

        public FiltersImportanceViewHolder(View view) {
            super(view);
            tvAll = (TextView) view.findViewById(R.id.tv_All);
        }
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, FiltersImportanceViewHolder holder, int position);
    }

}
