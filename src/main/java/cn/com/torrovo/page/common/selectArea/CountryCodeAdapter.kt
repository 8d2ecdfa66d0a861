/*
 * Backs an ExpandableListView of countries grouped under letter headers. Each group is one
 * SelectCountryNumberObj, and its children are the entries in that group's list. Row views are
 * inflated once and reused through holders stored in the view tag. The entry whose countryNum
 * equals selectedCountryNum is drawn with getSelectedColor() and a medium font. A tap on a child
 * row is passed to the ChildClickListener with its group and child index.
 */
package cn.com.torrovo.page.common.selectArea

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.TextView
import cn.com.torrovo.R
import cn.com.valbenia.page.common.selectArea.bean.SelectCountryNumberObj
import cn.com.valbenia.page.common.selectArea.bean.SelectCountryNumberObjDetail
import unnamed.ThemeColorUtil
import unnamed.ViewUtil

abstract class CountryCodeAdapter(
    var context: Context,
    val countries: List<SelectCountryNumberObj>,
    val selectedCountryNum: String,
    var listener: ChildClickListener
) : BaseExpandableListAdapter() {

    /**
     * Receives row taps. isChildSelectable returns false, so the list's own child click handling
     * is not used; getChildView wires this callback to each row instead.
     */
    interface ChildClickListener {
        fun onChildClick(groupPosition: Int, childPosition: Int)
    }

    private val themeSelectedColor by lazy { ThemeColorUtil.getAttrColor(context, R.attr.color_c0a1e1e1e_c0affffff) }
    /**
     * Background color for the selected row, supplied by each subclass.
     */
    abstract fun getSelectedColor(): Int

    override fun getChild(groupPosition: Int, childPosition: Int): SelectCountryNumberObjDetail {
        // A group with a null list yields a new empty detail instead of null.
        return countries[groupPosition].list?.get(childPosition) ?: SelectCountryNumberObjDetail()
    }

    override fun getGroupId(groupPosition: Int): Long = groupPosition.toLong()
    override fun getChildId(groupPosition: Int, childPosition: Int): Long = childPosition.toLong()
    override fun hasStableIds(): Boolean = true

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        var convertView = convertView
        val holder: ChildViewHolder
        // A recycled row and its holder are reused when one is given; otherwise the layout is
        // inflated and a new holder is stored in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_select_country_number, parent, false)
            holder = ChildViewHolder(convertView)
            convertView.tag = holder
        } else {
            holder = convertView.tag as ChildViewHolder
        }

        val country = countries[groupPosition].list?.get(childPosition)
        holder.countryNameView?.text = "${country?.countryName?:""}(${country?.countryCode?:""})"
        holder.countryNumberView?.text = "+${country?.countryNum?:""}"
        // The divider is hidden under the last child, under the selected row and under the row
        // just above it. For example, if child 3 is selected, children 2 and 3 both lose their
        // divider.
        val isNearEnd = isLastChild || (countries[groupPosition].list?.getOrNull(childPosition + 1)?.countryNum == selectedCountryNum)
        val isSelected = country?.countryNum == selectedCountryNum
        holder.gapLine?.visibility = if (isNearEnd || isSelected) View.GONE else View.VISIBLE
        // Both branches set the background and the fonts, since a reused view may still carry the
        // styling of the row it showed before.
        if (isSelected) {
            holder.countryNameView?.setBackgroundColor(getSelectedColor())
            holder.countryNameView?.let { ViewUtil.setFontMedium(it) }
            holder.countryNumberView?.let { ViewUtil.setFontMedium(it) }
        } else {
            holder.countryNameView?.setBackgroundColor(Color.TRANSPARENT)
            holder.countryNameView?.let {  ViewUtil.setFontRegular(it) }
            holder.countryNumberView?.let {  ViewUtil.setFontRegular(it) }
        }
        // A new listener is set on every bind, so a reused view reports its current positions.
        convertView.setOnClickListener {
            listener.onChildClick(groupPosition, childPosition)
        }
        return convertView
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return countries[groupPosition].list?.size?:0
    }

    override fun getGroup(groupPosition: Int): SelectCountryNumberObj {
        return countries[groupPosition]
    }

    override fun getGroupCount(): Int {
        return countries.size
    }

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        var convertView = convertView
        val holder: GroupViewHolder
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_select_country_number_letter, parent, false)
            holder = GroupViewHolder(convertView)
            convertView.tag = holder
        } else {
            holder = convertView.tag as GroupViewHolder
        }

        val group = getGroup(groupPosition)
        holder.letterView?.text = group.lettername
        val regex = Regex("[A-Z]{1}")
        // The letter is shown only when the group name is exactly one uppercase letter from A to
        // Z. Any other name, including a null one, which becomes the string "null", hides it.
        holder.letterView?.visibility = if (regex.matches(group.lettername.toString())) View.VISIBLE else View.GONE
        // The first group has no line above it.
        holder.topLine?.visibility = if (groupPosition == 0) View.GONE else View.VISIBLE

        return convertView
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return false
    }


    // ViewHolder类用于复用视图
    class GroupViewHolder(view: View) {
        val letterView: TextView? = view.findViewById<TextView>(R.id.tvItemLetter)
        val topLine: View? = view.findViewById<View>(R.id.viewTopLine)
    }

    // ViewHolder类用于复用视图
    class ChildViewHolder(view: View) {
        val gapLine: View? = view.findViewById<View>(R.id.gapline)
        val countryNameView: TextView? = view.findViewById<TextView>(R.id.tvCountryName)
        val countryNumberView: TextView? = view.findViewById<TextView>(R.id.tvCountryNumber)
    }

}
