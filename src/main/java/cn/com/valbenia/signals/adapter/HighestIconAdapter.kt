/*
 * Binds a row of avatar cells. Each item is handed to Glide as an image model, except an Int 0,
 * which marks a counter cell: it hides the image and shows "+" followed by num, for example "+5"
 * when num is "5".
 */
package cn.com.valbenia.signals.adapter

import android.widget.ImageView

import cn.com.valbenia.R

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class HighestIconAdapter(list: List<Any>, private val num: String) : BaseQuickAdapter<Any, BaseViewHolder>(
    R.layout.item_icon, list.toMutableList()
) {
    /**
     * On each bind, convert shuffles a copy of this list and takes its first entry, so the
     * placeholder is picked at random.
     */
    private val placeHolder =
        listOf(
            R.mipmap.ic_avatar1,
            R.mipmap.ic_avatar2,
            R.mipmap.ic_avatar3,
            R.mipmap.ic_avatar4
        )

    override fun convert(holder: BaseViewHolder, item: Any) {
        // 检查item是否为数字0
        if (item is Int && item == 0) {
            // 这里将ImageView设置为不可见
            holder.setVisible(R.id.iv, false)
            // 将TextView设置为带加号的数字
            holder.setText(R.id.tv, "+"+num)
        } else {
            // Both views are reset here because a recycled holder may still have the counter
            // cell's hidden image and text.
            holder.setVisible(R.id.iv, true)
            holder.setText(R.id.tv, "")
            // 加载头像
            Glide.with(context)
                .load(item)
                .placeholder(placeHolder.shuffled()[0]) // 随机选取一个占位图
                .apply(RequestOptions.circleCropTransform())
                .into(holder.getView<ImageView>(R.id.iv))
        }
    }
}
