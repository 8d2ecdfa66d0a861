/*
 * Shows one row per IBLevelObj, filled from the object's user part, its MT4 user part and its own
 * volume and pip commission values. The list reference passed to the constructor is displayed
 * directly. An optional listener set through setOnItemClickListener receives the tapped view and
 * its position.
 */
package cn.com.valbenia.profile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.valbenia.R;
import cn.com.valbenia.common.utils.DataUtil;
import cn.com.valbenia.profile.bean.iBLevel.IBLevelObj;

import java.util.List;

public class IBLevelRebatesAdapter extends RecyclerView.Adapter<IBLevelRebatesAdapter.IBLevelRebatesViewHolder> {

    private Context mContext;
    private List<IBLevelObj> mList;

    public IBLevelRebatesAdapter(Context context, List<IBLevelObj> list) {
        mContext = context;
        mList = list;
    }

    @NonNull
    @Override
    public IBLevelRebatesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_iblevel_rebates, parent, false);
        return new IBLevelRebatesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull IBLevelRebatesViewHolder holder, int position) {

        // getUser() and getMt4Users() are dereferenced with no checks, so every object in the list
        // needs both parts.
        IBLevelObj object = mList.get(position);

        holder.tvName.setText(object.getUser().getReal_name());
        holder.tvTel.setText(object.getMt4Users().getPhone());
        holder.tvEmail.setText(object.getMt4Users().getEmail());
        // The account cell joins the localized id label, a space and the MT4 login, so label text
        // L with login 1234 shows "L 1234".
        holder.tvAccountCd.setText(mContext.getString(R.string.id) + " " +object.getMt4Users().getLogin());
        holder.tvCurrency.setText(object.getMt4Users().getCurrency());
        // Every row shows the same rebates text, whatever the data holds.
        holder.tvAccountType.setText(mContext.getResources().getString(R.string.rebates));
        // Volume, pip commission and balance all go through DataUtil.format(value, 2, true), so
        // the three columns share one number style.
        holder.tvTotalLots.setText(DataUtil.format(object.getVolume(), 2, true));
        holder.tvTotalCommission.setText(DataUtil.format(object.getPipCommission(), 2, true));
        holder.tvBalance.setText(DataUtil.format(object.getMt4Users().getBalance(), 2, true));

        // The click handler is attached only if a listener exists when the row is bound, so a
        // listener set later reaches only rows bound after that.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is the index captured when the row was bound, not one read again at
                    // tap time.
                    onItemClickListener.onItemClick(view, position);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty list instead of failing.
        return mList != null ? mList.size() : 0;
    }

    public class IBLevelRebatesViewHolder extends RecyclerView.ViewHolder {

        TextView tvName;
        TextView tvTel;
        TextView tvEmail;
        TextView tvAccountCd;
        TextView tvCurrency;
        TextView tvAccountType;
        TextView tvTotalLots;
        TextView tvTotalCommission;
        TextView tvBalance;

        public IBLevelRebatesViewHolder(@NonNull View itemView) {
            super(itemView);

            tvName = itemView.findViewById(R.id.tv_Name);
            tvTel = itemView.findViewById(R.id.tv_Tel);
            tvEmail = itemView.findViewById(R.id.tv_Email);
            tvAccountCd = itemView.findViewById(R.id.tv_AccountCd);
            tvCurrency = itemView.findViewById(R.id.tv_Currency);
            tvAccountType = itemView.findViewById(R.id.tv_AccountType);
            tvTotalLots = itemView.findViewById(R.id.tv_TotalLots);
            tvTotalCommission = itemView.findViewById(R.id.tv_TotalCommission);
            tvBalance = itemView.findViewById(R.id.tv_Balance);
        }
    }

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
