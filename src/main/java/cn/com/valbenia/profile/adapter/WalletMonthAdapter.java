/*
 * Shows a list of strings as fixed-size labels and highlights at most one of them. mCheckPosition
 * holds the highlighted index and is set either by a tap on a row or by refreshData. Each change
 * redraws every row so the old highlight is cleared. A tap reaches the click listener before the
 * highlight moves.
 */
package cn.com.valbenia.profile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.valbenia.R;
import cn.com.valbenia.common.utils.AttrResourceUtil;
import cn.com.valbenia.common.utils.ScreenUtil;

import java.util.List;

public class WalletMonthAdapter extends RecyclerView.Adapter<WalletMonthAdapter.ViewHolder> {

    private Context mContext;
    private List<String> mList;
    /**
     * The value -1 matches no index, so no row starts highlighted.
     */
    private int mCheckPosition = -1;    // 用于记录用户选择

    public WalletMonthAdapter(Context context, List<String> list) {
        mContext = context;
        mList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_month, parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        String date = mList.get(position);

        holder.tv_month.setText(date);

        // The cast needs tv_month to sit inside a LinearLayout. Each bind sets the size to 60 by
        // 36 dp through ScreenUtil.dip2px, while the start margin of 20 is used as raw pixels.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.tv_month.getLayoutParams();
        layoutParams.width =  ScreenUtil.dip2px(mContext,60);
        layoutParams.height = ScreenUtil.dip2px(mContext,36);
        layoutParams.setMarginStart(20);
        // Only position 11 gets an end margin; all other positions reset it to 0, so a reused
        // holder does not keep it.
        layoutParams.setMarginEnd(position == 11 ? 20 : 0);
        holder.tv_month.setLayoutParams(layoutParams);

        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(view -> {
                // The listener runs before mCheckPosition changes, so inside onItemClick it still
                // holds the previous selection.
                mOnItemClickListener.onItemClick(holder.itemView, position, holder);
                mCheckPosition = position;
                // The whole list is redrawn so the old row loses its highlight and the new row
                // gains it.
                notifyDataSetChanged();
            });
        }
        if (mCheckPosition == position) {
            holder.tv_month.setBackgroundResource(R.drawable.shape_blue_r28);
            holder.tv_month.setTextColor(mContext.getResources().getColor(R.color.blue_bfdcff));

        } else {
            // Unselected rows are always reset to the plain look, so a reused holder does not keep
            // a highlight.
            holder.tv_month.setBackgroundResource(R.drawable.shape_white_r28);
            holder.tv_month.setTextColor(AttrResourceUtil.getInstance().getColor(mContext,R.attr.textColorMain));

        }
    }

    /**
     * 更新刷新数据
     *
     * @param checkPosition
     */
    public void refreshData(int checkPosition) {
        // Passing -1, or any index outside the list, leaves no row highlighted.
        mCheckPosition = checkPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Unlike the other adapters, this count has no null check, so the list passed in must not
        // be null.
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_month;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_month = itemView.findViewById(R.id.tv_month);
        }
    }

    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position, ViewHolder holder);

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

}
