/*
 * Gives the kit backend calls without a token argument. The implementation asks AuthTokenProvider
 * for the token on every call and then delegates to the datasource with it.
 */
package com.ixtatia.mbidentityproviderkit.network

import com.ixtatia.mbidentityproviderkit.entities.common.AppError
import com.ixtatia.mbidentityproviderkit.entities.common.AppResult
import com.ixtatia.mbidentityproviderkit.network.authentication.AuthTokenProvider

interface BackendApiRepository {
    suspend fun getSDKToken(): AppResult<String>

    suspend fun sendJumioReference(workflowExecutionId: String): AppResult<Unit>
}

/** Calls the identity backend with the user's access token; without one, the call fails with an auth token error. */
class BackendApiRepositoryImpl(
    private val authTokenProvider: AuthTokenProvider,
    private val datasource: BackendApiDatasource,
) : BackendApiRepository {
    /**
     * The token is fetched anew on each call. A datasource result is never null, so the elvis
     * branch runs only when the token is missing, and then no request is made.
     */
    override suspend fun getSDKToken(): AppResult<String> =
        authTokenProvider.getToken()?.let { datasource.getSDKToken(it) } ?: noToken()

    override suspend fun sendJumioReference(workflowExecutionId: String): AppResult<Unit> =
        authTokenProvider.getToken()?.let { datasource.sendJumioReference(it, workflowExecutionId) } ?: noToken()

    /**
     * Generic, so one helper serves both the String and the Unit result types.
     */
    private fun <T> noToken(): AppResult<T> = AppResult.Error(AppError.AuthTokenError, "No access token")
}
