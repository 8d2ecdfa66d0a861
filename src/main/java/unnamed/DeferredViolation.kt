/*
 * Builds its exception once, at construction. When report is called, it throws that exception,
 * logs the message or does nothing, depending on violationMode; it returns null whenever it does
 * not throw.
 */
package unnamed

class DeferredViolation(
    private val instance: Any,
    private val tag: String,
    private val message: String,
    private val logger: Logger,
    private val violationMode: Violation.Mode
) : Violation() {

    private val violation = ViolationException(buildMessage(instance, message)).apply {
        // Removes the two innermost frames from the captured trace.
        stackTrace = stackTrace.drop(2).toTypedArray()
    }

    override fun report(): Any? {
        when (violationMode) {
            Violation.Mode.STRICT -> throw violation
            Violation.Mode.LOG -> logger.log(tag, buildMessage(instance, message))
            Violation.Mode.QUIET -> {}
        }
        return null
    }

    override fun withTag(tag: String, block: Violation.() -> Unit) = this
}
