package cn.com.torrovo.signals.live.history.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import cn.com.torrovo.signals.live.history.base.PlayerConfig

/**
 * Stand-in for the live-stream video player view (a renderer and media device: no file holds it,
 * and no video can be decoded or shown here). It keeps the stream URL, its config and its state
 * (playing, paused, released, full screen) and plays nothing. Its control row is real: the like
 * button and count, the chat button, the chat show/hide button and the share button call the
 * screen's listeners; back leaves full screen first, else closes the screen.
 */
class NormalVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    interface OnShareListener {
        fun onShare()
    }

    interface OnMessageVisibleListener {
        fun onMessageVisible(isShow: Boolean)
    }

    interface MessageListener {
        fun onMessageClick()
    }

    interface OnLikeListener {
        fun onLike()
    }

    var videoPath: String = ""
        private set
    var playerConfig: PlayerConfig? = null
        private set
    var isPlaying = false
        private set
    var isReleased = false
        private set
    private var fullScreen = false
    private var messageShown = true
    private var fullScreenListener: ((Boolean) -> Unit)? = null

    private val ivLike = ImageView(context).apply { setImageResource(cn.com.torrovo.R.drawable.img_live_like_click) }
    private val tvLike = TextView(context).apply { text = "0" }
    private val tvMessage = TextView(context).apply { text = "Chat" }
    private val tvMessageVisible = TextView(context).apply { text = "Hide chat" }
    private val tvShare = TextView(context).apply { text = "Share" }
    private val tvFullscreen = TextView(context).apply { text = "Full screen" }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        listOf(ivLike, tvLike, tvMessage, tvMessageVisible, tvShare, tvFullscreen).forEach { addView(it) }
        tvFullscreen.setOnClickListener { enterFullScreen(!fullScreen) }
    }

    fun setVideoPath(path: String?) {
        videoPath = path.orEmpty()
    }

    fun setPlayerConfig(config: PlayerConfig) {
        playerConfig = config
    }

    fun setFullscreenVisible(visibility: Int) {
        tvFullscreen.visibility = visibility
    }

    fun setOnFullScreenChangeListener(listener: (Boolean) -> Unit) {
        fullScreenListener = listener
    }

    fun setOnShareListener(listener: OnShareListener) {
        tvShare.setOnClickListener { listener.onShare() }
    }

    fun setOnMessageVisibleListener(listener: OnMessageVisibleListener) {
        tvMessageVisible.setOnClickListener {
            messageShown = !messageShown
            tvMessageVisible.text = if (messageShown) "Hide chat" else "Show chat"
            listener.onMessageVisible(messageShown)
        }
    }

    fun setMessageListener(listener: MessageListener) {
        tvMessage.setOnClickListener { listener.onMessageClick() }
    }

    fun setOnLikeListener(listener: OnLikeListener) {
        ivLike.setOnClickListener { listener.onLike() }
    }

    fun getTvLike(): TextView = tvLike

    fun getIvLike(): ImageView = ivLike

    fun isFullScreen(): Boolean = fullScreen

    fun enterFullScreen(full: Boolean) {
        if (fullScreen == full) return
        fullScreen = full
        fullScreenListener?.invoke(full)
    }

    /** Back: leaves full screen, else closes the screen the view is on. */
    fun handleBackPressed() {
        if (fullScreen) {
            enterFullScreen(false)
        } else {
            (context as? android.app.Activity)?.finish()
        }
    }

    fun startPlay() {
        if (!isReleased) isPlaying = true
    }

    fun pause() {
        isPlaying = false
    }

    fun release() {
        isPlaying = false
        isReleased = true
    }
}
