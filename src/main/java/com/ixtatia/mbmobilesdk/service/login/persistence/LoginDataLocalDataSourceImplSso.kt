/*
 * Keeps the token fields and the user login id under separate keys in this app's shared login
 * preferences, which are resolved lazily through the helper. initialize only acts when this app
 * holds no refresh token. It then copies the session of the first other app that has one, together
 * with that app's login id. Call it before the first read, or a session left by another app stays
 * invisible here. Each write uses commit, so it is on disk before the call returns.
 */
package com.ixtatia.mbmobilesdk.service.login.persistence

import android.content.Context
import android.content.SharedPreferences
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.service.login.business.Token
import com.ixtatia.mbmobilesdk.service.login.domain.login.AuthenticationType
import com.ixtatia.mbmobilesdk.service.login.persistence.model.AuthenticationState

/**
 * Keeps the session in the login preferences shared by the apps of one shared user id, so a
 * login in one app logs in the others. [initialize] takes the session over from another app.
 */
class LoginDataLocalDataSourceImplSso(
    context: Context,
    private val sharedUserId: String,
    private val sharedPreferencesHelper: SharedPreferencesHelper,
) : LoginDataLocalDataSource {

    /**
     * Resolved on first use, so building the data source does not touch the preferences yet.
     */
    private val prefs: SharedPreferences by lazy { sharedPreferencesHelper.getPreferences() }

    fun initialize() {
        // A missing or blank refresh token counts as no session, so a session already held here is
        // never overwritten by another app's.
        if (prefs.getString(KEY_REFRESH_TOKEN, null).isNullOrBlank()) {
            // drop(1) skips this app's own preferences, which the helper lists first. The other
            // apps are then tried in list order.
            sharedPreferencesHelper.getAllPreferences().drop(1)
                .firstOrNull { !it.getString(KEY_REFRESH_TOKEN, null).isNullOrBlank() }
                ?.let { other ->
                    MBLoggerKit.d("Taking over the SSO session of another app ($sharedUserId).")
                    // Reads the other app's token and login id, then writes both into this app's
                    // own preferences, not into the other app's.
                    write(read(other), other.getString(KEY_USER_LOGIN_ID, null))
                }
        }
    }

    /**
     * Rebuilds the token from the single keys. For example, empty preferences give empty strings,
     * expiry 0, a null scope and type CIAM.
     */
    override suspend fun readToken(): Token = read(prefs)

    override suspend fun saveToken(token: Token) {
        // Re-writes the stored login id along with the token, so saving a token keeps the login id
        // in place.
        write(token, prefs.getString(KEY_USER_LOGIN_ID, null))
    }

    override suspend fun saveAuthState(authState: AuthenticationState) {
        // Only the token of the auth state is kept; the rest of it is not stored.
        saveToken(authState.token)
    }

    override suspend fun clearAuthState() {
        // Removes only the token keys, so the user login id outlives a cleared session.
        prefs.edit()
            .remove(KEY_TOKEN_TYP).remove(KEY_ACCESS_TOKEN).remove(KEY_REFRESH_TOKEN)
            .remove(KEY_EXPIRATION_DATE).remove(KEY_SCOPE)
            .commit()
    }

    override suspend fun saveUserLoginId(loginId: String) {
        prefs.edit().putString(KEY_USER_LOGIN_ID, loginId).commit()
    }

    override suspend fun readUserLoginId(): String? = prefs.getString(KEY_USER_LOGIN_ID, null)

    override suspend fun clearUserLoginId() {
        prefs.edit().remove(KEY_USER_LOGIN_ID).commit()
    }

    /**
     * The authentication type is always CIAM, whatever app wrote the values.
     */
    private fun read(preferences: SharedPreferences) = Token(
        typ = preferences.getString(KEY_TOKEN_TYP, null) ?: "",
        accessToken = preferences.getString(KEY_ACCESS_TOKEN, null) ?: "",
        refreshToken = preferences.getString(KEY_REFRESH_TOKEN, null) ?: "",
        tokenExpirationDate = preferences.getLong(KEY_EXPIRATION_DATE, 0L),
        scope = preferences.getString(KEY_SCOPE, null),
        authenticationType = AuthenticationType.CIAM
    )

    /**
     * All keys go out in one commit, so a reader never sees half a token. A null scope or login id
     * removes that key, as putString with null does.
     */
    private fun write(token: Token, userLoginId: String?) {
        prefs.edit()
            .putString(KEY_TOKEN_TYP, token.typ)
            .putString(KEY_ACCESS_TOKEN, token.accessToken)
            .putString(KEY_REFRESH_TOKEN, token.refreshToken)
            .putLong(KEY_EXPIRATION_DATE, token.tokenExpirationDate)
            .putString(KEY_SCOPE, token.scope)
            .putString(KEY_USER_LOGIN_ID, userLoginId)
            .commit()
    }

    /**
     * Other apps' preferences are read with these same keys, so the strings must match across all
     * apps of the shared user id.
     */
    companion object {
        private const val KEY_TOKEN_TYP = "key_token_typ"
        private const val KEY_ACCESS_TOKEN = "key_token_access"
        private const val KEY_REFRESH_TOKEN = "key_token_refresh"
        private const val KEY_EXPIRATION_DATE = "key_token_expiration_date"
        private const val KEY_SCOPE = "key_token_scope"
        private const val KEY_USER_LOGIN_ID = "key_user_login_id"

        /**
         * Whether this app's shared login preferences hold a refresh token.
         */
        fun hasStoredRefreshToken(context: Context): Boolean =
            !context.getSharedPreferences(SharedPreferencesHelperImpl.SETTINGS_NAME, Context.MODE_PRIVATE)
                .getString(KEY_REFRESH_TOKEN, null).isNullOrBlank()
    }
}
