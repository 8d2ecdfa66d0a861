package unnamed

import androidx.annotation.DrawableRes

/** What ImageLoader2 shows while an image loads (placeholder) and when it fails (error). */
class ImageOptions {

    @DrawableRes
    var placeholderRes: Int = 0
        private set

    @DrawableRes
    var errorRes: Int = 0
        private set

    fun placeholder(@DrawableRes res: Int) = apply { placeholderRes = res }

    fun error(@DrawableRes res: Int) = apply { errorRes = res }
}
