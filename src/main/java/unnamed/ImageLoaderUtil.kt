package unnamed

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

/**
 * Loads an image (a URL or a drawable id) with Glide into target, bound to view's lifecycle.
 */
object ImageLoaderUtil {

    fun loadImage(view: ImageView, source: Any?, target: ImageView, cacheStrategy: DiskCacheStrategy) {
        Glide.with(view).load(source).diskCacheStrategy(cacheStrategy).into(target)
    }

    /** Loads source into target (if any) with the caller's Glide options (placeholder, error image...). */
    fun loadImageWithOption(context: android.content.Context, source: Any?, target: ImageView?, options: com.bumptech.glide.request.RequestOptions) {
        target ?: return
        Glide.with(context).load(source).apply(options).into(target)
    }
}
