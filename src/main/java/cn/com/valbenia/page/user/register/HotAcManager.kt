/*
 * Multi-type list item view that loads a HomeEventData's image URL into the ScaleImageView of the
 * item_hot_ac layout with Glide. Layout choice and binding are both supplied to the MultiItemView
 * base through these two overrides.
 */
package cn.com.valbenia.page.user.register

import android.content.Context

import cn.com.valbenia.R
import cn.com.valbenia.common.view.ScaleImageView
import cn.com.valbenia.home.bean.home.HomeEventData

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.wenld.multitypeadapter.base.MultiItemView
import com.wenld.multitypeadapter.base.ViewHolder

class HotAcManager(val mContext: Context) :
    MultiItemView<HomeEventData>() {

    override fun onBindViewHolder(
        holder: ViewHolder,
        data: HomeEventData,
        position: Int
    ) {

        // The same default banner drawable appears while the image loads and when the load fails.
        val options1 = RequestOptions()
            .placeholder(R.drawable.pu_default_banner_image)
            .error(R.drawable.pu_default_banner_image)

        // Glide.with(mContext) ties the request to that context's lifecycle.
        Glide
            .with(mContext)
            .load(data.imgUrl)
            .apply(options1)
            .into(holder.itemView.findViewById<ScaleImageView>(R.id.mImageView))

    }

    override fun getLayoutId(): Int {
        return R.layout.item_hot_ac
    }

}
