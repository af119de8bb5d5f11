/*
 * Fetches a vehicle's capabilities from the CapabilitiesApi and returns them as the domain
 * Capabilities model. Each call builds its own MappableRequestExecutor, whose mapper passes the
 * ApiDeviceCapabilities payload to CapabilitiesMapper. It then runs the API request inside execute
 * and turns the outcome into an AsyncResult with toAsyncResult, so callers get either Capabilities
 * or a ResponseError. Apart from the injected api, nothing is kept between calls.
 */
package com.ixtatia.mbmobilesdk.service.vehiclecapabilities.remotedata

import com.ixtatia.mbmobilesdk.network.generated.bff.apis.CapabilitiesApi
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiDeviceCapabilities
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.MappableRequestExecutor
import com.ixtatia.mbmobilesdk.network.rest.coroutines.toAsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.domain.model.Capabilities
import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.remotedata.mapper.apitodomain.CapabilitiesMapper

class VehicleCapabilitiesRemoteDataSourceImpl(private val api: CapabilitiesApi) :
    VehicleCapabilitiesRemoteDataSource {

    /**
     * Fetches Car capabilities for a given FIN/VIN.
     *
     * @param finOrVin the Car VIN/FIN
     * @return the current, latest available capabilities that are known for the given vehicle [finOrVin].
     */
    override suspend fun fetchDeviceCapabilities(finOrVin: String): AsyncResult<Capabilities, ResponseError<out RequestError>> {
        // A new executor is made per call. The explicit ApiDeviceCapabilities type on the lambda
        // parameter fixes which response type the mapper accepts.
        val requestExecutor = MappableRequestExecutor(
            mapper = { it: ApiDeviceCapabilities -> CapabilitiesMapper.mapToDomain(it) }
        )
        val result = requestExecutor.execute {
            api.getDeviceCapabilities(finOrVin = finOrVin)
        }
        return result.toAsyncResult()
    }
}
