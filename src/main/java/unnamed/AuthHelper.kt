package unnamed

import android.app.Activity
import android.os.Build
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetPublicKeyCredentialOption
import androidx.credentials.PublicKeyCredential

/**
 * Passkey sign-in through the device's credential provider (Credential Manager): checkAccount
 * tells whether the device can sign with a passkey (Android 9 and later), fetchToken has it sign
 * the server's request (passKey/loginData) and gives its answer, null when it gives none.
 */
class AuthHelper(private val activity: Activity) {

    private val credentialManager by lazy { CredentialManager.create(activity) }

    suspend fun checkAccount(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P

    suspend fun fetchToken(requestJson: String): String? = runCatching {
        val request = GetCredentialRequest(listOf(GetPublicKeyCredentialOption(requestJson)))
        (credentialManager.getCredential(activity, request).credential as? PublicKeyCredential)?.authenticationResponseJson
    }.getOrNull()
}
