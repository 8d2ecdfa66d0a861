/*
 * Turns a list of OtherMsgObj into rows of item_other_msg. Each bind shows the X1 block with
 * title, content and creation time and hides the X2 block. A tap reports the row's current adapter
 * position to a listener that must already be set when the row is bound.
 */
package cn.com.valbenia.page.msg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.valbenia.R;
import cn.com.valbenia.page.msg.bean.other.OtherMsgObj;

import java.util.List;

/**
 * Other messages: title, text and send time of each.
 */
public class OtherMsgAdapter extends RecyclerView.Adapter<OtherMsgAdapter.OtherMsgViewHolder> {

    private Context mContext;
    private OnItemClickListener onItemClickListener;
    private List<OtherMsgObj> mList;

    public OtherMsgAdapter(Context mContext, List<OtherMsgObj> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public OtherMsgViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // item_other_msg has two style blocks; only X1 is ever filled here.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_other_msg, parent, false);
        return new OtherMsgViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final OtherMsgViewHolder holder, final int position) {
        final OtherMsgObj obj = mList.get(position);
        // Visibility is set again on each bind because a recycled row keeps whatever state its
        // last bind left.
        holder.ll_StyleX2.setVisibility(View.GONE);
        holder.ll_StyleX1.setVisibility(View.VISIBLE);
        holder.tv_TitleStyleX1.setText(obj.getTitle());
        holder.tv_ContentStyleX1.setText(obj.getContent());
        // createTime is shown as stored, already formatted text.
        holder.tv_Time.setText(obj.getCreateTime());

        // A row bound while no listener is set gets no click handler until it is bound again.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so it follows later list changes; it is
                    // -1 (NO_POSITION) while the row is being removed.
                    onItemClickListener.onItemClick(holder.itemView, holder.getAdapterPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return mList != null ? mList.size() : 0;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public class OtherMsgViewHolder extends RecyclerView.ViewHolder {

        View ll_StyleX1;
        View ll_StyleX2;
        TextView tv_TitleStyleX1;
        TextView tv_ContentStyleX1;
        TextView tv_Time;

        public OtherMsgViewHolder(View itemView) {
            super(itemView);
            ll_StyleX1 = itemView.findViewById(R.id.ll_StyleX1);
            ll_StyleX2 = itemView.findViewById(R.id.ll_StyleX2);
            tv_TitleStyleX1 = itemView.findViewById(R.id.tv_TitleStyleX1);
            tv_ContentStyleX1 = itemView.findViewById(R.id.tv_ContentStyleX1);
            tv_Time = itemView.findViewById(R.id.tv_Time);
        }
    }
}
