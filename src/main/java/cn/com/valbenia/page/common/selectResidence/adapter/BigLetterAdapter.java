/*
 * Shows one row per ResidenceObj in a RecyclerView, each a TextView with the entry's letter name,
 * and reports taps by adapter position to an OnItemClickListener. The first row always shows empty
 * text, whatever its letter name. The listener is read while a row is bound. It must therefore be
 * set before rows are bound, or rows bound earlier stay without a click handler.
 */
package cn.com.valbenia.page.common.selectResidence.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.valbenia.R;
import cn.com.valbenia.page.common.selectResidence.bean.ResidenceObj;

import java.util.List;

public class BigLetterAdapter extends RecyclerView.Adapter<BigLetterAdapter.BigLetterViewHolder> {
    private List<ResidenceObj> mList;
    private Context mContext;

    public BigLetterAdapter(Context mContext, List<ResidenceObj> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public BigLetterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attach false applies the parent's layout params and
        // leaves attaching to RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_big_letter, parent, false);
        return new BigLetterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BigLetterViewHolder holder, final int position) {
        // Row 0 is blanked on purpose. Both branches remove compound drawables, so a recycled view
        // never keeps one.
        if (position == 0) {
            holder.tvBigLetterRoot.setText("");
            holder.tvBigLetterRoot.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            holder.tvBigLetterRoot.setText(mList.get(position).getLettername());
            holder.tvBigLetterRoot.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        // With no listener set at bind time, the row gets no click handler at all.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the position this row had when it was bound.
                    onItemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mList != null ? mList.size() : 0;
    }

    private OnItemClickListener onItemClickListener;

    public class BigLetterViewHolder extends RecyclerView.ViewHolder {
        TextView tvBigLetterRoot;
        public BigLetterViewHolder(View itemView) {
            super(itemView);

            tvBigLetterRoot = itemView.findViewById(R.id.tvBigLetterRoot);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
