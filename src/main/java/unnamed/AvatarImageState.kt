package unnamed

import android.net.Uri
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import zendesk.ui.android.R

/**
 * State of an avatar image.
 *
 * @property uri of the image source, if any
 * @property shouldAnimate whether the avatar should be animated
 * @property avatarSize dimension resource of the avatar size
 * @property backgroundColor of the avatar, if not set will be null
 * @property mask of the avatar image
 */
data class AvatarImageState(
    val uri: Uri? = null,
    val shouldAnimate: Boolean = true,
    @DimenRes
    val avatarSize: Int = R.dimen.zuia_avatar_image_size,
    @ColorInt
    val backgroundColor: Int? = null,
    val mask: AvatarMask = AvatarMask.NONE
) {

    class Builder {
        private var state: AvatarImageState = AvatarImageState()

        fun setUri(uri: String?): Builder {
            state = state.copy(uri = uri?.let { Uri.parse(it) })
            return this
        }

        fun setShouldAnimate(shouldAnimate: Boolean): Builder {
            state = state.copy(shouldAnimate = shouldAnimate)
            return this
        }

        fun setAvatarSize(@DimenRes avatarSize: Int?): Builder {
            state = state.copy(avatarSize = avatarSize ?: R.dimen.zuia_avatar_image_size)
            return this
        }

        fun setBackgroundColor(@ColorInt backgroundColor: Int): Builder {
            state = state.copy(backgroundColor = backgroundColor)
            return this
        }

        fun setMask(mask: AvatarMask): Builder {
            state = state.copy(mask = mask)
            return this
        }

        fun build(): AvatarImageState {
            return state
        }
    }
}
