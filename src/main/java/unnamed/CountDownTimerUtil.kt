package unnamed

/** The resend countdown's callbacks as the sign-up code screen names them (see CodeTimer). */
object CountDownTimerUtil {
    interface CountDownListener : CodeTimer.Listener {
        fun onCountdownTick(leftSecond: Int)

        fun onCountdownFinished()

        override fun onTick(second: Int) = onCountdownTick(second)

        override fun onFinish() = onCountdownFinished()
    }
}
