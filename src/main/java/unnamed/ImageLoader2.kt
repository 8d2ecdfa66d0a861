package unnamed

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Loads an image (a URL, a file or a drawable id) with Glide into an ImageView; nothing is loaded
 * when the view is null. A placeholder, when given, shows while loading and on error.
 */
object ImageLoader2 {

    @JvmStatic
    @JvmOverloads
    fun loadImage(context: Context, source: Any?, imageView: ImageView?, placeholder: Int = 0) {
        if (imageView == null) return
        val request = Glide.with(context).load(source)
        if (placeholder != 0) {
            request.placeholder(placeholder).error(placeholder).into(imageView)
        } else {
            request.into(imageView)
        }
    }

    /** The same with the placeholder and the error image of [options]. */
    @JvmStatic
    fun loadImage(context: Context, source: Any?, imageView: ImageView?, options: ImageOptions) {
        if (imageView == null) return
        val request = Glide.with(context).load(source)
        if (options.placeholderRes != 0) request.placeholder(options.placeholderRes)
        if (options.errorRes != 0) request.error(options.errorRes)
        request.into(imageView)
    }

    /** Loads the image into Glide's cache ahead of its display; a blank URL loads nothing. */
    fun preload(url: String?) {
        if (url.isNullOrBlank()) return
        Glide.with(AppContextProvider.getApp()).load(url).preload()
    }
}
