/*
 * Shows country filter chips, drawing each one as selected or unselected from its item's flag. The
 * first row is labelled with the select-all text instead of its area name. A registered listener
 * receives each tap with the row view, holder and position. A selection change appears only after
 * the items are updated and the adapter is notified, since binding reads the flags.
 */
package cn.com.valbenia.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.valbenia.R;
import cn.com.valbenia.home.bean.filters.FiltersCountryObj;

import java.util.List;

public class FiltersCountryAdapter extends RecyclerView.Adapter<FiltersCountryAdapter.FiltersCountryViewHolder> {

    private Context mContext;

    private List<FiltersCountryObj> mList;

    public FiltersCountryAdapter(Context context, List<FiltersCountryObj> list) {
        this.mContext = context;
        this.mList = list;
    }

    @NonNull
    @Override
    public FiltersCountryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_filters_country, parent, false);
        return new FiltersCountryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FiltersCountryViewHolder holder, int position) {
        FiltersCountryObj filtersCountryObj = mList.get(position);
        // Both states set text color and background, since a recycled holder still carries the
        // previous row's look.
        if(filtersCountryObj.isSelected()){
            holder.tvAll.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.tvAll.setBackground(mContext.getResources().getDrawable(R.drawable.shape_mainblue_r185));
        }else {
            holder.tvAll.setTextColor(mContext.getResources().getColor(R.color.gray_232020));
            holder.tvAll.setBackground(mContext.getResources().getDrawable(R.drawable.shape_transbg_gray7c858a_r18));
        }
        // Row 0 is the select-all entry whatever its area name holds; every other row shows its
        // area name.
        switch (position) {
            case 0:
                holder.tvAll.setText(mContext.getResources().getString(R.string.select_all));
                break;
            default:
                holder.tvAll.setText(filtersCountryObj.getAreaName());
                break;
        }

        // The handler is replaced on each bind and passes the position captured then, so the
        // adapter must be notified after the list changes for taps to report current positions. A
        // listener set after binding has no effect until rows are rebound.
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
        // A null list gives zero rows instead of failing.
        if(mList != null){
            return mList.size();
        }else {
            return 0;
        }
    }

    public class FiltersCountryViewHolder extends RecyclerView.ViewHolder {
        TextView tvAll;

        public FiltersCountryViewHolder(View view) {
            super(view);
            tvAll = (TextView) view.findViewById(R.id.tv_All);
        }
    }

    private FiltersCountryAdapter.OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(FiltersCountryAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, FiltersCountryAdapter.FiltersCountryViewHolder holder, int position);
    }
    
}
