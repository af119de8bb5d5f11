/*
 * Stores web-login tokens and the user login id in two DataStores, running each read and write on
 * the injected dispatcher, IO by default. readToken turns the stored WebToken into a Token marked
 * WEBLOGIN, or returns a default Token when the flow emits nothing. saveToken and clearAuthState
 * both rewrite the token store, and clearing writes a default Token in place of the old one.
 */
package com.ixtatia.mbmobilesdk.service.login.persistence

import androidx.datastore.core.DataStore
import com.ixtatia.mbmobilesdk.service.login.business.Token
import com.ixtatia.mbmobilesdk.service.login.business.WebToken
import com.ixtatia.mbmobilesdk.service.login.domain.login.AuthenticationType
import com.ixtatia.mbmobilesdk.service.login.persistence.model.AuthenticationState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext

class LoginDataLocalDataSourceImplWeb(
    private val tokenDataStore: DataStore<WebToken>,
    private val userIdDataStore: DataStore<String>,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : LoginDataLocalDataSource {

    /**
     * Only the first emitted snapshot is read, so later updates are not observed here.
     */
    override suspend fun readToken(): Token = withContext(dispatcher) {
        tokenDataStore.data.firstOrNull()?.let {
            Token(
                accessToken = it.accessToken,
                refreshToken = it.refreshToken,
                tokenExpirationDate = it.accessTokenExpirationDate,
                refreshTokenExpirationDate = it.refreshTokenExpirationDate,
                authenticationType = AuthenticationType.WEBLOGIN
            )
        } ?: Token()
    }

    override suspend fun saveToken(token: Token) {
        withContext(dispatcher) {
            tokenDataStore.updateData { current ->
                // An empty refresh token keeps the one already stored.
                val resolvedRefreshToken = token.refreshToken.takeIf { it.isNotEmpty() }
                    ?: current?.refreshToken.orEmpty()
                // Whatever type the caller passes, the stored token is marked WEBLOGIN, matching
                // what readToken reports.
                WebToken.fromToken(
                    token.copy(
                        refreshToken = resolvedRefreshToken,
                        authenticationType = AuthenticationType.WEBLOGIN
                    )
                )
            }
        }
    }

    override suspend fun saveAuthState(authState: AuthenticationState) = Unit

    override suspend fun clearAuthState() {
        withContext(dispatcher) {
            tokenDataStore.updateData { WebToken.fromToken(Token()) }
        }
    }

    override suspend fun readUserLoginId(): String? = withContext(dispatcher) {
        // This is null only if the flow completes without emitting a value.
        userIdDataStore.data.firstOrNull()
    }

    override suspend fun saveUserLoginId(loginId: String) {
        withContext(dispatcher) {
            userIdDataStore.updateData { loginId }
        }
    }

    override suspend fun clearUserLoginId() {
        withContext(dispatcher) {
            // Clearing writes an empty string, so readUserLoginId then returns "" rather than
            // null.
            userIdDataStore.updateData { "" }
        }
    }
}
