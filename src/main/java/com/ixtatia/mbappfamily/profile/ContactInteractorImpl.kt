/*
 * Sends an edited user to the user data repository and reports the outcome through the caller's
 * callback: the updated user on success, or the failure as a user-input error.
 */
package com.ixtatia.mbappfamily.profile

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onFailure
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onSuccess
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User
import mercedesbenz.feature.common.utils.extensions.re

class ContactInteractorImpl : ContactInteractor {
    override suspend fun updateUser(user: User, callback: ContactInteractor.Callback) {
        // The result is logged before the callback is told, on both paths.
        MBIngressKit.userDataRepository().updateUserAwait(user)
            .onSuccess {
                MBLoggerKit.d("Updated user: $it.")
                callback.notifyUpdated(it)
            }
            .onFailure {
                MBLoggerKit.re("Failed to updated user.", it)
                callback.notifyUserInputError(it)
            }
    }
}
