/*
 * A class whose superclass is constructed with a fixed credentials type string.
 */
package unnamed

class TR1 : ti0("androidx.credentials.TYPE_NOT_SUPPORTED_ERROR") {
    companion object
}
