/*
 * Lets callers load a vehicle's user data through one suspend call, without depending on the SDK
 * repository.
 */
package com.ixtatia.mbappfamily.vehicleprofilelist.interactor

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.usermanagement.domain.model.VehicleUserManagement

/** The users, local profiles and profile slots of one vehicle. */
interface VehicleUserManagementInteractor {
    /**
     * Suspends until the request ends and returns either the data or a response error wrapping the
     * request error.
     */
    suspend fun fetchVehicleProfileInformation(): AsyncResult<VehicleUserManagement, ResponseError<RequestError>>
}
