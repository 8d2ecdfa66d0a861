/*
 * Renders IBLevelObj records as RecyclerView rows using the item_iblevel_clients layout, one row
 * per list entry. The holder finds nine text views once per row, and onBindViewHolder fills them
 * from the item's user, its Mt4Users data, its account type and its profit, volume and commission
 * totals. The account column chooses between a fixed string resource and an id-plus-login label,
 * depending on the account type. The list is held by reference without copying, and an optional
 * listener receives clicks with the row view and position.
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
import cn.com.valbenia.profile.bean.iBLevel.IBLevelObj;

import java.util.List;

public class IBLevelClientsAdapter extends RecyclerView.Adapter<IBLevelClientsAdapter.IBLevelClientsViewHolder> {

    private Context mContext;
    /**
     * Kept by reference; changes to it need an adapter notify call from the caller, and null gives
     * no rows.
     */
    private List<IBLevelObj> mList;
    private OnItemClickListener onItemClickListener;

    public IBLevelClientsAdapter(Context mContext, List<IBLevelObj> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }
    /**
     * Has no day-count column, so it holds nine cached text views rather than ten.
     */
    public class IBLevelClientsViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvTel;
        TextView tvEmail;
        TextView tvAccountCd;
        TextView tvCurrency;
        TextView tvProfit;
        TextView tvTotalLots;
        TextView tvTotalCommission;
        TextView tvBalance;

        public IBLevelClientsViewHolder(View view) {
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
        }

    }

    @Override
    public IBLevelClientsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false keeps the row unattached so RecyclerView can add it itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_iblevel_clients, parent, false);
        return new IBLevelClientsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(IBLevelClientsViewHolder holder, final int position) {
        // Each item needs non-null getUser(), getMt4Users() and getAccountMt4() results, because
        // all three are dereferenced below.
        IBLevelObj data = mList.get(position);

        holder.tvName.setText(data.getUser().getReal_name());
        holder.tvTel.setText(data.getMt4Users().getPhone());
        holder.tvEmail.setText(data.getMt4Users().getEmail());

        // account type 99 is shown as the copy trading main account
        if (data.getAccountMt4().getMt4AccountType() == 99) {
            holder.tvAccountCd.setText(mContext.getString(R.string.copy_trading_main));
        }else {
            // Builds the label from the R.string.id text, a space and the login; with login 1001
            // it reads as that string followed by " 1001".
            holder.tvAccountCd.setText(mContext.getString(R.string.id) + " " + data.getMt4Users().getLogin());
        }
        holder.tvCurrency.setText(data.getMt4Users().getCurrency());
        // Profit, lots, commission and balance share DataUtil.format with the arguments 2 and
        // true.
        holder.tvProfit.setText(DataUtil.format(data.getProfitCount(),2,true));
        holder.tvTotalLots.setText(DataUtil.format(data.getVolume(),2,true));
        holder.tvTotalCommission.setText(DataUtil.format(data.getPipCommission(),2,true));
        holder.tvBalance.setText(DataUtil.format(data.getMt4Users().getBalance(),2,true));


        // Rows bound before setOnItemClickListener is called get no handler until they are bound
        // again.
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
        // A null list reports zero rows, so onBindViewHolder and mList.get are never reached on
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
