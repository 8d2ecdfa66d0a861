/*
 * Shows commission detail lines as RecyclerView rows, one per IBCommissionDetailsObjResultList
 * item, using the item_ibcommission_details layout. The constructor takes a query date string that
 * every row displays in its time column, next to each item's lots and commission. It also loads
 * the current user info from the DbManager singleton when it is constructed. Clicks are passed on
 * to an optional listener with the row view and position.
 */
package cn.com.valbenia.profile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.valbenia.R;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.common.greendao.dbUtils.UserInfoDetail;
import cn.com.valbenia.common.utils.DataUtil;
import cn.com.valbenia.profile.bean.iBCommissionDetails.IBCommissionDetailsObjResultList;

import java.util.List;

public class IBCommissionDetailsAdapter extends RecyclerView.Adapter<IBCommissionDetailsAdapter.IBCommissionDetailsViewHolder> {

    private Context mContext;
    private List<IBCommissionDetailsObjResultList> mList;
    private OnItemClickListener onItemClickListener;
    /**
     * Fetched once from DbManager.getInstance() in the constructor and kept for the adapter's
     * lifetime.
     */
    UserInfoDetail userInfo;
    /**
     * One value shared by all rows; showing a different date means building a new adapter, because
     * there is no setter.
     */
    private String queryDate;

    public IBCommissionDetailsAdapter(Context mContext, List<IBCommissionDetailsObjResultList> mList,String queryDate) {
        this.mContext = mContext;
        this.mList = mList;
        this.queryDate = queryDate;
        userInfo =  DbManager.getInstance().getUserInfo();
    }
    /**
     * Finds the three text views once per created row so that binding does no lookups.
     */
    public class IBCommissionDetailsViewHolder extends RecyclerView.ViewHolder {
        TextView tvTime;
        TextView tvVolume;
        TextView tvCommission;

        public IBCommissionDetailsViewHolder(View view) {
            super(view);

            tvTime =  view.findViewById(R.id.tv_Time);
            tvVolume =  view.findViewById(R.id.tv_Volume);
            tvCommission =  view.findViewById(R.id.tv_Commission);
        }

    }

    @Override
    public IBCommissionDetailsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent for layout params but not attached; RecyclerView attaches the
        // row.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_ibcommission_details, parent, false);
        return new IBCommissionDetailsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(IBCommissionDetailsViewHolder holder, final int position) {
        IBCommissionDetailsObjResultList data = mList.get(position);

        // The time column shows the adapter-wide query date, not a value from the item, so all
        // rows read the same.
        holder.tvTime.setText(queryDate);
        // Lots are formatted with DataUtil.format using 2 and true.
        holder.tvVolume.setText(DataUtil.format(data.getLots(),2,true));
        // The commission is shown as String.valueOf renders it, without the DataUtil formatting
        // used for lots.
        holder.tvCommission.setText(String.valueOf(data.getPipCommission()));

        // With no listener set, the row gets no click handler from this bind.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(v, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Zero for a null list means RecyclerView never binds, so mList.get never runs on null.
        return mList != null ? mList.size() : 0;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }
}
