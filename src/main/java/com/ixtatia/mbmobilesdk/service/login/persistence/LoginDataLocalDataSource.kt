package com.ixtatia.mbmobilesdk.service.login.persistence

import com.ixtatia.mbmobilesdk.service.login.business.Token
import com.ixtatia.mbmobilesdk.service.login.persistence.model.AuthenticationState

/**
 * The AuthStateLocalDataSource handles the local storage of the AuthenticationState
 */
interface LoginDataLocalDataSource {

    /**
     * Get the saved token.
     */
    suspend fun readToken(): Token

    /**
     * Save the new token and refresh token.
     *
     * @param token The authentication [Token] to be updated.
     */
    suspend fun saveToken(token: Token)

    /**
     * save an Authentication State
     *
     * @param authState The [AuthenticationState] to store.
     */
    suspend fun saveAuthState(authState: AuthenticationState)

    /**
     * Clears the stored [AuthenticationState].
     */
    suspend fun clearAuthState()

    /**
     * Save user login id.
     *
     * @param loginId The user login id.
     */
    suspend fun saveUserLoginId(loginId: String)

    /**
     * Read user login id.
     *
     * @return The user login id.
     */
    suspend fun readUserLoginId(): String?

    /**
     * Clear user login id.
     */
    suspend fun clearUserLoginId()
}
