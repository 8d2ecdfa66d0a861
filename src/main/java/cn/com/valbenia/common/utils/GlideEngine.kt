package cn.com.valbenia.common.utils

import android.content.Context
import android.widget.ImageView

import com.bumptech.glide.Glide

/**
 * Shows a picked picture (a local path or a URL) in an ImageView with Glide; the upload screens use
 * it for their previews.
 */
class GlideEngine private constructor() {

    fun loadImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    companion object {
        fun createGlideEngine(): GlideEngine = GlideEngine()
    }
}
