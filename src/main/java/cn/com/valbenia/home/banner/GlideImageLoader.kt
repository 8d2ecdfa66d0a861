package cn.com.valbenia.home.banner

import com.bumptech.glide.Glide
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

/**
 * Loads each banner picture (its URL) into the banner's page with Glide.
 */
class GlideImageLoader : BannerImageAdapter<String>(ArrayList()) {

    override fun onBindView(holder: BannerImageHolder, data: String, position: Int, size: Int) {
        Glide.with(holder.itemView).load(data).into(holder.imageView)
    }
}
