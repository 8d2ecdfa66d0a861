/*
 * Binds a list of open position orders into selectable rows, each showing order number, open
 * price, volume in lots and open time. The constructor stores the list and the selected order
 * number, and resolves the theme's main text colour once. onBindViewHolder highlights the row
 * whose order equals selectedNo and paints the other rows in that theme colour. refreshData swaps
 * both the list and the selection and rebinds every row. Click handling is wired only if a
 * listener was set before binding, and tapping a row also dismisses the parent dialog given
 * through setParentDialog.
 */
package cn.com.valbenia.common.view.kchart.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.valbenia.R;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.common.socket.data.ShareOrderBean;
import cn.com.valbenia.common.utils.DataUtil;
import cn.com.valbenia.common.utils.SystemUtil;
import cn.com.valbenia.common.view.dialog.PositionSelectOrderDialog;
import cn.com.valbenia.trade.adapter.ChartTypeRecyclerAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.CopyOnWriteArrayList;

public class PositionOrderAdapter extends RecyclerView.Adapter<PositionOrderAdapter.OrderViewHolder> {

    private Context context;
    private CopyOnWriteArrayList<ShareOrderBean> dataList;
    /**
     * Shows day/month and 24-hour time with no year, e.g. "05/03 14:30".
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("dd/MM HH:mm");
    /**
     * Filled in the constructor; its resourceId is the colour used for unselected rows.
     */
    private TypedValue textColor = new TypedValue();
    /**
     * An order number compared against each bean's order field, not a list position.
     */
    private int selectedNo;
    private PositionSelectOrderDialog dialog;

    public PositionOrderAdapter(Context context, CopyOnWriteArrayList<ShareOrderBean> list, int selectNo){
        this.context = context;
        this.dataList = list;
        this.selectedNo = selectNo;
        context.getTheme().resolveAttribute(R.attr.textColorMain,textColor,true);
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recycler_position_select_order,parent,false);
        return new OrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OrderViewHolder holder, int position) {
        ShareOrderBean shareOrderBean = dataList.get(position);
        Resources resources = context.getResources();
        // Whole hours of the device's raw time-zone offset, subtracted from openTime below.
        int timeZoneDiff = SystemUtil.getTimeZoneRawOffsetToHour();
        holder.order_no.setText("#"+shareOrderBean.order);
        // openPrice is held as a string and must parse as a float, or parseFloat throws
        // NumberFormatException.
        holder.order_price.setText(DataUtil.format(Float.parseFloat(shareOrderBean.openPrice), shareOrderBean.digits,true));
        holder.order_volume.setText(shareOrderBean.volume + context.getResources().getString(R.string.lots));
        // In this login mode the time arrives as a preformatted string: the first five characters
        // of each of its first two space-separated tokens are joined by a space. If either token
        // is shorter than five characters, substring throws and the row keeps whatever date text
        // it already had.
        if (DbManager.getInstance().getUserInfo().isStLogin()) {
            String[] split = shareOrderBean.openTimeMT4.split(" ");
            if (split.length >= 2) {
                try {
                    holder.order_date.setText(split[0].substring(0, 5) + " " + split[1].substring(0, 5));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else {
                // With fewer than two tokens the raw string is shown unchanged.
                holder.order_date.setText(shareOrderBean.openTimeMT4);
            }
        } else {
            // openTime is treated as milliseconds; an offset of 8 subtracts 8 * 3600 * 1000 =
            // 28,800,000 ms before formatting in the device's zone.
            holder.order_date.setText(sdf.format(new Date(shareOrderBean.openTime - timeZoneDiff * 3600 * 1000)));
        }
        // Both branches set the background and all four text colours, so a recycled view never
        // keeps another row's highlight.
        if (selectedNo == shareOrderBean.order){
            holder.order_container.setBackgroundResource(R.drawable.shape_mainblue_r20);
            holder.order_no.setTextColor(resources.getColor(R.color.blue_bfdcff));
            holder.order_price.setTextColor(resources.getColor(R.color.blue_bfdcff));
            holder.order_volume.setTextColor(resources.getColor(R.color.blue_bfdcff));
            holder.order_date.setTextColor(resources.getColor(R.color.blue_bfdcff));
        } else {
            holder.order_container.setBackgroundColor(resources.getColor(R.color.transparent));
            holder.order_no.setTextColor(resources.getColor(textColor.resourceId));
            holder.order_price.setTextColor(resources.getColor(textColor.resourceId));
            holder.order_volume.setTextColor(resources.getColor(textColor.resourceId));
            holder.order_date.setTextColor(resources.getColor(textColor.resourceId));
        }
        // The listener is read at bind time, so setting it later affects only rows bound
        // afterwards.
        if (onItemClickListener != null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than captured at bind time, so it
                    // reflects moves made since binding.
                    int position = holder.getLayoutPosition();
                    // Tapping the already selected order skips the callback but still closes the
                    // dialog.
                    if (dataList.get(position).order != selectedNo) {
                        onItemClickListener.onItemClick(position);
                    }
                    if (dialog!=null)dialog.dismiss();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Stores the given list reference instead of copying it, then rebinds every row.
     */
    public void refreshData(CopyOnWriteArrayList<ShareOrderBean> dataList,int selectedNo){
        this.dataList = dataList;
        this.selectedNo = selectedNo;
        notifyDataSetChanged();
    }

    public void setParentDialog(PositionSelectOrderDialog dialog){
        this.dialog = dialog;
    }

    private ChartTypeRecyclerAdapter.OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(ChartTypeRecyclerAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        void onItemClick(int position);
    }

    public class OrderViewHolder extends RecyclerView.ViewHolder{
        TextView order_no;
        TextView order_price;
        TextView order_volume;
        TextView order_date;
        RelativeLayout order_container;

        public OrderViewHolder(View itemView) {
            super(itemView);
            order_no = itemView.findViewById(R.id.order_no);
            order_price = itemView.findViewById(R.id.order_price);
            order_volume = itemView.findViewById(R.id.order_volume);
            order_date = itemView.findViewById(R.id.order_date);
            order_container = itemView.findViewById(R.id.order_container);
        }
    }
}
