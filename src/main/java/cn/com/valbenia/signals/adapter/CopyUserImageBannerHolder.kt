/*
 * Builds banner pages for the banner library. Each page inflates item_banner and wraps it in a
 * CopyUserImageHolderView that carries this builder's corner radius, scale type and optional
 * padding. The defaults are radius 0, FIT_XY and no padding.
 */
package cn.com.valbenia.signals.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView.ScaleType
import android.widget.ImageView.ScaleType.FIT_XY
import cn.com.valbenia.R
import cn.shequren.banner_library.Holder.FlexibleBannerHolder
import cn.shequren.banner_library.Holder.ItmeBuildImpi
import cn.shequren.banner_library.Padding

class CopyUserImageBannerHolder : ItmeBuildImpi {
    private var imageRadius = 0
    private var scaleType = FIT_XY
    private var padding: Padding? = null

    constructor() {}
    constructor(imageRadius: Int) {
        this.imageRadius = imageRadius
    }


    /**
     * The constructors that take a scale type require a non-null value; passing null throws a
     * NullPointerException when the builder is constructed.
     */
    constructor(imageRadius: Int, scaleType: ScaleType?) {
        this.imageRadius = imageRadius
        this.scaleType = scaleType!!
    }

    constructor(imageRadius: Int, scaleType: ScaleType?, paddingRight: Padding?) {
        this.imageRadius = imageRadius
        padding = paddingRight
        this.scaleType = scaleType!!
    }

    override fun createViewHolder(parent: ViewGroup?, viewType: Int): FlexibleBannerHolder {
        val itmeView = LayoutInflater.from(parent!!.context)
            .inflate(R.layout.item_banner, parent, false)
        return CopyUserImageHolderView(itmeView, imageRadius, scaleType, padding)
    }

    /**
     * Every item gets view type 0, so all pages share the same layout.
     */
    override fun getItemViewType(t: Any?): Int {
        return 0
    }


}
