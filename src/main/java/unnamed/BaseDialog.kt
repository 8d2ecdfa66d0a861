package unnamed

/**
 * A dialog of the newer screens as the parts inside it (a link in its text) see it: something to close.
 */
interface BaseDialog {
    fun dismiss()
}
