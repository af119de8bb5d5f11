package com.ixtatia.mbmobilesdk.service.usermanagement

import com.ixtatia.mbmobilesdk.eventbus.EventConsumer
import com.ixtatia.mbmobilesdk.eventbus.ObservesEvents
import com.ixtatia.mbmobilesdk.eventbus.events.CacheEvent
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.mapErrorResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onSuccessContinue
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.usermanagement.domain.UserManagementRepository
import com.ixtatia.mbmobilesdk.service.usermanagement.domain.model.VehicleUserManagement
import com.ixtatia.mbmobilesdk.service.usermanagement.local.UserManagementLocalDataSource
import com.ixtatia.mbmobilesdk.service.usermanagement.remotedata.UserManagementRemoteDataSource
import javax.inject.Inject

class UserManagementRepositoryImpl @Inject constructor(
        private val localDataSource: UserManagementLocalDataSource,
        private val remoteDataSource: UserManagementRemoteDataSource,
        eventConsumer: EventConsumer
) : UserManagementRepository {

    init {
        // Subscribing here ties cache cleanup to this instance's lifetime, so removed vehicles
        // also lose their cached user-management data.
        eventConsumer.subscribeToEventsOfType(
                CacheEvent.CachedVehiclesDeleted::class.java, ::onCachedVehiclesDeleted
        )
    }

    /**
     * The data source chain will be like this:
     * 1.Call the remoteDataSource to get the vehicleUserManagement.
     * 2.If the remote call is success, save the vehicleUserManagement in the [localDataSource]
     * and return it.
     * 3.If the remote call fails, return the data read from the [localDataSource] if there is
     * any, otherwise return the remote error.
     *
     * @param finOrVin as vehicle identifier
     *
     * @return an async computation with either a valid [VehicleUserManagement] or a [ResponseError]
     */

    override suspend fun fetchVehicleUsersAwait(finOrVin: String) =
            remoteDataSource.fetchVehicleUsersAwait(finOrVin)
                    .onSuccessContinue { localDataSource.save(it) }
                    .mapErrorResult {
                        // Reached only when the remote call fails; the cached entry may be older
                        // than the server's data, and with no cached entry the original remote
                        // error is passed on.
                        val requestFromLocalData = localDataSource.read(finOrVin)
                        if (null != requestFromLocalData) {
                            AsyncResult.Success(requestFromLocalData)
                        } else AsyncResult.Error(it)
                    }

    override suspend fun deleteUserAwait(
        finOrVin: String,
        authorizationId: String
    ) = remoteDataSource.deleteUserAwait(finOrVin, authorizationId)
            .onSuccessContinue {
                // The cached user is removed only after the remote delete succeeds, so a failed
                // call leaves the local copy as it was.
                localDataSource.deleteUser(finOrVin, authorizationId)
            }

    override suspend fun upgradeTemporaryUserAwait(
        finOrVin: String,
        authorizationId: String
    ) = remoteDataSource.upgradeTemporaryUserAwait(finOrVin, authorizationId)
            .onSuccessContinue {
                // The local status is updated only after the remote upgrade succeeds.
                localDataSource.updateUserStatus(finOrVin, authorizationId)
            }

    /**
     * This result is never cached and has no local fallback.
     */
    override suspend fun createUserInvitationQRCodeAwait(
        finOrVin: String,
        correlationId: String
    ) = remoteDataSource.createUserInvitationQRCodeAwait(finOrVin, correlationId)

    override suspend fun requestAccessAsPermanentUserAwait(finOrVin: String) =
            remoteDataSource.requestAccessAsPermanentUserAwait(finOrVin)

    @ObservesEvents
    internal suspend fun onCachedVehiclesDeleted(event: CacheEvent.CachedVehiclesDeleted) {
        // Each id in the event is cleared one by one; an empty list leaves the cache unchanged.
        event.vehicleIds.forEach { localDataSource.deleteUserManagement(it) }
    }
}
