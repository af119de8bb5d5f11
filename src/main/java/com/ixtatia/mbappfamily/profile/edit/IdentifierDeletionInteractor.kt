/*
 * Base class for deleting one identifier. Each subclass builds the updated User and answers
 * whether deletion is possible or blocked by a contact channel, while this class sends the update
 * and logs the outcome.
 */
package com.ixtatia.mbappfamily.profile.edit

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onFailure
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onSuccess
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.userdata.domain.UserDataRepository
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User
import mercedesbenz.feature.common.utils.extensions.re

abstract class IdentifierDeletionInteractor(private val userDataRepository: UserDataRepository) {

    /**
     * Called by deleteIdentifier on every request; the User it returns is what the repository
     * sends.
     */
    abstract fun updateUser(): User

    abstract fun isDeleteActionPossible(): Boolean

    abstract fun hasDependingCommunicationChannel(): Boolean

    /**
     * Errors are not thrown here. The caller handles both outcomes by chaining onto the returned
     * result.
     */
    suspend fun deleteIdentifier(): AsyncResult<User, ResponseError<out RequestError>> =
        userDataRepository
            .updateUserAwait(updateUser())
            .onSuccess {
                MBLoggerKit.d("Successfully deleted identifier from profile.")
            }
            .onFailure {
                MBLoggerKit.re("Failed to delete identifier from profile.", it)
            }

    companion object {
        const val EMPTY_STRING = ""
    }
}
