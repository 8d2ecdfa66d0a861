/*
 * Writes an authentication token as a JSON string into SharedPreferences under one fixed key, and
 * removes that key again. The no-argument constructor opens a named preferences file in private
 * mode (0) from the application context.
 */
package unnamed

import android.content.SharedPreferences
import com.facebook.AuthenticationToken
import org.json.JSONException
import org.json.JSONObject

internal class AuthTokenStore(
    private val prefs: SharedPreferences
) {

    constructor() : this(
        prefs = SdkContextProvider.getApplicationContext()
            .getSharedPreferences(SHARED_PREFERENCES_NAME, 0)
    )

    fun save(token: AuthenticationToken) {
        try {
            // A JSONException here is swallowed, so nothing is written and any earlier stored
            // token stays in place.
            val jsonObject: JSONObject = token.b()
            prefs.edit()
                .putString(CACHED_AUTHENTICATION_TOKEN_KEY, jsonObject.toString())
                .apply()
        } catch (e: JSONException) {
            // ignore
        }
    }

    fun clear() {
        prefs.edit().remove(CACHED_AUTHENTICATION_TOKEN_KEY).apply()
    }

    private companion object {
        private const val SHARED_PREFERENCES_NAME = "com.facebook.AuthenticationTokenManager.SharedPreferences"
        private const val CACHED_AUTHENTICATION_TOKEN_KEY = "com.facebook.AuthenticationManager.CachedAuthenticationToken"
    }
}
