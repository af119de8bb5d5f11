/*
 * Keeps the token as separate keys in the same encrypted preferences file the legacy handler
 * reads. On construction it moves any legacy JSON-saved state into these keys. readToken and
 * saveToken both go through readAuthState and saveAuthState, so saveToken reads the whole state,
 * replaces its token and writes it back. The user login id methods store nothing.
 */
package com.ixtatia.mbmobilesdk.service.login.persistence

import android.content.Context
import android.content.SharedPreferences
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.service.login.business.JwtToken
import com.ixtatia.mbmobilesdk.service.login.business.Token
import com.ixtatia.mbmobilesdk.service.login.persistence.model.AuthenticationState
import com.ixtatia.mbmobilesdk.utils.extensions.getEncryptedSharedPreferences
import kotlinx.coroutines.runBlocking

/**
 * LoginDataLocalDataSourceImplPrivate saves the authentication data in the local data store.
 */
class LoginDataLocalDataSourceImplPrivate(
    context: Context,
    keyStoreAlias: String,
    private val legacyAuthStateHandler: LegacyAuthStateHandler = LegacyAuthStateHandler(context, keyStoreAlias))
        : LoginDataLocalDataSource {

    companion object {
        private const val KEY_TOKEN_TYP = "key_token_typ"
        private const val KEY_TOKEN_ACCESS = "key_token_access"
        private const val KEY_TOKEN_REFRESH = "key_token_refresh"
        private const val KEY_TOKEN_EXPIRATION_DATE = "key_token_expiration_date"
        private const val KEY_TOKEN_SCOPE = "key_token_scope"
    }

    //region dependencies
    private val settingsName = "${context.packageName}_oauth_prefs"
    /**
     * This must stay declared above the init block: properties and init blocks run in order, and
     * migration calls saveAuthState, which writes here.
     */
    private val sharedPreferences: SharedPreferences = context
        .getEncryptedSharedPreferences(keyStoreAlias, settingsName, Context.MODE_PRIVATE)
    //endregion

    init {
        // This blocks the constructing thread until the migration has finished, so any legacy
        // token is in the flat keys before the first read.
        runBlocking {
            // migrates a legacy saved auth state to the flat keys
            legacyAuthStateHandler.migrateAuthState(this@LoginDataLocalDataSourceImplPrivate)
        }
    }

    /**
     * If nothing is stored, this returns empty strings, an expiry of 0 and a null scope rather
     * than failing.
     */
    override suspend fun readToken() = readAuthState().token

    override suspend fun saveToken(token: Token) {
        MBLoggerKit.d("AuthStateLocalDataSource is updating auth state with provided token")
        val authState = this.readAuthState()
        authState.token = token
        this.saveAuthState(authState)
    }

    /**
     * The id is discarded, so readUserLoginId always returns null.
     */
    override suspend fun saveUserLoginId(loginId: String) {}

    override suspend fun readUserLoginId(): String? { return null }

    override suspend fun clearUserLoginId() {}

    /**
     * Clearing first also removes the legacy JSON entry. The clear and the write go through
     * separate editors, each committed with its own apply.
     */
    override suspend fun saveAuthState(authState: AuthenticationState) {
        // clear the previously saved items
        clearAuthState()

        sharedPreferences.edit().apply {
            putString(KEY_TOKEN_TYP, authState.token.typ)
            putString(KEY_TOKEN_ACCESS, authState.token.accessToken)
            putString(KEY_TOKEN_REFRESH, authState.token.refreshToken)
            // The expiry is in epoch milliseconds, as produced by DomainTokenMapper.
            putLong(KEY_TOKEN_EXPIRATION_DATE, authState.token.tokenExpirationDate)
            putString(KEY_TOKEN_SCOPE, authState.token.scope)
            apply()
            MBLoggerKit.d("AuthStateLocalDataSource has saved auth state")
        }
    }

    override suspend fun clearAuthState() {
        sharedPreferences.edit().apply {
            // The legacy key is removed through the handler's own editor and commit, not through
            // this one.
            legacyAuthStateHandler.clearAuthState()
            remove(KEY_TOKEN_TYP)
            remove(KEY_TOKEN_ACCESS)
            remove(KEY_TOKEN_REFRESH)
            remove(KEY_TOKEN_EXPIRATION_DATE)
            remove(KEY_TOKEN_SCOPE)
            apply()
            MBLoggerKit.d("AuthStateLocalDataSource has cleared auth state")
        }
    }

    private fun readAuthState(): AuthenticationState {
        MBLoggerKit.d("AuthStateLocalDataSource is reading auth state")

        return sharedPreferences.run {
            // The JwtToken and the 0L value are never persisted. They always come back as these
            // fixed values after a read, so saveToken writes back only the stored fields.
            AuthenticationState(
                token = Token(
                    getString(KEY_TOKEN_TYP, null) ?: "",
                    getString(KEY_TOKEN_ACCESS, null) ?: "",
                    getString(KEY_TOKEN_REFRESH, null) ?: "",
                    JwtToken(),
                    getLong(KEY_TOKEN_EXPIRATION_DATE, 0),
                    0L,
                    getString(KEY_TOKEN_SCOPE, null)
                )
            )
        }
    }
}
