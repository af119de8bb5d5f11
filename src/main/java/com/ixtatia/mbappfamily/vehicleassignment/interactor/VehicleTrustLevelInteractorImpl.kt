package com.ixtatia.mbappfamily.vehicleassignment.interactor

import com.ixtatia.mbcarkit.business.VehicleService
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleInfo
import com.ixtatia.mbnetworkkit.rest.error.RequestError
import com.ixtatia.mbnetworkkit.rest.error.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.mbnetworkkit.task.TaskObject
import com.ixtatia.mbnetworkkit.token.TokenError
import com.ixtatia.mbnetworkkit.token.TokenProvider
import com.ixtatia.mbnetworkkit.token.TokenProviderCallback

class VehicleTrustLevelInteractorImpl(private val tokenProvider: TokenProvider, private val vehicleService: VehicleService,
                                      private val finOrVin: String) : VehicleTrustLevelInteractor {

    override fun fetchVehicleActivation(): FutureTask<Boolean, ResponseError<out RequestError>> {
        val completion = TaskObject<Boolean, ResponseError<out RequestError>>()
        tokenProvider.requestToken(object : TokenProviderCallback() {
            override fun onToken(token: String) {
                vehicleService.fetchVehiclesWithActivationStatus(token)
                        .onComplete { vehicles -> completion.complete(checkTrustLevel(vehicles)) }
                        .onFailure { error -> completion.fail(error) }
            }

            // Token failures are converted so callers see a single error type on the returned
            // task, and the vehicle fetch is not started.
            override fun onError(error: TokenError) = completion.fail(error.convertToResponseError())
        })
        return completion.futureTask()
    }

    /**
     * True if any vehicle matching [finOrVin] has a trust level above [TRUST_LEVEL_LOW].
     */
    private fun checkTrustLevel(vehicles: List<VehicleInfo>): Boolean {
        // Only the vehicle whose finOrVin equals the one given to the constructor counts, and its
        // trust level must be strictly above 1. An empty list, no matching vehicle or level 1 or
        // below all give false.
        return vehicles.any { it.finOrVin == finOrVin && it.trustLevel > TRUST_LEVEL_LOW }
    }

    private companion object {

        private const val TRUST_LEVEL_LOW = 1
    }
}
