/*
 * Sends the details of one unexpected logout to the backend using the given access token; on
 * success it carries only Unit.
 */
package com.ixtatia.mbmobilesdk.service.tracking.logout.remotedata

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.tracking.logout.domain.model.UnexpectedLogoutInformation

interface LogoutTrackingRemoteDataSource {
    suspend fun trackUnexpectedLogout(information: UnexpectedLogoutInformation, accessToken: String): AsyncResult<Unit, ResponseError<out RequestError>>
}
