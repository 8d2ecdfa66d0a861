/*
 * Lists commission entries as RecyclerView rows, one per CommissionData.CommissionBean in the
 * constructor's list, using the item_ibcommission layout. Each row shows three values: the payment
 * date, the volume formatted through DataUtil.format, and the deposit amount. When the adapter is
 * built it also reads the current user info from the DbManager singleton. An optional click
 * listener receives the row view and position.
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
import cn.com.valbenia.profile.bean.CommissionData;

import java.util.List;

public class IBCommissionAdapter extends RecyclerView.Adapter<IBCommissionAdapter.IBCommissionViewHolder> {

    private Context mContext;
    private List<CommissionData.CommissionBean> mList;
    private OnItemClickListener onItemClickListener;
    /**
     * Read once in the constructor from DbManager.getInstance(); later changes to the stored user
     * are not picked up by this adapter.
     */
    UserInfoDetail userInfo;

    public IBCommissionAdapter(Context mContext, List<CommissionData.CommissionBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
        userInfo =  DbManager.getInstance().getUserInfo();
    }
    /**
     * Caches the three text views of a row at creation time so that binding only sets text.
     */
    public class IBCommissionViewHolder extends RecyclerView.ViewHolder {
        TextView tvTime;
        TextView tvVolume;
        TextView tvMoney;

        public IBCommissionViewHolder(View view) {
            super(view);

            tvTime =  view.findViewById(R.id.tv_Time);
            tvVolume =  view.findViewById(R.id.tv_Volume);
            tvMoney =  view.findViewById(R.id.tv_Money);
        }

    }

    @Override
    public IBCommissionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_ibcommission, parent, false);
        return new IBCommissionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(IBCommissionViewHolder holder, final int position) {
        CommissionData.CommissionBean data = mList.get(position);

        // The payment date is shown exactly as the bean returns it, with no parsing or
        // reformatting here.
        holder.tvTime.setText(data.getPaymentDate());
        // Only the volume goes through DataUtil.format (2, true); the other two columns are shown
        // as the bean returns them.
        holder.tvVolume.setText(DataUtil.format(data.getVolume(),2,true));
        holder.tvMoney.setText(data.getDepositAmount());

        // Only rows bound after setOnItemClickListener is called receive a click handler.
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
        // A null list counts as empty, so onBindViewHolder and its mList.get are never reached on
        // null.
        return mList != null ? mList.size() : 0;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }
}
