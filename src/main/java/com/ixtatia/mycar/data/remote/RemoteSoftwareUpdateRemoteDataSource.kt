package com.ixtatia.mycar.data.remote

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleSoftwareUpdateInformation
import com.ixtatia.mycar.data.utils.MBResult
import com.ixtatia.mycar.shared.helper.carinfo.CarInfoHelper

import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Class used to perform the retrieval of a vehicles Software Update Information from the backend
 */
class RemoteSoftwareUpdateRemoteDataSource(private val carInfoHelper: CarInfoHelper) {

    /**
     * Method used to perform a call to fetch remote software information from the backend
     *
     * @param vin used as the identification to fetch the provided VehicleSoftwareUpdateInformation
     *
     * @return A [MBResult] that encapsulates the reply with the status of the operation
     */

    suspend fun fetchRemoteSoftwareInformation(vin: String): MBResult<VehicleSoftwareUpdateInformation?> {
        // The task is created before suspending, and its callbacks alone resume the coroutine.
        val task = carInfoHelper.loadRemoteSoftwareUpdates(vin)
        // No cancellation handler is registered, so cancelling the caller only stops the wait.
        return suspendCancellableCoroutine { continuation ->
            task
                .onComplete { continuation.resume(MBResult.Success(it)) }
                .onFailure {
                    // The failure's cause is not passed on; callers see only this fixed message.
                    continuation.resume(MBResult.Error(Exception("Failed to fetch VehicleSoftwareUpdateInformation")))
                }
        }
    }
}
