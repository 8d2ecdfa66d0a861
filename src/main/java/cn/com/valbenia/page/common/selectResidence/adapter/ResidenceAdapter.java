/*
 * Backs an ExpandableListView of residence choices. Each ResidenceObj is a group headed by its
 * letter name, and the entries in its list are that group's children. mType picks which English
 * name a child shows: country for 0, province for 1, and city for any other value. A tap on a
 * child's name goes to the OnNationSelectedListener as a group and child position, which the
 * caller maps back into its own list. That listener is called with no null check, so it has to be
 * set before any child can be tapped.
 */
package cn.com.valbenia.page.common.selectResidence.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import cn.com.valbenia.R;
import cn.com.valbenia.page.common.selectResidence.bean.ResidenceObj;
import cn.com.valbenia.page.common.selectResidence.bean.ResidenceObjList;

import java.util.List;
import java.util.regex.Pattern;

public class ResidenceAdapter extends BaseExpandableListAdapter {

    private List<ResidenceObj> mList;
    private Context mContext;
    /**
     * getChildView treats any value other than 0 or 1 as city.
     */
    private int mType;//0国籍 1省份 2城市

    public ResidenceAdapter(Context mContext, List<ResidenceObj> mList, int type) {
        this.mContext = mContext;
        this.mList = mList;
        this.mType = type;
    }

    @Override
    public int getGroupCount() {
        return mList !=null ?mList.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose list is null has no children. mList itself is not checked here;
        // getGroupCount returns 0 for a null list, so no group is asked for.
        return mList.get(groupPosition).getList() != null ? mList.get(groupPosition).getList().size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mList.get(groupPosition).getList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group IDs are simply group positions.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child IDs are child positions, so children at the same index in different groups share
        // an ID.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
        GroupViewHolder holder;
        if (view == null) {
            // Inflated with a null root, so the XML root's layout params are not applied. The
            // holder rides on the view's tag for reuse.
            view = LayoutInflater.from(mContext).inflate(R.layout.item_select_nation_letter, null);
            holder = new GroupViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (GroupViewHolder) view.getTag();
        }
        holder.letterView.setText(mList.get(groupPosition).getLettername());
        // The header shows only when the name is exactly one letter from A to Z. For example, "B"
        // is shown, while "#" or "AB" is hidden, because Pattern.matches needs the whole string to
        // match.
        if (Pattern.matches("[A-Z]", mList.get(groupPosition).getLettername())) {
            holder.letterView.setVisibility(View.VISIBLE);
        } else {
            holder.letterView.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
        ChildViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_select_nation, null);
            holder = new ChildViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ChildViewHolder) view.getTag();
        }
        ResidenceObjList obj = mList.get(groupPosition).getList().get(childPosition);
        if (mType == 0) {
            holder.tvNationName.setText(obj.getCountryNameEn());
        } else if (mType == 1) {
            holder.tvNationName.setText(obj.getProvinceNameEn());
        } else {
            holder.tvNationName.setText(obj.getCityNameEn());
        }

        // The listener is set again on every bind, so a recycled view reports the positions it now
        // holds.
        holder.tvNationName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onNationSelectedListener.onSelected(groupPosition, childPosition);
            }
        });

        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are not selectable through the list. Selection happens only through the name
        // TextView's click listener.
        return false;
    }


    class GroupViewHolder {
        TextView letterView;

        public GroupViewHolder(View view) {
            letterView = view.findViewById(R.id.tvItemLetter);
        }
    }

    class ChildViewHolder {
        TextView tvNationName;

        public ChildViewHolder(View view) {

            tvNationName = view.findViewById(R.id.tvNationName);

        }
    }

    private OnNationSelectedListener onNationSelectedListener;

    public interface OnNationSelectedListener {
        void onSelected(int groupPosition, int childPosition);
    }

    public void setOnNationSelectedListener(OnNationSelectedListener listener) {
        this.onNationSelectedListener = listener;
    }
}
