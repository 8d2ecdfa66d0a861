/*
 * Binds the new-account list item, so that tapping its tvNewAccount text calls the listener with
 * that item's position and the default dealType of 1.
 */
package cn.com.valbenia.page.user.demoAccountSyn

import android.widget.TextView
import cn.com.valbenia.R
import cn.com.valbenia.common.socket.data.BaseData
import com.wenld.multitypeadapter.base.MultiItemView
import com.wenld.multitypeadapter.base.ViewHolder

public class DemoOpenNewManager(var mListener : CommonOnItemClickListener): MultiItemView<BaseData>() {
    override fun getLayoutId(): Int {
        return R.layout.item_demo_open_new;
    }

    override fun onBindViewHolder(holder: ViewHolder, data: BaseData, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.tvNewAccount).setOnClickListener{
            // The position passed is the one captured when the item was bound.
            mListener.onItemClick(position);
        }
    }


}
