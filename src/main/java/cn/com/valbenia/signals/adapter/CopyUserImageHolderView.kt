/*
 * Displays one banner page image. The constructor fixes the radius, scale type and padding, and
 * initView finds iv_banner in the item view. updateUI then loads the image URL of a HomeEventData
 * with Glide and applies the padding and scale type. updateUI dereferences mItemView and
 * imageView, so initView must have run before it. An item of any other type leaves the view
 * untouched.
 */
package cn.com.valbenia.signals.adapter

import android.view.View
import android.widget.ImageView
import android.widget.ImageView.ScaleType
import android.widget.ImageView.ScaleType.FIT_XY
import cn.com.valbenia.R
import cn.com.valbenia.home.bean.home.HomeEventData
import cn.shequren.banner_library.Holder.FlexibleBannerHolder
import cn.shequren.banner_library.Padding
import cn.shequren.banner_library.utlis.DisplayHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

class CopyUserImageHolderView : FlexibleBannerHolder {
    private var mItemView: View?=null
    private var imageRadius = 0
    private var scaleType:ScaleType = FIT_XY
    private var imageView:ImageView?=null
    private var padding:Padding?=null



    /**
     * Keeps the defaults: no rounding, FIT_XY and no padding.
     */
    constructor(itemView: View?):super(itemView) {

    }

    constructor(itemView: View?, imageRadius: Int, scaleType: ScaleType):super(itemView) {
        this.imageRadius = imageRadius
        this.scaleType = scaleType
    }

    constructor(itemView: View?, scaleType: ScaleType, paddingRight: Padding):super(itemView) {
        padding = paddingRight
        this.scaleType = scaleType
    }

    constructor(itemView: View?, imageRadius: Int, scaleType: ScaleType, paddingRight: Padding?):super(itemView) {
        this.imageRadius = imageRadius
        padding = paddingRight
        this.scaleType = scaleType
    }

    override fun initView(itemView: View?) {
        mItemView = itemView
        imageView = itemView!!.findViewById(R.id.iv_banner)
    }

    override fun updateUI(myinfo: Any?) {
        if (myinfo is HomeEventData){
            // Rounding is applied only for a positive radius, which RoundedCorners takes in
            // pixels. A radius of 0 or below loads the image without a transformation.
            if(imageRadius<=0){
                Glide.with(mItemView!!.context).load(myinfo.imgUrl)
                    .into(imageView!!)
            }else{
                Glide.with(mItemView!!.context).load(myinfo.imgUrl)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(imageRadius)))
                    .into(imageView!!)
            }
            // Padding values are treated as dp and converted to pixels side by side. With no
            // padding given, the view keeps whatever padding it already had.
            if (padding != null) {

                imageView!!.setPadding(DisplayHelper.dp2px(imageView!!.context, padding!!.paddingLeft), DisplayHelper.dp2px(imageView!!.context, padding!!.paddingTop), DisplayHelper.dp2px(imageView!!.context, padding!!.paddingRight), DisplayHelper.dp2px(imageView!!.context, padding!!.paddingBottom))
            }
            imageView!!.scaleType = scaleType
        }
    }

}
