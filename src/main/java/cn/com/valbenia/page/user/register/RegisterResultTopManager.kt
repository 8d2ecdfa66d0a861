/*
 * Supplies the top row item for a MultiTypeAdapter, inflating item_register_result_top for
 * BaseBean items; binding does nothing, so the row shows as inflated.
 */
package cn.com.valbenia.page.user.register

import android.content.Context
import cn.com.valbenia.R
import cn.com.valbenia.common.base.BaseBean
import com.wenld.multitypeadapter.base.MultiItemView
import com.wenld.multitypeadapter.base.ViewHolder

class RegisterResultTopManager(val mContext: Context) : MultiItemView<BaseBean>() {

    override fun getLayoutId(): Int {
        return R.layout.item_register_result_top
    }


    override fun onBindViewHolder(holder: ViewHolder, data: BaseBean, position: Int) {

    }
}
