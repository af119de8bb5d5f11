/*
 * Bridges a PIN prompt to a suspended caller that waits on continuation. Only one of confirmPin
 * and cancel may be called per instance, since a continuation can be resumed only once.
 */
package com.ixtatia.mbmobilesdk.service.vehicleinfo.remotedata

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.EmptyResponseBodyExecutor
import com.ixtatia.mbmobilesdk.network.rest.coroutines.toAsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.damagedetection.remotedata.mapper.ResetDamageDetectionErrorMapper
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.PinRequest
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.PinRequestResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Sends the damage detection reset once the user entered the PIN and resumes [continuation] with
 * its result; a cancelled prompt resumes it with PinRequestCanceled and sends nothing.
 */
internal class ResetDamageDetectionPinRequest(
    private val continuation: Continuation<AsyncResult<Unit, ResponseError<RequestError>>>,
    private val dataSource: VehicleInfoRemoteDataSourceImpl,
    private val finOrVin: String
) : PinRequest {

    override suspend fun confirmPin(pin: String) {
        // The error mapping strategy is built from the entered pin, and the reset call is sent
        // with that same pin.
        val result = EmptyResponseBodyExecutor(ResetDamageDetectionErrorMapper.getCustomMapStrategy(pin)).execute {
            ResetDamageDetectionCall(dataSource, finOrVin, pin)()
        }
        continuation.resume(result.toAsyncResult())
    }

    override fun cancel() {
        // toPinDataResult turns this error into PIN_CANCELLED.
        continuation.resume(AsyncResult.Error(ResponseError.requestError(PinRequestResult.Error.PinRequestCanceled)))
    }
}
