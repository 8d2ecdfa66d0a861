package unnamed

/** The resend countdown's callbacks as the e-mail code screen names them (see CodeTimer). */
object CountDownHelper {
    interface Listener : CodeTimer.Listener
}
