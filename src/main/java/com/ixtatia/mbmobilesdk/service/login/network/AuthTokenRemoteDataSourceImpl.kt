/*
 * Wraps the CIAM API calls for password login, device-code authorization, device verification,
 * token refresh and logout, and maps the generated API models to domain models. Login and the
 * device-code token fetch use MappableRequestExecutor with the custom CIAM error mapping and
 * return ResponseError failures. Device authorization, device verification and refresh use
 * ThrowableCallExecutor and return the Throwable unchanged. The nonce provider is shared state:
 * login puts a nonce in front of the password, and logout clears all stored nonces.
 */
package com.ixtatia.mbmobilesdk.service.login.network

import com.ixtatia.mbmobilesdk.network.generated.ciam.apis.CiamApi
import com.ixtatia.mbmobilesdk.network.generated.ciam.models.ApiAsTokenOauth2Post200Response
import com.ixtatia.mbmobilesdk.network.generated.ciam.models.ApiAsTokenOauth2PostRequest
import com.ixtatia.mbmobilesdk.network.generated.ciam.models.ApiDeviceAuthzResponseModel
import com.ixtatia.mbmobilesdk.network.generated.ciam.models.ApiVerifyDeviceRequestModel
import com.ixtatia.mbmobilesdk.network.generated.ciam.models.ApiVerifyDeviceResponseModel
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.EmptyResponseBodyExecutor
import com.ixtatia.mbmobilesdk.network.rest.coroutines.ErrorMapStrategy
import com.ixtatia.mbmobilesdk.network.rest.coroutines.MappableRequestExecutor
import com.ixtatia.mbmobilesdk.network.rest.coroutines.toAsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseException
import com.ixtatia.mbmobilesdk.service.login.business.DeviceAuth
import com.ixtatia.mbmobilesdk.service.login.business.Token
import com.ixtatia.mbmobilesdk.service.login.domain.model.VerifyUserCodeModel
import com.ixtatia.mbmobilesdk.service.login.network.mapper.apitodomain.DeviceAuthMapper
import com.ixtatia.mbmobilesdk.service.login.network.mapper.apitodomain.DomainTokenMapper
import com.ixtatia.mbmobilesdk.service.login.network.mapper.apitodomain.DomainVerifyDeviceMapper
import com.ixtatia.mbmobilesdk.service.login.network.model.mapCiamApiError
import com.ixtatia.mbmobilesdk.service.login.persistence.nonce.NonceProvider
import com.ixtatia.mbmobilesdk.service.login.persistence.nonce.getLoginNonce

/**
 * The stage and clientId values are fixed for each instance, but not every request sends them; for
 * example, the refresh request sends no clientId.
 */
internal class AuthTokenRemoteDataSourceImpl(
    private val api: CiamApi,
    private val clientId: String,
    private val stage: String,
    private val nonceProvider: NonceProvider
) : AuthTokenRemoteDataSource {
    companion object {
        private const val GRANT_TYPE_PASSWORD = "password"
        private const val GRANT_TYPE_REFRESH_TOKEN = "refresh_token"
        private const val SCOPE_OPENID = "openid"
        private const val SCOPE_EMAIL = "email"
        private const val SCOPE_PHONE = "phone"
        private const val SCOPE_PROFILE = "profile"
        private const val SCOPE_OFFLINE_ACCESS = "offline_access"
        private const val SCOPE_CIAM_UID = "ciam-uid"
        /**
         * Joins the six scopes into one string separated by spaces. Only the password login and
         * the device authorization request send it.
         */
        private const val SCOPES = "$SCOPE_OPENID $SCOPE_EMAIL $SCOPE_PHONE $SCOPE_PROFILE $SCOPE_OFFLINE_ACCESS $SCOPE_CIAM_UID"
    }

    override suspend fun loginAwait(
        deviceId: String,
        userName: String,
        password: String
    ): AsyncResult<Token, ResponseError<out RequestError>> {
        // Failed responses go through mapCiamApiError, and successful bodies go through
        // DomainTokenMapper. toAsyncResult then turns the executor's outcome into an AsyncResult.
        return MappableRequestExecutor(
            ErrorMapStrategy.Custom(::mapCiamApiError),
            { response: ApiAsTokenOauth2Post200Response -> DomainTokenMapper.mapToDomain(response) }
        ).execute {
            // The password field sends the login nonce, then a colon, then the password. For
            // example, nonce "n1" and password "pw" are sent as "n1:pw".
            api.asTokenOauth2Post(
                stage = stage,
                clientId = clientId,
                grantType = GRANT_TYPE_PASSWORD,
                username = userName,
                password = "${getLoginNonce(nonceProvider)}:$password",
                scope = SCOPES,
                deviceUuid = deviceId
            )
        }.toAsyncResult()
    }

    override suspend fun initiateDeviceCodeAuthorizationAwait(): AsyncResult<DeviceAuth, Throwable> {
        // This request sends only clientId and scope, with no stage.
        val result = ThrowableCallExecutor<ApiDeviceAuthzResponseModel>().execute {
            api.asDeviceAuthzOauth2Post(
                clientId = clientId,
                scope = SCOPES
            )
        }
        // A Result.Error is passed on as it is, with its Throwable. Only a successful body goes
        // through DeviceAuthMapper.
        return when (result) {
            is ThrowableCallExecutor.Result.Success -> AsyncResult.Success(DeviceAuthMapper.mapToDomain(result.body))
            is ThrowableCallExecutor.Result.Error -> AsyncResult.Error(result.error)
        }
    }

    override suspend fun fetchDeviceAuthorizationTokenAwait(deviceCode: String): AsyncResult<Token, ResponseError<out RequestError>> {
        return MappableRequestExecutor(
            ErrorMapStrategy.Custom(::mapCiamApiError),
            { response: ApiAsTokenOauth2Post200Response -> DomainTokenMapper.mapToDomain(response) }
        ).execute {
            // Trades the device code for a token using the device-code grant type value from the
            // generated enum. It sends no scope, user name or device id, and maps errors the same
            // way as the password login.
            api.asTokenOauth2Post(
                stage = stage,
                clientId = clientId,
                grantType = ApiAsTokenOauth2PostRequest.GrantType.URN_COLON_IETF_COLON_PARAMS_COLON_OAUTH_COLON_GRANT_MINUS_TYPE_COLON_DEVICE_CODE.value,
                deviceCode = deviceCode
            )
        }.toAsyncResult()
    }

    override suspend fun verifyDeviceAuthorizationAwait(
        userName: String,
        userCode: String
    ): AsyncResult<VerifyUserCodeModel, Throwable> {
        val result = ThrowableCallExecutor<ApiVerifyDeviceResponseModel>()
            .execute {
                // Sends the user name and user code in a request body, with stage but no clientId.
                api.apiV1AuthDevicePost(
                    stage = stage,
                    apiVerifyDeviceRequestModel = ApiVerifyDeviceRequestModel(userName, userCode)
                )
            }
        return when (result) {
            is ThrowableCallExecutor.Result.Success -> AsyncResult.Success(DomainVerifyDeviceMapper.mapToDomain(result.body))
            is ThrowableCallExecutor.Result.Error -> AsyncResult.Error(result.error)
        }
    }

    override suspend fun refreshTokenAwait(token: Token): AsyncResult<Token, Throwable> {
        // A refresh token that is empty or only whitespace fails at once with a 400
        // ResponseException, and no request is sent.
        return if (token.refreshToken.isBlank()) {
            AsyncResult.Error(ResponseException(400, "RefreshToken was empty."))
        } else {
            getRefreshToken(token)
        }
    }

    override suspend fun logoutAwait(
        token: Token,
        isWebToken: Boolean
    ): AsyncResult<Unit, ResponseError<out RequestError>> {
        // clearAll runs before the request is built, so the nonces are cleared whether the logout
        // call succeeds or fails.
        nonceProvider.clearAll()
        // Logout returns no body, so success yields Unit.
        return EmptyResponseBodyExecutor().execute {
            // Web tokens end the session through the sessions logout endpoint. Other tokens revoke
            // the refresh token, with the hint "refresh_token".
            if (isWebToken) {
                api.extCiamApiSessionsLogoutPost(
                    stage = stage,
                    refreshToken = token.refreshToken
                )
            } else {
                api.asRevokeTokenOauth2Post(
                    stage = stage,
                    clientId = clientId,
                    token = token.refreshToken,
                    tokenTypeHint = GRANT_TYPE_REFRESH_TOKEN
                )
            }
        }.toAsyncResult()
    }

    private suspend fun getRefreshToken(token: Token): AsyncResult<Token, Throwable> {
        val result = ThrowableCallExecutor<ApiAsTokenOauth2Post200Response>().execute {
            // The refresh request sends only stage, the grant type and the current refresh token.
            api.asTokenOauth2Post(
                stage = stage,
                grantType = GRANT_TYPE_REFRESH_TOKEN,
                refreshToken = token.refreshToken
            )
        }
        // On success the new token is merged with the old one. For example, if the old refresh
        // token is "r1" and the response has a blank one, the result keeps "r1".
        return when (result) {
            is ThrowableCallExecutor.Result.Success ->
                AsyncResult.Success(mergeToken(token, DomainTokenMapper.mapToDomain(result.body)))
            is ThrowableCallExecutor.Result.Error -> AsyncResult.Error(result.error)
        }
    }

    // Keeps the previous refresh token when the response does not carry a new one.
    private fun mergeToken(oldToken: Token, newToken: Token): Token =
        newToken.copy(
            refreshToken = newToken.refreshToken.ifBlank { oldToken.refreshToken }
        )
}
