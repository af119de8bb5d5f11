/*
 * Manages the login session: password login, logout, device-code authorization and token refresh.
 * The stored token lives in the local data source, and an SdkToken copy is published through a
 * state flow. The blocking accessors wrap suspend work in runBlocking and share one mutex, so
 * state checks, refreshes and token saves do not interleave. The auth state comes from the stored
 * token. An authorized token is returned as is, a valid refresh token triggers a refresh, and
 * anything else counts as logged out. A refresh rejected with 400 or 401 becomes a
 * SessionExpiredException, which notifies the handler and logs the user out.
 */
package com.ixtatia.mbmobilesdk.service.login.business

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.map
import com.ixtatia.mbmobilesdk.network.rest.coroutines.mapErrorResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.mapSuccessResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onFailure
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onFailureContinue
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onSuccess
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onSuccessContinue
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseException
import com.ixtatia.mbmobilesdk.service.login.domain.exception.NotLoggedInException
import com.ixtatia.mbmobilesdk.service.login.domain.login.UserCredentials
import com.ixtatia.mbmobilesdk.service.login.domain.model.SdkToken
import com.ixtatia.mbmobilesdk.service.login.domain.model.VerifyUserCodeModel
import com.ixtatia.mbmobilesdk.service.login.domain.session.SessionExpiredException
import com.ixtatia.mbmobilesdk.service.login.domain.session.SessionExpiredHandler
import com.ixtatia.mbmobilesdk.service.login.domain.session.UserLoginIdChangedListener
import com.ixtatia.mbmobilesdk.service.login.network.AuthTokenRemoteDataSource
import com.ixtatia.mbmobilesdk.service.login.persistence.LoginDataLocalDataSource
import com.ixtatia.mbmobilesdk.service.login.persistence.LoginDataLocalDataSourceImplWeb
import com.ixtatia.mbmobilesdk.service.login.tracking.IngressKitEvent
import com.ixtatia.mbmobilesdk.service.login.tracking.LoginTrackingEvent
import com.ixtatia.mbmobilesdk.service.tracking.MBTrackingService
import com.ixtatia.mbmobilesdk.service.tracking.logout.domain.LogoutTrackingRepository
import java.util.UUID
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * A successful password or device-code login stores the token, publishes it and assigns a fresh
 * random user login id. The optional listener and session handler are only called when they are
 * non-null.
 */
public class LoginRepositoryImpl(
    private var authTokenRemoteDataSource: AuthTokenRemoteDataSource,
    private val sessionExpiredHandler: SessionExpiredHandler?,
    private val loginDataLocalDataSource: LoginDataLocalDataSource,
    private val analysisPreference: TokenIntegrityAnalysisPreference,
    private val logoutTrackingRepository: LogoutTrackingRepository,
    private val deviceId: String,
    private val loginIdChangedListener: UserLoginIdChangedListener? = null,
) : LoginRepository {

    // Last refresh token for which an unexpected logout has already been tracked
    private var localRefreshToken: String? = null

    /**
     * Null until a token is read as authorized, refreshed or persisted, and reset to null by
     * revokeToken.
     */
    private val loginState = MutableStateFlow<SdkToken?>(null)

    /**
     * Guards reads of the auth state and refreshes. Mutex is not reentrant, so code running under
     * this lock must not call isLoggedIn, saveToken or the other locking methods.
     */
    private val authStateAccessorMutex = Mutex()

    /**
     * runBlocking blocks the calling thread until the state check and any refresh finish. A caller
     * in the LOGGEDIN state therefore waits for the network refresh.
     */
    @Synchronized
    override fun getAuthorizedToken(): AsyncResult<SdkToken, Throwable> {
        return runBlocking {
            authStateAccessorMutex.withLock {
                val currentState = getAuthState()
                MBLoggerKit.d("Get authorized token. Current authentication state is ${currentState.name}")
                when (currentState) {
                    is AuthState.LOGGEDOUT -> AsyncResult.Error(NotLoggedInException())

                    is AuthState.AUTHORIZED -> loginDataLocalDataSource.readToken().toSdkToken()
                        .also { loginState.value = it }
                        .let { AsyncResult.Success(it) }

                    is AuthState.LOGGEDIN -> refreshTokenAwait()
                }
            }
        }
    }

    /**
     * Refreshes regardless of the current state. If no valid refresh token is stored, the remote
     * call's failure or a thrown exception comes back as an Error.
     */
    override fun forceAuthorizedTokenRefresh(): AsyncResult<SdkToken, Throwable> {
        return runBlocking {
            authStateAccessorMutex.withLock {
                refreshTokenAwait()
            }
        }
    }


    /**
     * Takes the lock so a save cannot land between a refresh's read and write of the stored token.
     * loginState is left unchanged here.
     */
    public override fun saveToken(token: Token) {
        runBlocking {
            authStateAccessorMutex.withLock {
                loginDataLocalDataSource.saveToken(token)
            }
        }
    }

    /**
     * The order of checks matters: a token that is both authorized and holds a valid refresh token
     * counts as AUTHORIZED, so no refresh happens.
     */
    private suspend fun getAuthState(): AuthState {
        return when {
            loginDataLocalDataSource.readToken().isAuthorized() -> AuthState.AUTHORIZED
            loginDataLocalDataSource.readToken().isValidRefreshToken() -> AuthState.LOGGEDIN
            else -> AuthState.LOGGEDOUT
        }
    }

    /**
     * A failed refresh first passes through handleSessionExpired, which may log out, before the
     * error is returned. Exceptions thrown anywhere in the chain are converted into an Error
     * instead of escaping runBlocking.
     */
    private suspend fun refreshTokenAwait(): AsyncResult<SdkToken, Throwable> {
        return try {
            loginDataLocalDataSource.readToken()
                .let { fetchTokenAwait(it) }
                .onSuccess { token -> loginState.value = token }
                .onFailureContinue { throwable -> handleSessionExpired(throwable) }
        } catch (e: Exception) {
            AsyncResult.Error(e)
        }
    }

    /**
     * Saves before notifying, so a listener that reads the id back sees the new value.
     */
    private suspend fun updateUserLoginId(userLoginId: String) {
        loginDataLocalDataSource.saveUserLoginId(userLoginId)
        loginIdChangedListener?.onIdChanged(userLoginId)
    }

    /**
     * Clears local state only; the server is not contacted here.
     */
    private suspend fun revokeToken() {
        loginDataLocalDataSource.clearAuthState()
        loginDataLocalDataSource.clearUserLoginId()
        loginState.value = null
    }

    /**
     * A null password is sent as an empty string. map() drops the token so callers only see
     * success or the response error.
     */
    override suspend fun loginAwait(userCredentials: UserCredentials): AsyncResult<Unit, ResponseError<out RequestError>> {
        return authTokenRemoteDataSource.loginAwait(
            deviceId = deviceId,
            userName = userCredentials.userName,
            password = userCredentials.password ?: ""
        )
            .onSuccessContinue { token ->
                MBLoggerKit.i("AuthTokenRemoteDataSource successfully requested token")
                persistToken(token)
                MBTrackingService.trackEvent(IngressKitEvent.LoginSuccessful)
            }
            .onFailure { responseError ->
                MBLoggerKit.e("AuthTokenRemoteDataSource failed while requesting token with error: ${getEventReason(responseError)}")
                MBTrackingService.trackEvent(IngressKitEvent.LoginFailed(reason = getEventReason(responseError)))
            }
            .map()
    }

    /**
     * The token is read before revokeToken wipes it so the remote call can still use it. Local
     * state is cleared before the network call, so the user is logged out locally even when the
     * remote logout fails.
     */
    override suspend fun logoutAwait(): AsyncResult<Unit, ResponseError<out RequestError>> {
        MBLoggerKit.i(tag = "RIS", message = "Logout started.")
        val token = loginDataLocalDataSource.readToken()
        // Selects the redirect logout flow only when the web local data source is in use.
        val isRedirectFlow = loginDataLocalDataSource is LoginDataLocalDataSourceImplWeb
        MBLoggerKit.d(tag = "RIS", message = "Revoke Token during logout.")
        revokeToken()
        return when (val result = authTokenRemoteDataSource.logoutAwait(token, isRedirectFlow)) {
            is AsyncResult.Success -> {
                MBTrackingService.trackEvent(IngressKitEvent.LogoutSuccessful)
                MBLoggerKit.i(tag = "RIS", message = "Logout successful.")
                AsyncResult.Success(Unit)
            }

            is AsyncResult.Error -> {
                MBTrackingService.trackEvent(IngressKitEvent.LogoutFailed(reason = getEventReason(result.error)))
                MBLoggerKit.e(
                    tag = "RIS",
                    message = "Logout not successful. Error: ${result.error}"
                )
                AsyncResult.Error(result.error)
            }
        }
    }

    override fun getLoginState(): StateFlow<SdkToken?> {
        return loginState
    }

    /**
     * Not under the mutex itself; only the nested isLoggedIn call takes the lock. If the stored id
     * is null or empty while logged in, a random UUID is saved, announced to the listener and
     * tracked as recovered. The value is then read again, so a logged-out user with no id still
     * gets null or empty.
     */
    override fun getSharedUserLoginId(): String? {
        return runBlocking {
            loginDataLocalDataSource.readUserLoginId().let { userLoginId ->
                if (userLoginId.isNullOrEmpty() && isLoggedIn()) {
                    val fallbackUserLoginId = UUID.randomUUID().toString()
                    updateUserLoginId(fallbackUserLoginId)
                    MBTrackingService.trackEvent(LoginTrackingEvent.CurrentUserLoginIdRecoveredEvent)
                }
            }

            loginDataLocalDataSource.readUserLoginId()
        }
    }

    /**
     * Also true when only the refresh token is still valid, even though the access token has
     * expired.
     */
    override fun isLoggedIn(): Boolean {
        return runBlocking {
            authStateAccessorMutex.withLock {
                val currentState = getAuthState()
                return@withLock (currentState is AuthState.LOGGEDIN ||
                    currentState is AuthState.AUTHORIZED)
            }
        }
    }

    /**
     * Exceptions from the remote call are returned as an Error rather than thrown.
     */
    override suspend fun initiateDeviceCodeAuthorizationAwait(): AsyncResult<DeviceAuth, Throwable> {
        return try {
            authTokenRemoteDataSource.initiateDeviceCodeAuthorizationAwait()
                .onSuccess { MBLoggerKit.d("AuthTokenRemoteDataSource successfully requested device auth code") }
                .onFailure { MBLoggerKit.e("AuthTokenRemoteDataSource failed while requesting device auth code with error: ${it?.let { error -> getEventReason(error) }}") }
        } catch (e: Exception) {
            AsyncResult.Error(e)
        }
    }

    /**
     * Stores the token the same way as loginAwait but sends no tracking event.
     */
    override suspend fun fetchDeviceAuthorizationTokenAwait(deviceCode: String): AsyncResult<Unit, ResponseError<out RequestError>> {
        return authTokenRemoteDataSource.fetchDeviceAuthorizationTokenAwait(deviceCode)
            .onSuccessContinue { token ->
                MBLoggerKit.d("AuthTokenRemoteDataSource successfully requested token")
                persistToken(token)
            }
            .onFailure { error -> MBLoggerKit.e("AuthTokenRemoteDataSource failed while fetching token with error: ${getEventReason(error)}") }
            .map()
    }

    override suspend fun verifyDeviceAuthorizationAwait(
        userName: String,
        userCode: String,
    ): AsyncResult<VerifyUserCodeModel, Throwable> {
        return authTokenRemoteDataSource.verifyDeviceAuthorizationAwait(userName, userCode)
            .onSuccess { verifyUserCodeModel ->
                MBLoggerKit.d("AuthTokenRemoteDataSource successfully verified the device authorization for uid: ${verifyUserCodeModel.uid}")
            }
            .onFailure { error -> MBLoggerKit.e("AuthTokenRemoteDataSource failed verification of device authorization with error: ${getEventReason(error)}") }
    }

    /**
     * Each successful login gets a new random user login id, replacing any earlier one.
     */
    private suspend fun persistToken(token: Token) {
        loginDataLocalDataSource.saveToken(token)
        loginState.value = SdkToken(token.accessToken)
        updateUserLoginId(UUID.randomUUID().toString())
    }

    /**
     * The pending flag is set before the request and cleared in both callbacks. If the remote call
     * throws, neither callback runs and the flag stays set. The caller sets loginState; this
     * method only saves the new token.
     */
    private suspend fun fetchTokenAwait(token: Token): AsyncResult<SdkToken, Throwable> {
        analysisPreference.persistTokenRefreshPendingState()

        MBLoggerKit.d("Fetch new token with refreshToken.")

        return authTokenRemoteDataSource.refreshTokenAwait(token)
            .onSuccessContinue { token ->
                analysisPreference.clearTokenRefreshPendingState()
                MBLoggerKit.i("AuthTokenRemoteDataSource successfully refreshed token. Saving token to preferences.")
                loginDataLocalDataSource.saveToken(token)
            }
            .onFailure { error ->
                analysisPreference.clearTokenRefreshPendingState()
                MBLoggerKit.e("AuthTokenRemoteDataSource failed to refresh token: ${getEventReason(error)}")
                if (error is ResponseException) {
                    MBTrackingService.trackEvent(IngressKitEvent.TokenRefreshFailed(reason = "${getEventReason(error)}"))
                }
            }
            .mapSuccessResult { AsyncResult.Success(it.toSdkToken()) }
            .mapErrorResult {
                if (isSessionExpiredError(it)) {
                    it as ResponseException
                    MBLoggerKit.d("Received status code ${it.responseCode} with body ${it.errorBody}")
                    // Tracks the unexpected logout only once per refresh token. If two refreshes
                    // with refresh token "r1" both fail with 401, only the first is tracked,
                    // because localRefreshToken is then "r1".
                    if (localRefreshToken != token.refreshToken) {
                        logoutTrackingRepository.trackUnexpectedLogoutAwait(it.errorBody.orEmpty(), token)
                        localRefreshToken = token.refreshToken
                    }
                    // Replacing the error with SessionExpiredException is what lets
                    // handleSessionExpired recognise it.
                    AsyncResult.Error(SessionExpiredException(it.responseCode, it.errorBody))
                } else {
                    AsyncResult.Error(it)
                }
            }
    }

    /**
     * Any other error leaves the stored token in place, so the next getAuthorizedToken call tries
     * the refresh again. This runs under the mutex, which is safe because logoutAwait does not
     * take the lock.
     */
    private suspend fun handleSessionExpired(throwable: Throwable) {
        if (throwable is SessionExpiredException) {
            sessionExpiredHandler?.onSessionExpired(throwable.code, throwable.body)
            logoutAwait()
        }
    }

    /**
     * For example, a ResponseException with code 401 or 400 gives true, 500 gives false, and any
     * exception that is not a ResponseException gives false.
     */
    private fun isSessionExpiredError(it: Throwable): Boolean {
        return it is ResponseException && (isBadRequest(it.responseCode) || isUnauthorized(it.responseCode))
    }

    private fun isBadRequest(responseCode: Int) = responseCode == 400

    private fun isUnauthorized(responseCode: Int) = responseCode == 401

    companion object {
        private const val TOKEN_REFRESH_PREVIOUS_SESSION_INCOMPLETE =
            "A token refresh that got initiated in a previous app session never got completed!"
    }
}
