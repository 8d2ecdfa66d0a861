/*
 * A message-only subclass of BaseDecimalException with serialization version 1.
 */
package unnamed

class DecimalFormatException(message: String) : BaseDecimalException(message) {

    companion object {

        private const val serialVersionUID: Long = 1
    }

}
