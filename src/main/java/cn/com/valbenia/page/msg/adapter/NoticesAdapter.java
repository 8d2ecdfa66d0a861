/*
 * Turns a list of NoticesObj into rows of item_system_msg, a layout shared with system messages
 * that holds several blocks. Each bind hides every block except the X1 text block, then fills
 * title, content and publish time. Rows are recycled, so visibility is set again on every bind
 * rather than left to the layout's defaults. A tap reports the row's current adapter position to
 * the listener, if one was set before the row was bound.
 */
package cn.com.valbenia.page.msg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.valbenia.R;
import cn.com.valbenia.page.msg.bean.notices.NoticesObj;

import java.util.List;

/**
 * Announcements: title, text and publish time of each.
 */
public class NoticesAdapter extends RecyclerView.Adapter<NoticesAdapter.NoticesViewHolder> {

    private Context mContext;
    private OnItemClickListener onItemClickListener;
    private List<NoticesObj> mList;

    public NoticesAdapter(Context mContext, List<NoticesObj> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public NoticesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This layout is also used by SystemMsgAdapter, which is why the holder looks up order,
        // image and X2 views that notices only hide.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_system_msg, parent, false);
        return new NoticesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final NoticesViewHolder holder, final int position) {
        final NoticesObj obj = mList.get(position);
        // One text block (style X1): title, text and time; the order and image blocks stay hidden.
        holder.layoutOrder.setVisibility(View.GONE);
        holder.ll_StyleX2.setVisibility(View.GONE);
        holder.iv_IMG.setVisibility(View.GONE);
        holder.ll_StyleX1.setVisibility(View.VISIBLE);
        // The X1 category label is hidden too, since NoticesObj carries no category.
        holder.tv_ClassStyleX1.setVisibility(View.GONE);
        holder.tv_TitleStyleX1.setText(obj.getTitle());
        holder.tv_TermStyleX1.setText(obj.getContent());
        // publishTime is shown exactly as the string it holds, with no formatting.
        holder.tv_TimeX1.setText(obj.getPublishTime());

        // The handler is attached only when a listener exists at bind time, so a listener set
        // later reaches a row only once that row is bound again.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition gives the index at click time, so it still matches mList
                    // after inserts or removals; it is RecyclerView.NO_POSITION (-1) while the row
                    // is being removed.
                    onItemClickListener.onItemClick(holder.itemView, holder.getAdapterPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of a NullPointerException.
        return mList != null ? mList.size() : 0;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Looks up the item_system_msg views once per holder, so repeated binds don't call
     * findViewById again.
     */
    public class NoticesViewHolder extends RecyclerView.ViewHolder {

        View layoutOrder;
        View ll_StyleX1;
        View ll_StyleX2;
        View iv_IMG;
        TextView tv_ClassStyleX1;
        TextView tv_TitleStyleX1;
        TextView tv_TermStyleX1;
        TextView tv_TimeX1;

        public NoticesViewHolder(View itemView) {
            super(itemView);
            layoutOrder = itemView.findViewById(R.id.layoutOrder);
            ll_StyleX1 = itemView.findViewById(R.id.ll_StyleX1);
            ll_StyleX2 = itemView.findViewById(R.id.ll_StyleX2);
            iv_IMG = itemView.findViewById(R.id.iv_IMG);
            tv_ClassStyleX1 = itemView.findViewById(R.id.tv_ClassStyleX1);
            tv_TitleStyleX1 = itemView.findViewById(R.id.tv_TitleStyleX1);
            tv_TermStyleX1 = itemView.findViewById(R.id.tv_TermStyleX1);
            tv_TimeX1 = itemView.findViewById(R.id.tv_TimeX1);
        }
    }
}
