/*
 * Password credential whose type is fixed; it wraps an empty Bundle or, through createFrom, a
 * Bundle the caller supplies.
 */
package unnamed

import android.os.Bundle

class PasswordCredential : CredentialBase {
    private constructor(data: Bundle) : super("android.credentials.TYPE_PASSWORD_CREDENTIAL", data)

    constructor() : this(Bundle())

    companion object {
        fun createFrom(data: Bundle): PasswordCredential {
            return PasswordCredential(data)
        }
    }
}
