package com.ixtatia.mbappfamily.profile

import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User

/**
 * Stores the user's edited contact data and channels, and tells the [Callback] how it went.
 */
interface ContactInteractor {

    suspend fun updateUser(user: User, callback: Callback)

    interface Callback {

        /** The user backend kept [user]. */
        fun notifyUpdated(user: User)

        /** The user backend refused the update. */
        fun notifyUserInputError(error: ResponseError<out RequestError>)
    }
}
