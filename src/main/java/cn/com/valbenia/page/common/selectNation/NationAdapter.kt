/*
 * Presents nation groups as a two-level list: each group is a letter header and each child shows
 * one NationDetail's nationality. View holders are cached in each row view's tag, so recycled rows
 * skip findViewById. Taps on a nation name are passed out as group and child positions rather than
 * as the object, so the caller looks the entry up in the same list.
 */
package cn.com.valbenia.page.common.selectNation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.TextView

import cn.com.valbenia.R
import cn.com.valbenia.page.common.selectNation.bean.NationDetail
import cn.com.valbenia.page.common.selectNation.bean.NationGroupObj

class NationAdapter(
    val context: Context,
    val listData: List<NationGroupObj>,
    val listener: OnNationSelectedListener
) : BaseExpandableListAdapter() {

    class ParentViewHolder(var convertView: View) {
        var letterView: TextView = convertView.findViewById(R.id.tvItemLetter)
    }

    class ChildViewHolder(var convertView: View) {
        var tvNationName: TextView = convertView.findViewById(R.id.tvNationName)
    }

    override fun getGroupCount(): Int {
        return listData.size
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        // A group whose list is null counts as having no children.
        return listData[groupPosition].list?.size ?: 0
    }

    override fun getGroup(groupPosition: Int): NationGroupObj {
        return listData[groupPosition]
    }

    override fun getChild(groupPosition: Int, childPosition: Int): NationDetail {
        // A null group list yields a fresh empty NationDetail instead of null; an index past the
        // end of a non-null list still throws from get.
        return listData[groupPosition].list?.get(childPosition) ?: NationDetail()
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        val holder: ParentViewHolder
        val view: View
        // On first use the header is inflated and its holder stored in the tag; recycled views
        // come back with that holder already attached.
        if (convertView == null) {
            view = LayoutInflater.from(context)
                .inflate(R.layout.item_select_nation_letter, null)
            holder = ParentViewHolder(view)
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as ParentViewHolder
        }

        val listBean = getGroup(groupPosition)
        holder.letterView.text = listBean.lettername
        // matches needs the whole string to be a single capital A to Z, so "B" shows its header
        // while "#", "AB" or a null name (rendered as "null") hides it.
        val pattern = Regex("[A-Z]{1}")
        holder.letterView.visibility =
            if (pattern.matches(listBean.lettername.toString())) View.VISIBLE else View.GONE

        return view
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        val holder: ChildViewHolder
        val view: View
        if (convertView == null) {
            view = LayoutInflater.from(context)
                .inflate(R.layout.item_select_nation, null)
            holder = ChildViewHolder(view)
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as ChildViewHolder
        }


        // Falls back to an empty name when the group list or the nationality is null.
        val nation =
            listData[groupPosition].list?.get(childPosition)?.nationality ?: ""
        holder.tvNationName.text = nation

        // Selection is wired to the name view itself, carrying the groupPosition and childPosition
        // of this bind.
        holder.tvNationName.setOnClickListener {
            listener.onSelected(groupPosition, childPosition)
        }

        return view
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return false
    }

    interface OnNationSelectedListener {
        fun onSelected(groupPosition: Int, childPosition: Int)
    }

}
