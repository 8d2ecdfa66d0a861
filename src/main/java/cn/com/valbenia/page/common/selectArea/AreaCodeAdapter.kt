/*
 * Expandable-list adapter that shows country calling codes grouped under letter headers. Each
 * SelectCountryNumberObj is a group, and the SelectCountryNumberObjDetail entries in its list are
 * the children. Group rows show the letter, which is visible only when it is a single uppercase
 * A–Z letter. Child rows show "name(code)" and "+number", and the row whose countryNum equals
 * selectedCountryNumber is drawn in blue. Child clicks go to listener.onItemSelected with the
 * group and child index rather than through the list's own selection. Both row kinds reuse
 * inflated views through holders kept in the view tag.
 */
package cn.com.valbenia.page.common.selectArea

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import cn.com.valbenia.R
import cn.com.valbenia.page.common.selectArea.bean.SelectCountryNumberObj
import cn.com.valbenia.page.common.selectArea.bean.SelectCountryNumberObjDetail

class AreaCodeAdapter(
    var mContext: Context,
    val listData: List<SelectCountryNumberObj>,
    val selectedCountryNumber: String,
    var listener: OnItemClickListener
) : BaseExpandableListAdapter() {
    /**
     * Holds the group row's letter view so that findViewById runs only when the row is first
     * inflated.
     */
    class ParentViewHolder(convertView: View) {
        var letterView: TextView? = null//字母

        init {
            letterView = convertView.findViewById<TextView>(R.id.tvItemLetter)
        }

    }

    /**
     * Caches the child row's views when the row is inflated; recycled rows take these views back
     * from the tag.
     */
    class ChildViewHolder(convertView: View) {
        var tvCountryName: TextView? = null//国家区号名字
        var tvCountryNumber: TextView? = null//国家区号

        var gapline: View? = null//分割线

        init {
            tvCountryName =
                convertView.findViewById<TextView>(R.id.tvCountryName)
            tvCountryNumber =
                convertView.findViewById<TextView>(R.id.tvCountryNumber)
            gapline =
                convertView.findViewById<View>(R.id.v_county_number_gap_line) as View
        }
    }

    interface OnItemClickListener {
        fun onItemSelected(
            groupIndex: Int,
            childIndex: Int
        )
    }

    override fun getGroup(groupPosition: Int): SelectCountryNumberObj {
        return listData[groupPosition]
    }

    override fun getGroupId(groupPosition: Int): Long {
        // The group id is the position itself, which is the id hasStableIds reports as stable.
        return groupPosition.toLong()
    }

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        //定义ViewHolder对象
        var resultConvertView: View? = convertView
        val viewHolder: ParentViewHolder
        //判断是否有缓存
        if (convertView == null) {
            //如果没有缓存,则调用父试图进行一个绑定
            resultConvertView = LayoutInflater.from(mContext)
                .inflate(R.layout.item_select_country_number_letter, parent, false)
            //创建ViewHolder对象,并将findViewById返回的View存入ViewHolder里
            viewHolder = ParentViewHolder(resultConvertView!!)
            //把viewHolder存入ConvertView中
            resultConvertView.tag = viewHolder
        } else {
            //如果有缓存,则取出这个缓存
            viewHolder = resultConvertView!!.tag as ParentViewHolder
        }
        //拿出需要绑定的数据
        val model = getGroup(groupPosition)
        //根据viewHolder和model绑定数据
        viewHolder.letterView!!.text = model.lettername
        // matches must cover the whole string, so "A" is shown, while "#", "AB" or an empty name
        // hide the header.
        val pattern = "[A-Z]{1}".toRegex()
        viewHolder.letterView!!.visibility = if (pattern.matches(model.lettername.toString())) View.VISIBLE else View.GONE
        return resultConvertView
    }

    override fun hasStableIds(): Boolean {
        return true
    }


    override fun getChildrenCount(groupPosition: Int): Int {
        val childlist = listData[groupPosition]
        // A group with a null list counts as having zero children.
        return childlist.list?.size ?: 0
    }

    override fun getChild(groupPosition: Int, childPosition: Int): SelectCountryNumberObjDetail {
        // A null list returns a default-built detail instead of throwing, but an out-of-range
        // index on a non-null list still throws.
        return listData[groupPosition].list?.get(childPosition) ?: SelectCountryNumberObjDetail()
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        // The child id is only the index within its group, so children in different groups share
        // ids.
        return childPosition.toLong()
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View? {
        var resultConvertView: View? = convertView
        //定义ViewHolder对象
        val viewHolder: ChildViewHolder
        //判断是否有缓存
        if (convertView == null) {
            //如果没有缓存,则调用父试图进行一个绑定
            resultConvertView = LayoutInflater.from(mContext)
                .inflate(R.layout.item_select_country_number, parent, false)
            //创建ViewHolder对象,并将findViewById返回的View存入ViewHolder里
            viewHolder = ChildViewHolder(resultConvertView!!)
            //把viewHolder存入ConvertView中
            resultConvertView.tag = viewHolder
        } else {
            //如果有缓存,则取出这个缓存
            viewHolder = resultConvertView!!.tag as ChildViewHolder
        }
        // Resolves the theme attribute textColorMain to a color resource id, which is used for the
        // text of unselected rows.
        var typedValue = TypedValue()
        mContext.theme.resolveAttribute(R.attr.textColorMain, typedValue, true);
        //拿出需要绑定的数据
        var model = listData[groupPosition].list?.get(childPosition)
        //根据viewHolder和model绑定数据
        viewHolder.tvCountryName!!.text = (model?.countryName ?: "") + "(" + (model?.countryCode ?: "") + ")"
        viewHolder.tvCountryNumber!!.text = "+" + (model?.countryNum ?: "")
        // The divider is hidden on every child, including the last child of a group.
        viewHolder.gapline!!.visibility = View.GONE
        // This is an exact string comparison on the number. A null model never matches a non-null
        // selectedCountryNumber.
        if (model?.countryNum == selectedCountryNumber) {
            resultConvertView.setBackgroundResource(R.drawable.shape_mainblue_r20)
            resultConvertView.findViewById<TextView>(R.id.tvCountryName)
                .setTextColor(ContextCompat.getColor(mContext, R.color.blue_bfdcff))
            resultConvertView.findViewById<TextView>(R.id.tvCountryNumber)
                .setTextColor(ContextCompat.getColor(mContext, R.color.blue_bfdcff))
        } else {
            // Both branches set the background and both text colors, because a recycled row may
            // still carry the selected styling from another position.
            resultConvertView.setBackgroundColor(Color.TRANSPARENT)
            resultConvertView.findViewById<TextView>(R.id.tvCountryName)
                .setTextColor(mContext.resources.getColor(typedValue.resourceId))
            resultConvertView.findViewById<TextView>(R.id.tvCountryNumber)
                .setTextColor(mContext.resources.getColor(typedValue.resourceId))
        }
        // The listener is set again on every bind, so a recycled row reports the positions it is
        // bound to now.
        resultConvertView.setOnClickListener {
            listener.onItemSelected(groupPosition, childPosition)
        }
        return resultConvertView
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        // Returning false keeps the list's own child selection out of use, and the click listener
        // above handles taps instead.
        return false
    }

    override fun getGroupCount(): Int {
        return listData.size
    }
}
