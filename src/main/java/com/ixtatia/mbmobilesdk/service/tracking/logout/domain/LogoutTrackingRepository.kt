/*
 * Reports an unexpected logout, given the error body that ended the session and the session's
 * Token; on success the result carries no data.
 */
package com.ixtatia.mbmobilesdk.service.tracking.logout.domain

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.login.business.Token

interface LogoutTrackingRepository {
    suspend fun trackUnexpectedLogoutAwait(errorBody: String, token: Token): AsyncResult<Unit, ResponseError<out RequestError>>
}
