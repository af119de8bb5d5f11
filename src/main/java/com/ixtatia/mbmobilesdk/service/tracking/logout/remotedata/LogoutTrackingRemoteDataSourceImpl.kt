package com.ixtatia.mbmobilesdk.service.tracking.logout.remotedata

import com.ixtatia.mbmobilesdk.network.generated.bff.apis.LogoutApi
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.EmptyResponseBodyExecutor
import com.ixtatia.mbmobilesdk.network.rest.coroutines.toAsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.tracking.logout.domain.model.UnexpectedLogoutInformation
import com.ixtatia.mbmobilesdk.service.tracking.logout.remotedata.mapper.domaintoapi.UnexpectedLogoutInformationMapper

class LogoutTrackingRemoteDataSourceImpl(
 private val logoutApi: LogoutApi
) : LogoutTrackingRemoteDataSource {

    /**
     * The access token goes in as the Authorization header, and the domain model is mapped to its API
     * form before sending. Success carries Unit because no response body is read; failures come
     * back in the result as a ResponseError.
     */
    override suspend fun trackUnexpectedLogout(
        information: UnexpectedLogoutInformation,
        accessToken: String
    ): AsyncResult<Unit, ResponseError<out RequestError>> =
        EmptyResponseBodyExecutor().execute {
            logoutApi.unexpectedLogout(
                authorization = accessToken,
                payload = UnexpectedLogoutInformationMapper.mapToApi(information)
            )
        }.toAsyncResult()
}
