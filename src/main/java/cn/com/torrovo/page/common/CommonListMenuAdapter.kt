/*
 * Binds each list entry to one row. A String is shown as it is; every other entry must be a
 * BaseListBean, and its getShowItemValue() is shown. Tapping a row dismisses the owning dialog
 * first and then calls OnSelectListener.onSelect with that row's position. When isShow is true,
 * the last row gets the blue background and light blue text; every other row uses the white
 * background and the theme's textColorMain.
 */
package cn.com.torrovo.page.common

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import cn.com.torrovo.common.view.dialog.CommonListMenuDialog
import cn.com.valbenia.R
import cn.com.valbenia.page.common.BaseListBean
import kotlinx.android.synthetic.main.item_common_list_menu.view.*

class CommonListMenuAdapter(val context: Context, val list: List<Any>, val listener: OnSelectListener, val isShow:Boolean, val dialog: CommonListMenuDialog
,var styleType :Int = 1 ): RecyclerView.Adapter<CommonListMenuAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var view = LayoutInflater.from(context).inflate(R.layout.item_common_list_menu, parent, false)
        return CommonListMenuAdapter.ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val text= list[position]
        if(text is String){
            holder.itemView.tvCommonListMenu.text = text
        }else{
            holder.itemView.tvCommonListMenu.text = (text as BaseListBean).getShowItemValue()
        }

        holder.itemView.tvCommonListMenu.setOnClickListener {
            // Dismissing first means the dialog is already closing by the time the listener runs.
            dialog.dismiss()
            listener.onSelect(position)
        }

        //最后一个成员高亮
       holder.itemView.tvCommonListMenu.setBackgroundResource(
            if(isShow&& position==list.size - 1) R.drawable.shape_mainblue_r45
            else R.drawable.shape_white_r20)

        // The attribute is resolved again on every bind. Its resourceId is then used as a color
        // resource id, so textColorMain must point to a color resource.
        val typedValue = TypedValue()
        context.theme.resolveAttribute(R.attr.textColorMain, typedValue, true)
        // Example: with five items and isShow true, position 4 gets blue_bfdcff and positions 0 to
        // 3 get the theme color, whatever styleType is.
        holder.itemView.tvCommonListMenu.setTextColor(
            ContextCompat.getColor(
                context,
                if(isShow && position==list.size - 1) R.color.blue_bfdcff
                else if(styleType==0) typedValue.resourceId else  typedValue.resourceId
            )
        )

    }


    override fun getItemCount(): Int {
        return list.size
    }


    interface OnSelectListener {
        fun onSelect( position: Int)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
