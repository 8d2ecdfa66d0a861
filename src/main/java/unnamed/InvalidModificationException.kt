/*
 * A CredentialException whose type string is androidx.credentials.TYPE_INVALID_MODIFICATION_ERROR.
 */
package unnamed

class InvalidModificationException : CredentialException("androidx.credentials.TYPE_INVALID_MODIFICATION_ERROR") {
    public companion object
}
