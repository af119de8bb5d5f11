/*
 * Answers the user management lookup by delegating to the SDK repository, for the one vehicle
 * fixed at construction.
 */
package com.ixtatia.mbappfamily.vehicleprofilelist.interactor

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.usermanagement.domain.UserManagementRepository
import com.ixtatia.mbmobilesdk.service.usermanagement.domain.model.VehicleUserManagement

/** Loads the users of the vehicle [finOrVin] from the SDK's user management. */
class VehicleUserManagementInteractorImpl(
    private val finOrVin: String,
    private val userManagementRepository: UserManagementRepository
) : VehicleUserManagementInteractor {

    /**
     * finOrVin is passed through unchanged, so each instance serves one vehicle only. The
     * repository's result comes back as it is, with no mapping or caching.
     */
    override suspend fun fetchVehicleProfileInformation(): AsyncResult<VehicleUserManagement, ResponseError<RequestError>> =
        userManagementRepository.fetchVehicleUsersAwait(finOrVin)
}
