/*
 * Renders client records as RecyclerView rows, one per IBClientsObj in the constructor's list. It
 * uses the item_ibclients_active layout and a holder class named IBClientsActiveViewHolder, which
 * finds the ten text views once per created row. Each bind reads the item's user and Mt4Users
 * objects and its own totals, then writes text into those views. The list is kept by reference and
 * the adapter makes no notify calls, so whoever changes the list must tell the adapter.
 */
package cn.com.valbenia.profile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.valbenia.R;
import cn.com.valbenia.common.utils.DataUtil;
import cn.com.valbenia.profile.bean.iBClients.IBClientsObj;

import java.util.List;

public class IBClientsInactiveAdapter extends RecyclerView.Adapter<IBClientsInactiveAdapter.IBClientsActiveViewHolder> {

    private Context mContext;
    /**
     * Stored as given; null means an empty list rather than an error, because getItemCount checks
     * for it.
     */
    private List<IBClientsObj> mList;
    /**
     * Null until setOnItemClickListener is called; rows already on screen only pick up a new
     * listener when they are bound again.
     */
    private OnItemClickListener onItemClickListener;

    public IBClientsInactiveAdapter(Context mContext, List<IBClientsObj> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }
    /**
     * Holds the looked-up text views so that onBindViewHolder only sets text and does no view
     * searches.
     */
    public class IBClientsActiveViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvTel;
        TextView tvEmail;
        TextView tvAccountCd;
        TextView tvCurrency;
        TextView tvProfit;
        TextView tvTotalLots;
        TextView tvTotalCommission;
        TextView tvBalance;
        TextView tvDays;

        public IBClientsActiveViewHolder(View view) {
            super(view);

            tvName =  view.findViewById(R.id.tv_Name);
            tvTel =  view.findViewById(R.id.tv_Tel);
            tvEmail =  view.findViewById(R.id.tv_Email);
            tvAccountCd =  view.findViewById(R.id.tv_AccountCd);
            tvCurrency =  view.findViewById(R.id.tv_Currency);
            tvProfit =  view.findViewById(R.id.tv_Profit);
            tvTotalLots =  view.findViewById(R.id.tv_TotalLots);
            tvTotalCommission =  view.findViewById(R.id.tv_TotalCommission);
            tvBalance =  view.findViewById(R.id.tv_Balance);
            tvDays =  view.findViewById(R.id.tv_Days);
        }

    }

    @Override
    public IBClientsActiveViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent for its layout params but not attached, because
        // RecyclerView adds it itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_ibclients_active, parent, false);
        return new IBClientsActiveViewHolder(view);
    }

    @Override
    public void onBindViewHolder(IBClientsActiveViewHolder holder, final int position) {
        // A null getUser() or getMt4Users() result on an item would throw here, so every item must
        // carry both objects.
        IBClientsObj data = mList.get(position);

        holder.tvName.setText(data.getUser().getReal_name());
        holder.tvTel.setText(data.getMt4Users().getPhone());
        holder.tvEmail.setText(data.getMt4Users().getEmail());
        holder.tvAccountCd.setText(data.getMt4Users().getLogin());
        holder.tvCurrency.setText(data.getMt4Users().getCurrency());
        // The four numeric columns share the DataUtil.format call with 2 and true, keeping their
        // display consistent with one another.
        holder.tvProfit.setText(DataUtil.format(data.getProfitCount(),2,true));
        holder.tvTotalLots.setText(DataUtil.format(data.getVolume(),2,true));
        holder.tvTotalCommission.setText(DataUtil.format(data.getPipCommission(),2,true));
        holder.tvBalance.setText(DataUtil.format(data.getMt4Users().getBalance(),2,true));
        // The count is concatenated with the fixed text "/7"; for example, 5 becomes 5/7.
        holder.tvDays.setText(data.getLoginCount() + "/7");

        // The position captured below is the one this bind received, and it is handed to the
        // listener unchanged on click.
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
        // A count of zero for a null list keeps RecyclerView from ever binding, so the mList.get
        // above is never called on null.
        return mList != null ? mList.size() : 0;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }
}
