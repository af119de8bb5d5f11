/*
 * Reports an unexpected logout to the remote data source. The CIAM JSON error body is parsed into
 * an error code and reason. These are combined with the refresh token and a login type derived
 * from the token's authentication type, logged at debug level, and sent together with the access
 * token. The remote call's AsyncResult is returned unchanged.
 */
package com.ixtatia.mbmobilesdk.service.tracking.logout

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.network.generated.ciam.models.ApiCIAMResponseError
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.login.business.Token
import com.ixtatia.mbmobilesdk.service.login.domain.login.AuthenticationType
import com.ixtatia.mbmobilesdk.service.login.domain.model.LoginType
import com.ixtatia.mbmobilesdk.service.tracking.logout.domain.LogoutTrackingRepository
import com.ixtatia.mbmobilesdk.service.tracking.logout.domain.model.UnexpectedLogoutInformation
import com.ixtatia.mbmobilesdk.service.tracking.logout.remotedata.LogoutTrackingRemoteDataSource
import com.google.gson.Gson
import javax.inject.Inject

class LogoutTrackingRepositoryImpl @Inject constructor(
    private val remoteDataSource: LogoutTrackingRemoteDataSource
) : LogoutTrackingRepository {

    override suspend fun trackUnexpectedLogoutAwait(
        errorBody: String,
        token: Token
    ): AsyncResult<Unit, ResponseError<out RequestError>> {
        // The access token is passed to the remote call on its own, while the refresh token goes
        // into the information payload.
        val accessToken = token.accessToken
        val information = getLogoutInformation(errorBody, token)
        MBLoggerKit.d(
            "Tracks an unexpected logout with information: " +
                    "${information.errorCode}, " +
                    "${information.errorReason}, " +
                    "${information.loginType}"
        )
        return remoteDataSource.trackUnexpectedLogout(
            information = information,
            accessToken = accessToken
        )
    }

    private fun getLogoutInformation(errorBody: String, token: Token): UnexpectedLogoutInformation {
        // A new Gson instance parses the body on each call, so the body must match the
        // ApiCIAMResponseError shape.
        val error = Gson().fromJson(errorBody, ApiCIAMResponseError::class.java)
        return UnexpectedLogoutInformation(
            refreshToken = token.refreshToken,
            errorReason = error.errorDescription,
            errorCode = error.error.value,
            loginType = getLoginType(token),
        )
    }

    private fun getLoginType(token: Token): LoginType? {
        // CIAM maps to NATIVE and WEBLOGIN to WEB. A token without an authentication type yields a
        // null login type.
        return when (token.authenticationType) {
            AuthenticationType.CIAM -> LoginType.NATIVE
            AuthenticationType.WEBLOGIN -> LoginType.WEB
            null -> null
        }
    }
}
