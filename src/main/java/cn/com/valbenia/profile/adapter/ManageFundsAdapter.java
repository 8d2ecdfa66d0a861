/*
 * Lists fund-flow records with their action, a localized status, a coloured signed amount and
 * their time, and can narrow them by month or by date range through getFilter. Two list references
 * are kept: mFilterList is the full set that filtering reads, and mList is what is displayed,
 * which publishResults replaces with the filter output. updateList points both at a new list, so
 * new data drops any active filter. Only rows with action code "00" or "01" show an arrow and
 * reach the click listener.
 */
package cn.com.valbenia.profile.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.valbenia.R;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.common.greendao.dbUtils.UserInfoDetail;
import cn.com.valbenia.common.utils.DataUtil;
import cn.com.torrovo.data.depositcoupon.ManageFundsObjFundFlows;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ManageFundsAdapter extends RecyclerView.Adapter<ManageFundsAdapter.ManageFundsViewHolder> implements Filterable {

    Context mContext;
    /**
     * The rows currently displayed, which are either the full set or the latest filter result.
     */
    List<ManageFundsObjFundFlows> mList;
    /**
     * The full set that every filter pass starts from, so filters never compound.
     */
    List<ManageFundsObjFundFlows> mFilterList;
    UserInfoDetail userInfo;

    public ManageFundsAdapter(Context context, List<ManageFundsObjFundFlows> list) {
        mContext = context;
        mList = list;
        mFilterList = list;
        // User info is read from the database once, when the adapter is built.
        userInfo = DbManager.getInstance().getUserInfo();
    }

    @NonNull
    @Override
    public ManageFundsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_manage_funds,
                parent, false);
        return new ManageFundsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ManageFundsViewHolder holder, int position) {

        ManageFundsObjFundFlows objFlows = mList.get(position);

        // The first row hides its top divider, and every other row sets it back to visible because
        // holders are reused across positions.
        if(position==0){
            holder.vDivider.setVisibility(View.GONE);
        }else{
            holder.vDivider.setVisibility(View.VISIBLE);
        }

        holder.tvTitle.setText(objFlows.getAction());

        // The failure check runs first and ignores case, while "Success" is matched
        // case-sensitively anywhere in the status; any other status is shown as it comes.
        if(objFlows.getStatus().equalsIgnoreCase("payment failed")){
            holder.tvState.setText(mContext.getString(R.string.unsuccessful));
        }else if(objFlows.getStatus().contains("Success")){
            holder.tvState.setText(mContext.getString(R.string.successful));
        }else {
            holder.tvState.setText(objFlows.getStatus());
        }

        // Only a flag of exactly "-" turns the amount red; any other flag value turns it green.
        if (objFlows.getAmountflag().equals("-")){
            holder.tvMoney.setTextColor(ContextCompat.getColor(mContext,R.color.red_ee5253));
        }else {
            holder.tvMoney.setTextColor(ContextCompat.getColor(mContext,R.color.green_1dd1a1));
        }

        // The shown amount is the flag text followed by DataUtil.format(amount, 2, true).
        holder.tvMoney.setText(objFlows.getAmountflag() + DataUtil.format(objFlows.getAmount(),2, true));


        holder.tv_Date.setText(objFlows.getCreateTimeStr());

        // INVISIBLE rather than GONE keeps the arrow's space, so rows with and without it line up.
        if(TextUtils.equals(objFlows.getActionCode(), "00") || TextUtils.equals(objFlows.getActionCode(), "01")){
            holder.ivArrow.setVisibility(View.VISIBLE);
        }else{
            holder.ivArrow.setVisibility(View.INVISIBLE);
        }

        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(view -> {
                // The action-code test runs again at tap time, so rows without an arrow ignore
                // taps even though a handler is attached.
                if(TextUtils.equals(objFlows.getActionCode(), "00") || TextUtils.equals(objFlows.getActionCode(), "01")){
                    onItemClickListener.onItemClick(view, position, objFlows);
                }

            });
        }

    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults filterResults = new FilterResults();

                // An empty constraint returns the full set unchanged.
                String charString = charSequence.toString();
                if (charString == null || charString.length() == 0) {
                    filterResults.values = mFilterList;
                    filterResults.count = mFilterList != null ? mFilterList.size() : 0;
                } else {
                    List<ManageFundsObjFundFlows> filteredList = new ArrayList<>();
                    for (ManageFundsObjFundFlows data : mFilterList) {

                        // A constraint longer than 7 characters is read as a range: characters 0
                        // to 9 are the start day and 11 to 20 the end day, both in dd/MM/yyyy,
                        // with character 10 skipped as a separator. Shorter constraints use the
                        // month match below.
                        if (charString.length() > 7) {
                            // The first 10 characters of the record time are compared with each
                            // formatted day in the range, so a record matches only when it starts
                            // with a dd/MM/yyyy day.
                            String date = data.getCreateTimeStr().substring(0, 10);
                            String from = charString.substring(0,10);
                            String to = charString.substring(11,21);


                            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                            Calendar start = Calendar.getInstance();
                            try {
                                start.setTime(sdf.parse(from));

                                Calendar end = Calendar.getInstance();
                                end.setTime(sdf.parse(to));
                                // The end is moved one day later to form an exclusive bound, so
                                // the loop covers both end days: a range spanning three days runs
                                // the loop three times, comparing the record against each day.
                                // Each formatted day appears once, so a record is added at most
                                // once.
                                end.add(Calendar.DAY_OF_MONTH, 1);
                                String newDateStr = sdf.format(end.getTime());
                                Date rangeMax = sdf.parse(newDateStr);
                                while (start.getTime().before(rangeMax)) {
                                    // toUpperCase leaves digits and slashes as they are, so the
                                    // result equals the plain formatted day.
                                    String checkDate = sdf.format(start.getTime()).toUpperCase();
                                    start.add(Calendar.DAY_OF_MONTH, 1);
                                    if (date.equals(checkDate)) {
                                        filteredList.add(data);
                                    }
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                        } else {
                            // Characters 3 to 9 of the record time, the MM/yyyy part when it
                            // starts with dd/MM/yyyy, must equal the whole constraint.
                            if (data.getCreateTimeStr().substring(3,10).equals(charString)) {
                                filteredList.add(data);
                            }
                        }

                    }
                    filterResults.values = filteredList;
                    filterResults.count = filteredList.size();
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Only the displayed list is replaced; mFilterList keeps the full set for the next
                // filter pass.
                mList = (List<ManageFundsObjFundFlows>) results.values;
                notifyDataSetChanged();
            }

        };
    }


    /**
     * Resets both lists to the new data, which clears any filter applied earlier.
     */
    public void updateList(List<ManageFundsObjFundFlows> list) {
        mList = list;
        mFilterList = list;
        notifyDataSetChanged();
    }


    public class ManageFundsViewHolder extends RecyclerView.ViewHolder {

        LinearLayout layout;
        View vDivider;
        TextView tvTitle;
        TextView tvState;
        TextView tvMoney;
        TextView tv_Date;

        ImageView ivArrow;

        public ManageFundsViewHolder(@NonNull View itemView) {
            super(itemView);

            vDivider = itemView.findViewById(R.id.v_Divider);
            tvTitle = itemView.findViewById(R.id.tv_Title);
            tvState = itemView.findViewById(R.id.tv_State);
            tvMoney = itemView.findViewById(R.id.tv_Money);
            tv_Date = itemView.findViewById(R.id.tv_Date);
            layout = itemView.findViewById(R.id.layout);
            ivArrow = itemView.findViewById(R.id.iv_arrow);

        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, ManageFundsObjFundFlows objFlows);
    }

    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
