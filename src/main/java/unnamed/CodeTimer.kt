package unnamed

import android.os.CountDownTimer

/**
 * The resend countdown of a code screen: after setup(seconds, listener), start() counts down once a
 * second, telling the listener each remaining second and then onFinish; stop() cancels it.
 */
class CodeTimer {

    interface Listener {
        fun onTick(second: Int)
        fun onFinish()
    }

    private var seconds = 60
    private var listener: Listener? = null
    private var timer: CountDownTimer? = null

    fun setup(seconds: Int, listener: Listener) {
        this.seconds = seconds
        this.listener = listener
    }

    fun isRunning(): Boolean = timer != null

    fun start() {
        timer?.cancel()
        timer = object : CountDownTimer(seconds * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                listener?.onTick(((millisUntilFinished + 999) / 1000).toInt())
            }

            override fun onFinish() {
                timer = null
                listener?.onFinish()
            }
        }.start()
    }

    fun stop() {
        timer?.cancel()
        timer = null
    }
}
