package unnamed

/** The resend countdown's callbacks as the SMS code screen names them (see CodeTimer). */
object CountdownHelper {
    interface Callback : CodeTimer.Listener
}
