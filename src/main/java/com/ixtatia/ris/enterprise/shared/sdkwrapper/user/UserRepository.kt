/*
 * Wraps the SDK's user calls (user data and profile picture from MBIngressKit, user management
 * from MBCarKit) in suspend functions that each run inside doInBackground and return an MBResult.
 * Each SDK AsyncResult or DataResult becomes MBResult.Success with a mapped value, or
 * MBResult.Error holding an IllegalStateException plus the SDK error where one exists. The object
 * keeps no state between calls. updateUserAwait makes two SDK round trips, a fetch and then an
 * update, and stops after the first if it fails.
 */
package com.ixtatia.ris.enterprise.shared.sdkwrapper.user

import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.getOrNull
import com.ixtatia.mbmobilesdk.service.shared.DataResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.common.BaseRepo
import com.ixtatia.ris.enterprise.shared.sdkwrapper.mapper.makeUpdatedUser
import com.ixtatia.ris.enterprise.shared.sdkwrapper.mapper.mapToCountries
import com.ixtatia.ris.enterprise.shared.sdkwrapper.mapper.mapToUser
import kotlinx.coroutines.flow.first

object UserRepository : BaseRepo {
    /**
     * Fetches the current user and maps it with mapToUser. On failure, the SDK's error is passed
     * next to a fixed message so the caller can still inspect the cause.
     */
    suspend fun loadUser(): MBResult<User> = doInBackground {
        val repository = MBIngressKit.userDataRepository()
        when (val result = repository.fetchUserAwait()) {
            is AsyncResult.Success -> {
                MBResult.Success(result.value.mapToUser())
            }
            is AsyncResult.Error -> {
                MBResult.Error(
                    IllegalStateException("An error occurred when calling loadUser from SDK"),
                    result.error
                )
            }
        }
    }

    suspend fun updateUserAwait(
        firstName: String,
        lastName: String,
        birthday: String?
    ): MBResult<Boolean> = doInBackground {
        val repository = MBIngressKit.userDataRepository()
        // The update is built from the user as fetched right now. If that fetch fails, getOrNull
        // yields null, as does a null from makeUpdatedUser, and the method returns an error
        // without an SDK cause and never attempts the update.
        val updatedUser = repository.fetchUserAwait().getOrNull()?.makeUpdatedUser(
            firstName = firstName,
            lastName = lastName,
            birthday = birthday
        ) ?: return@doInBackground MBResult.Error(
            IllegalStateException("An error occurred when calling updateUserAwait from SDK")
        )

        // The SDK's success value is not read, so success is always reported as true and false is
        // never returned.
        when (val result = MBIngressKit.userDataRepository().updateUserAwait(updatedUser)) {
            is AsyncResult.Success -> {
                MBResult.Success(true)
            }
            is AsyncResult.Error -> {
                MBResult.Error(
                    IllegalStateException("An error occurred when calling updateUserAwait from SDK"),
                    result.error
                )
            }
        }
    }

    /**
     * The first answer of the SDK's profile picture flow after its initial state: the picture, or
     * an error naming the SDK's error code.
     */
    suspend fun fetchProfilePictureBytes(): MBResult<ByteArray> = doInBackground {
        // first suspends until the flow emits a value that is not Initial; if the flow ends
        // without one, first throws NoSuchElementException. Any non-Success state becomes an
        // error, and the code appears in the message only for DataResult.Error, otherwise it shows
        // as null.
        when (val result = MBIngressKit.profilePictureInteractor().getUserProfilePicture().first { it !is DataResult.Initial }) {
            is DataResult.Success -> MBResult.Success(result.data)
            else -> MBResult.Error(
                IllegalStateException(
                    "An error occurred when calling fetchProfilePictureBytes from SDK: ${(result as? DataResult.Error<*, *>)?.errorCode}"
                )
            )
        }
    }

    /**
     * Fetches the country list and maps it with mapToCountries; errors keep the SDK cause like the
     * other calls.
     */
    suspend fun fetchCountriesAwait(): MBResult<Countries> = doInBackground {
        when (val result = MBIngressKit.userDataRepository().fetchCountriesAwait()) {
            is AsyncResult.Success -> {
                MBResult.Success(result.value.mapToCountries())
            }
            is AsyncResult.Error -> {
                MBResult.Error(
                    IllegalStateException("An error occurred when calling fetchCountriesAwait from SDK"),
                    result.error
                )
            }
        }
    }

    /**
     * Goes through MBCarKit's user management, not the ingress kit; the identifier is passed
     * unchanged and success carries no data.
     */
    suspend fun requestAccessAsPermanentUser(finOrVin: String): MBResult<Unit> = doInBackground {
        when (val result = MBCarKit.userManagementRepository().requestAccessAsPermanentUserAwait(finOrVin)) {
            is AsyncResult.Success -> {
                MBResult.Success(Unit)
            }
            is AsyncResult.Error -> {
                MBResult.Error(
                    IllegalStateException("An error occurred when calling requestAccessAsPermanentUser from SDK"),
                    result.error
                )
            }
        }
    }
}
