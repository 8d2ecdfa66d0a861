package unnamed

import android.content.ComponentName
import android.os.Bundle

/**
 * Base class for a credential retrieval option.
 *
 * @property type the type of this credential option
 * @property requestData the request data of this option
 * @property candidateQueryData the candidate query data of this option
 * @property isPrimary true if this option is the primary one
 * @property autoSelectAllowed whether auto select is allowed; written into both bundles
 * @property allowedProviders the providers allowed to serve this option
 * @property typePriority the type priority value; written into both bundles
 */
abstract class CredentialOption(
    val type: String,
    val requestData: Bundle,
    val candidateQueryData: Bundle,
    val isPrimary: Boolean,
    val autoSelectAllowed: Boolean,
    val allowedProviders: Set<ComponentName>,
    val typePriority: Int
) {
    /**
     * Both bundles get the same two values, so either bundle alone carries them. The bundles
     * passed in are changed in place, and any values already stored under these keys are
     * overwritten.
     */
    private fun addFieldsToCredentialOptionBundle(){
        requestData.putBoolean(
            BUNDLE_KEY_IS_AUTO_SELECT_ALLOWED,
            autoSelectAllowed
        )
        candidateQueryData.putBoolean(
            BUNDLE_KEY_IS_AUTO_SELECT_ALLOWED,
            autoSelectAllowed
        )

        requestData.putInt(CredentialOption.BUNDLE_KEY_TYPE_PRIORITY_VALUE, typePriority)
        candidateQueryData.putInt(CredentialOption.BUNDLE_KEY_TYPE_PRIORITY_VALUE, typePriority)
    }

    /**
     * Runs during construction and uses only this class's own constructor properties.
     */
    init {
        addFieldsToCredentialOptionBundle()
    }

    companion object {

        /**
         * Bundle key to get whether auto select is allowed given this credential option.
         */
        const val BUNDLE_KEY_IS_AUTO_SELECT_ALLOWED = "androidx.credentials.BUNDLE_KEY_IS_AUTO_SELECT_ALLOWED"

        /**
         * Bundle key to get the type priority value.
         */
        const val BUNDLE_KEY_TYPE_PRIORITY_VALUE = "androidx.credentials.BUNDLE_KEY_TYPE_PRIORITY_VALUE"
    }
}
