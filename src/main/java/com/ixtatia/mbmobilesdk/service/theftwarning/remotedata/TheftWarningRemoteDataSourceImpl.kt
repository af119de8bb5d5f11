/*
 * Resets a vehicle's last theft warning after asking the user for a PIN. resetTheftWarningAwait
 * suspends on the main dispatcher and hands a PinRequest to the PinProvider. Confirming the PIN
 * runs resetLastTheftWarning in an IO coroutine, and that result resumes the waiting caller, as do
 * the errors for a cancelled request or a missing provider.
 */
package com.ixtatia.mbmobilesdk.service.theftwarning.remotedata

import com.ixtatia.mbmobilesdk.network.generated.bff.apis.VehicleApi
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiResetDamageDetectionRequest
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.EmptyResponseBodyExecutor
import com.ixtatia.mbmobilesdk.network.rest.coroutines.toAsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.theftwarning.remotedata.mapper.ResetTheftWarningErrorMapper
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.PinProvider
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.PinRequest
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.PinRequestResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal class TheftWarningRemoteDataSourceImpl(
    private val vehicleApi: VehicleApi,
    private val pinProvider: Lazy<PinProvider?>?
) : TheftWarningRemoteDataSource {

    override suspend fun resetTheftWarningAwait(finOrVin: String): AsyncResult<Unit, ResponseError<out RequestError>> {
        return withContext(Dispatchers.Main) {
            // If pinProvider or its value is null, the safe-call chain yields null and the elvis
            // branch resumes with PinProviderNotSet without prompting.
            suspendCoroutine { continuation ->
                // The user has to enter the PIN before the theft warning is reset.
                pinProvider?.value?.requestPin(
                    object : PinRequest {
                        override suspend fun confirmPin(pin: String) {
                            // The reset starts in a new IO scope, not in confirmPin's own
                            // coroutine, and its result is passed unchanged to the suspended
                            // caller.
                            CoroutineScope(Dispatchers.IO).launch {
                                continuation.resume(resetLastTheftWarning(pin, finOrVin))
                            }
                        }

                        // Cancelling ends the call with a PinRequestCanceled request error, and no
                        // network request is made.
                        override fun cancel() {
                            continuation.resume(
                                AsyncResult.Error(ResponseError.requestError(
                                    PinRequestResult.Error.PinRequestCanceled
                                ))
                            )
                        }
                    }
                ) ?: continuation.resume(
                    AsyncResult.Error(ResponseError.requestError(
                        PinRequestResult.Error.PinProviderNotSet
                    ))
                )
            }
        }
    }

    /**
     * The PIN goes into the request body and also into the error map strategy from
     * ResetTheftWarningErrorMapper.
     */
    internal suspend fun resetLastTheftWarning(pin: String, finOrVin: String): AsyncResult<Unit, ResponseError<out RequestError>> {
        return EmptyResponseBodyExecutor(
            ResetTheftWarningErrorMapper.getCustomMapStrategy(pin)
        ).execute {
            val body = ApiResetDamageDetectionRequest(pin)
            vehicleApi.resetLastTheftWarning(
                finOrVin = finOrVin,
                body = body
            )
        }.toAsyncResult()
    }

}
