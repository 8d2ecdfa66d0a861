/*
 * Credential error carrying only the fixed opt-out type string.
 */
package unnamed

class OptOutCredentialError : CredentialErrorBase {
    constructor() : super("androidx.credentials.TYPE_OPT_OUT_ERROR")

    companion object
}
