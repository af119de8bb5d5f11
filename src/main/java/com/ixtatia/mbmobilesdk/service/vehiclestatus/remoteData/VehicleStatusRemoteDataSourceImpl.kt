/*
 * Fetches a vehicle's status over the generated REST API and decodes the byte response into a
 * VEPUpdate protobuf message. It logs the newest attribute timestamp the message contains, then
 * wraps the outcome in an AsyncResult.
 */
package com.ixtatia.mbmobilesdk.service.vehiclestatus.remoteData

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.generated.VEPUpdate
import com.ixtatia.mbmobilesdk.network.generated.widget.apis.DefaultApi
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.MappableRequestExecutor
import com.ixtatia.mbmobilesdk.network.rest.coroutines.toAsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError

class VehicleStatusRemoteDataSourceImpl (
        private val api: DefaultApi
) : VehicleStatusRemoteDataSource {

    override suspend fun fetchVehicleStatusAwait(
            finOrVin: String, timestamp: Long?
    ): AsyncResult<VEPUpdate, ResponseError<out RequestError>> {
        val deferredCall = MappableRequestExecutor(mapper = {

            byteArray: ByteArray ->
            val vepUpdate : VEPUpdate = VEPUpdate.ADAPTER.decode(byteArray)
            val maxTimeStamp = vepUpdate.attributes.values.maxOfOrNull { it.timestamp_in_ms }
            MBLoggerKit.d("Fetched VEPUpdate diff from proto at $maxTimeStamp: $vepUpdate")
            vepUpdate
        }).execute {
            // Only the FIN or VIN and the timestamp are passed; every other query argument is
            // null.
            api.vehicleAttributes(null, null, null, null, null,
                    null, null, finOrVin, null, timestamp, null)
        }
        return deferredCall.toAsyncResult()
    }

}
