/*
 * Drives a scripted customer-service conversation in a RecyclerView whose row count is set from
 * outside through setmItemCount. Every row is bound according to the one shared mItemState: a
 * nested list of consult categories or questions, or a title and text block for an answer, contact
 * details or a call-back prompt. Clicks in the nested list change mItemState and post a
 * CustomerServiceEvent with the chosen code or question id and the row position. The adapter does
 * not notify itself, so a new state only shows in rows bound afterwards.
 */
package cn.com.valbenia.page.msg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.valbenia.R;
import cn.com.valbenia.common.view.CustomLinearLayoutManager;
import cn.com.valbenia.common.view.MyRecyclerView;
import cn.com.valbenia.page.msg.bean.customerService.CSAnswerObj;
import cn.com.valbenia.page.msg.bean.customerService.CSConsultItem;
import cn.com.valbenia.page.msg.bean.customerService.CSContactusObj;
import cn.com.valbenia.page.msg.bean.customerService.CSExtInfo;
import cn.com.valbenia.page.msg.bean.customerService.CSQuestsObj;
import cn.com.valbenia.page.msg.event.CustomerServiceEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CustomerServiceAdapter extends RecyclerView.Adapter<CustomerServiceAdapter.CustomerServiceViewHolder> {
    private int mItemState = 0; // 条目状态  0 初始显示 1 点击cs01分类  2 点击某一个问题 3 点击Contact us 4 点击Request a call back
    /**
     * getItemCount returns this as is, so the row count follows none of the lists; it starts at 1,
     * giving one row in state 0.
     */
    private int mItemCount = 1; // 条目数量

    private Context mContext;
    private CustomerServiceItemAdapter customerServiceItemAdapter;
    private OnItemClickListener onItemClickListener;
    private List<CSConsultItem> csConsultObjList;
    private List<CSQuestsObj> csQuestsObjList;
    private List<CSAnswerObj> csAnswerObjList;
    private List<CSContactusObj> csContactusObjList;
    /**
     * Must be set through setExtInfo before a state-3 row binds, since the contact text reads its
     * contact time.
     */
    private CSExtInfo extInfo;

    public CustomerServiceAdapter(Context mContext, List<CSConsultItem> csConsultObjList,
                                  List<CSQuestsObj> csQuestsObjList,
                                  List<CSAnswerObj> csAnswerObjList,
                                  List<CSContactusObj> csContactusObjList) {
        this.mContext = mContext;
        this.csConsultObjList = csConsultObjList;
        this.csQuestsObjList = csQuestsObjList;
        this.csAnswerObjList = csAnswerObjList;
        this.csContactusObjList = csContactusObjList;
    }

    public int getmItemCount() {
        return mItemCount;
    }

    public void setmItemCount(int mItemCount) {
        this.mItemCount = mItemCount;
    }

    @Override
    public CustomerServiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_customer_service, parent, false);
        return new CustomerServiceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CustomerServiceViewHolder holder, final int position) {

        // States 0 and 1 rebuild the nested list on each bind: a fresh layout manager with
        // setScrollEnabled(false), a fresh item adapter, and a header TextView added before the
        // adapter is set.
        if (mItemState == 0) { // 初始状态显示
            CustomLinearLayoutManager customLinearLayoutManager = new CustomLinearLayoutManager(mContext);
            customLinearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            customLinearLayoutManager.setScrollEnabled(false);
            holder.mRecyclerView.setLayoutManager(customLinearLayoutManager);
            // Item adapter type 1 lists the consult categories; no question list is passed.
            customerServiceItemAdapter = new CustomerServiceItemAdapter(mContext, csConsultObjList, null, 1);
            customerServiceItemAdapter.setExtInfo(extInfo);

            // Header text is white and full width, with 10 extra pixels between lines.
            TextView textView = new TextView(mContext);
            textView.setText(mContext.getResources().getString(R.string.hello_welcome_to_below));
            textView.setTextColor(mContext.getResources().getColor(R.color.white));
            textView.setLineSpacing(10, 1);
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            textView.setLayoutParams(params);

            holder.mRecyclerView.addHeaderView(textView);
            holder.mRecyclerView.setAdapter(customerServiceItemAdapter);
            holder.mRecyclerView.setVisibility(View.VISIBLE);
            holder.tvTitle.setVisibility(View.GONE);
            holder.tvContent.setVisibility(View.GONE);
        } else if (mItemState == 1) { // 点击某一个 条目 的子选项
            CustomLinearLayoutManager customLinearLayoutManager = new CustomLinearLayoutManager(mContext);
            customLinearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            customLinearLayoutManager.setScrollEnabled(false);
            holder.mRecyclerView.setLayoutManager(customLinearLayoutManager);
            // Type 2 lists the questions for the chosen category; no category list is passed.
            customerServiceItemAdapter = new CustomerServiceItemAdapter(mContext, null, csQuestsObjList, 2);
            customerServiceItemAdapter.setExtInfo(extInfo);

            TextView textView = new TextView(mContext);
            textView.setText(mContext.getResources().getString(R.string.you_have_chosen_below));
            textView.setTextColor(mContext.getResources().getColor(R.color.white));
            textView.setLineSpacing(10, 1);
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            textView.setLayoutParams(params);

            holder.mRecyclerView.addHeaderView(textView);
            holder.mRecyclerView.setAdapter(customerServiceItemAdapter);
            holder.mRecyclerView.setVisibility(View.VISIBLE);
            holder.tvTitle.setVisibility(View.GONE);
            holder.tvContent.setVisibility(View.GONE);
        } else if (mItemState == 2) { // 点击 条目 的子选项的某一项
            // Only the first answer is shown, so csAnswerObjList needs at least one entry before
            // this row binds.
            holder.tvTitle.setText(csAnswerObjList.get(0).getQuest());
            holder.tvContent.setText(csAnswerObjList.get(0).getAnswer());

            holder.mRecyclerView.setVisibility(View.GONE);
            holder.tvTitle.setVisibility(View.VISIBLE);
            holder.tvContent.setVisibility(View.VISIBLE);
        } else if (mItemState == 3) { // 点击Contact Us
            // This item adapter is not shown; creating it keeps customerServiceItemAdapter
            // non-null for the listener set below.
            customerServiceItemAdapter = new CustomerServiceItemAdapter(mContext, null, null, 0);

            holder.tvTitle.setText(mContext.getResources().getString(R.string.contact_Us));
            // Needs at least two contact entries, each with at least one phone number: entry 0
            // fills the first block and entry 1 the second, each with its first phone and email,
            // followed by extInfo's contact time.
            holder.tvContent.setText(mContext.getString(R.string.australian_clients) + ":" + "\n" +
                    mContext.getResources().getString(R.string.tel) + ":" + csContactusObjList.get(0).getPhonelist().get(0) + "\n" +
                    mContext.getString(R.string.email) + "：" + csContactusObjList.get(0).getEmail() + "\n\n" +

                    mContext.getString(R.string.international_clients) + ":" + "\n" +
                    mContext.getResources().getString(R.string.tel) + ":" + csContactusObjList.get(1).getPhonelist().get(0) + "\n" +
                    mContext.getString(R.string.email) + "：" + csContactusObjList.get(1).getEmail() + "\n\n" +

                    extInfo.getContactUsTime());

            holder.mRecyclerView.setVisibility(View.GONE);
            holder.tvTitle.setVisibility(View.VISIBLE);
            holder.tvContent.setVisibility(View.VISIBLE);
        } else if (mItemState == 4) { // 点击 request a call back
            customerServiceItemAdapter = new CustomerServiceItemAdapter(mContext, null, null, 0);

            holder.tvTitle.setText(mContext.getResources().getString(R.string.request_a_call_back));
            holder.tvContent.setText(mContext.getResources().getString(R.string.please_enter_your_shortly));

            holder.mRecyclerView.setVisibility(View.GONE);
            holder.tvTitle.setVisibility(View.VISIBLE);
            holder.tvContent.setVisibility(View.VISIBLE);
        }

        // Attached to whichever item adapter the field now holds; state 2 makes none, so it is the
        // one left from an earlier bind. position is the outer row and pos the tapped nested item.
        customerServiceItemAdapter.setOnItemClickListener(new CustomerServiceItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // Row 0 is taken as the category list, with pos indexing csConsultObjList; any
                // later row is taken as a question list, indexed into csQuestsObjList.
                if (position == 0) {
                    // Example: tapping the cs01 category in row 0 sets state 1 and posts (cs01,
                    // 0), and a row bound after that shows the question list. A code other than
                    // cs01, cs03 or cs05 leaves the state unchanged but still posts its event.
                    if (csConsultObjList.get(pos).getCode().equals("cs01")) { // 点击某一条
                        mItemState = 1;
                    }
                    else if (csConsultObjList.get(pos).getCode().equals("cs03")) { // 点击Contact us
                        mItemState = 3;
                    }
                    else if (csConsultObjList.get(pos).getCode().equals("cs05")) { // 点击request a call back
                        mItemState = 4;
                    }
                    EventBus.getDefault().post(new CustomerServiceEvent(csConsultObjList.get(pos).getCode(), position));
                } else { // 点击某一项子选项
                    // Tapping a question sets state 2 and posts its numeric id as a string, so id
                    // 7 becomes "7", along with the row position.
                    mItemState = 2;
                    EventBus.getDefault().post(new CustomerServiceEvent(String.valueOf(csQuestsObjList.get(pos).getId()), position));
                }
            }
        });

        // As with the nested list, only rows bound after a listener is set get a row click
        // handler.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mItemCount;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setExtInfo(CSExtInfo extInfo) {
        this.extInfo = extInfo;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public class CustomerServiceViewHolder extends RecyclerView.ViewHolder {

        MyRecyclerView mRecyclerView;
        TextView tvTitle;
        TextView tvContent;

        public CustomerServiceViewHolder(View itemView) {
            super(itemView);
            mRecyclerView = itemView.findViewById(R.id.recyclerView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvContent = itemView.findViewById(R.id.tv_Content);
        }
    }
}
