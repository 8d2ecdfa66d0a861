// Stand-in for androidx.credentials (Credential Manager: the device's passkey/credential provider), which is
// not in the build: CredentialManager.create(context).getCredential(context, request) with a
// GetPublicKeyCredentialOption answers as a device holding a passkey for the request's first
// allowed credential would: a PublicKeyCredential whose authenticationResponseJson names that
// credential and carries the request's challenge in its clientDataJSON. Nothing is signed.
package androidx.credentials

import android.content.Context
import android.util.Base64
import org.json.JSONObject

interface CredentialManager {
    suspend fun getCredential(context: Context, request: GetCredentialRequest): GetCredentialResponse

    companion object {
        @JvmStatic
        fun create(context: Context): CredentialManager = object : CredentialManager {
            override suspend fun getCredential(context: Context, request: GetCredentialRequest): GetCredentialResponse {
                val option = request.credentialOptions.filterIsInstance<GetPublicKeyCredentialOption>().firstOrNull()
                    ?: throw GetCredentialException("TYPE_NO_CREDENTIAL", "no passkey option")
                val json = JSONObject(option.requestJson)
                val id = json.optJSONArray("allowCredentials")?.optJSONObject(0)?.optString("id") ?: "stand-in-passkey"
                val clientData = JSONObject().put("type", "webauthn.get").put("challenge", json.optString("challenge"))
                    .put("origin", json.optString("rpId")).toString()
                val encoded = Base64.encodeToString(clientData.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
                val answer = JSONObject().put("id", id).put("rawId", id).put("type", "public-key")
                    .put("response", JSONObject().put("clientDataJSON", encoded))
                return GetCredentialResponse(PublicKeyCredential(answer.toString()))
            }
        }
    }
}

open class CredentialOption

class GetPublicKeyCredentialOption(val requestJson: String) : CredentialOption()

class GetCredentialRequest(val credentialOptions: List<CredentialOption>)

open class Credential

class PublicKeyCredential(val authenticationResponseJson: String) : Credential()

class GetCredentialResponse(val credential: Credential)

class GetCredentialException(val type: String, message: String?) : Exception(message)
