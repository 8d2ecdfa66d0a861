/*
 * Shows one of two choice lists inside a support chat row, picked by the mode fixed in the
 * constructor. Mode 1 shows each consult item's name and mode 2 each question's text. getItemCount
 * and onBindViewHolder branch on the same mode, so the row count always comes from the list that
 * binding reads. A tap on a row hands that row's view and its bound position to the listener given
 * through setOnItemClickListener.
 */
package cn.com.valbenia.page.msg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.valbenia.R;
import cn.com.valbenia.page.msg.bean.customerService.CSConsultItem;
import cn.com.valbenia.page.msg.bean.customerService.CSExtInfo;
import cn.com.valbenia.page.msg.bean.customerService.CSQuestsObj;

import java.util.List;

/**
 * The choices inside one support chat row: mode 1 lists the consult menu (csConsultObjList),
 * mode 2 the questions (csQuestsObjList), mode 0 nothing.
 */
public class CustomerServiceItemAdapter extends RecyclerView.Adapter<CustomerServiceItemAdapter.CustomerServiceItemViewHolder> {

    private Context mContext;
    private OnItemClickListener onItemClickListener;
    private List<CSConsultItem> csConsultObjList;
    private List<CSQuestsObj> csQuestsObjList;
    /**
     * Fixed at construction; any value other than 1 or 2 gives zero rows, so onBindViewHolder is
     * never reached for it.
     */
    private int mode;
    private CSExtInfo extInfo;

    public CustomerServiceItemAdapter(Context mContext, List<CSConsultItem> csConsultObjList,
                                      List<CSQuestsObj> csQuestsObjList, int mode) {
        this.mContext = mContext;
        this.csConsultObjList = csConsultObjList;
        this.csQuestsObjList = csQuestsObjList;
        this.mode = mode;
    }

    @Override
    public CustomerServiceItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_adapter_cs_question, parent, false);
        return new CustomerServiceItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CustomerServiceItemViewHolder holder, final int position) {
        // Only modes 1 and 2 can reach here, because getItemCount returns 0 for every other mode.
        if (mode == 1) {
            holder.tvQuestion.setText(csConsultObjList.get(position).getName());
        } else if (mode == 2) {
            holder.tvQuestion.setText(csQuestsObjList.get(position).getQuest());
        }
        // The listener field is read when the tap happens, not at bind time, so a listener set
        // after rows are bound still gets taps; the position passed is the one captured when the
        // row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder.itemView, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (mode == 1) {
            // A null list counts as zero rows, so the RecyclerView stays empty instead of
            // throwing.
            return csConsultObjList != null ? csConsultObjList.size() : 0;
        } else if (mode == 2) {
            return csQuestsObjList != null ? csQuestsObjList.size() : 0;
        }
        return 0;
    }

    public void setExtInfo(CSExtInfo extInfo) {
        this.extInfo = extInfo;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public class CustomerServiceItemViewHolder extends RecyclerView.ViewHolder {
        TextView tvQuestion;

        public CustomerServiceItemViewHolder(View itemView) {
            super(itemView);
            // Both modes write into this one TextView of item_adapter_cs_question.
            tvQuestion = itemView.findViewById(R.id.tvQuestion);
        }
    }
}
