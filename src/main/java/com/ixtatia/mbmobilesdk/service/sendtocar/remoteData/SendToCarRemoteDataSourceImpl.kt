/*
 * Talks to the backend for send-to-car: it fetches a vehicle's capabilities and posts routes to it
 * through two generated APIs. Each call runs inside a request executor, and toAsyncResult turns
 * the executor's outcome into an AsyncResult. Capability responses are mapped from the API model
 * to the domain model, while route posts expect an empty body and yield Unit. A single POI is
 * wrapped as a one-waypoint route, so it shares route posting and its precondition-failure error
 * mapping.
 */
package com.ixtatia.mbmobilesdk.service.sendtocar.remoteData

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiSendToCarCapabilities
import com.ixtatia.mbmobilesdk.network.generated.bff.apis.CapabilitiesApi
import com.ixtatia.mbmobilesdk.network.generated.bff.apis.RouteApi
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.EmptyResponseBodyExecutor
import com.ixtatia.mbmobilesdk.network.rest.coroutines.ErrorMapStrategy
import com.ixtatia.mbmobilesdk.network.rest.coroutines.MappableRequestExecutor
import com.ixtatia.mbmobilesdk.network.rest.coroutines.toAsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.sendtocar.domain.model.MissingPrecondition
import com.ixtatia.mbmobilesdk.service.sendtocar.domain.model.RouteType
import com.ixtatia.mbmobilesdk.service.sendtocar.domain.model.SendToCarCapabilities
import com.ixtatia.mbmobilesdk.service.sendtocar.domain.model.SendToCarPoi
import com.ixtatia.mbmobilesdk.service.sendtocar.domain.model.SendToCarRoute
import com.ixtatia.mbmobilesdk.service.sendtocar.remoteData.errorModel.ApiMissingPreconditions
import com.ixtatia.mbmobilesdk.service.sendtocar.remoteData.mapper.apiToDomain.ApiSendToCarCapabilitiesMapper
import com.ixtatia.mbmobilesdk.service.sendtocar.remoteData.mapper.apiToDomain.MissingPreconditionMapper
import com.ixtatia.mbmobilesdk.service.sendtocar.remoteData.mapper.domainToApi.ApiRouteHURequestMapper
import com.ixtatia.mbmobilesdk.service.shared.network.model.error.defaultErrorMappingIfPreconFailed

internal class SendToCarRemoteDataSourceImpl(
    private val routeApi: RouteApi,
    private val capabilitiesApi: CapabilitiesApi,
) : SendToCarRemoteDataSource {

    /**
     * No error strategy is passed here, so failures use the executor's default mapping. Only
     * successful bodies reach the mapper.
     */
    override suspend fun fetchCapabilities(finOrVin: String): AsyncResult<SendToCarCapabilities, ResponseError<out RequestError>> =
        MappableRequestExecutor<ApiSendToCarCapabilities, SendToCarCapabilities>(
            mapper = { ApiSendToCarCapabilitiesMapper.mapToDomain(it) }
        )
            .execute {
                // The FIN or VIN string is passed unchanged as the API's vin parameter.
                capabilitiesApi.getSendToCarCapabilities(vin = finOrVin)
            }
            .toAsyncResult()

    /**
     * The result and every error come from sendRoute, including the MissingPrecondition mapping.
     */
    override suspend fun sendPoi(finOrVin: String, poi: SendToCarPoi): AsyncResult<Unit, ResponseError<out RequestError>> =
        sendRoute(
            finOrVin = finOrVin,
            route = SendToCarRoute(
                type = RouteType.SINGLE_POI,
                waypoints = listOf(poi.location),
                title = poi.title,
                notificationText = poi.notificationText
            ),
        )

    /**
     * A successful post completes with Unit. Failures go through the custom precondition mapping
     * below.
     */
    override suspend fun sendRoute(finOrVin: String, route: SendToCarRoute): AsyncResult<Unit, ResponseError<out RequestError>> =
        EmptyResponseBodyExecutor(
            errorMapStrategy = getPreconditionErrorMapping()
        )
            .execute {
                // The domain route is converted to the API request body before the call is made.
                routeApi.postRoute(
                    finOrVin = finOrVin,
                    body = ApiRouteHURequestMapper.mapToApi(route)
                )
            }
            .toAsyncResult()

    /**
     * Maps a failed precondition response to a [MissingPrecondition] request error.
     */
    private fun getPreconditionErrorMapping(): ErrorMapStrategy.Custom = ErrorMapStrategy.Custom { networkError ->
        val responseError = defaultErrorMappingIfPreconFailed(networkError, ApiMissingPreconditions::class.java)
        // The default mapping tries to parse a precondition-failed body as
        // ApiMissingPreconditions. Any other failure comes back unchanged.
        val requestError = responseError.requestError
        if (requestError is ApiMissingPreconditions) {
            // If the body names no preconditions, an empty MissingPrecondition is still returned,
            // so callers can tell this case apart from other errors.
            val missingPrecondition = requestError.preconditions?.let { MissingPreconditionMapper.mapToDomain(it) }
                ?: MissingPrecondition()
            ResponseError.requestError(missingPrecondition)
        } else {
            responseError
        }
    }

}
