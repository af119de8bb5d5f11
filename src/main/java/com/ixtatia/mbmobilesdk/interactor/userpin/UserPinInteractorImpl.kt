package com.ixtatia.mbmobilesdk.interactor.userpin

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.map
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.userdata.domain.UserDataRepository
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UserPinStatus
import javax.inject.Inject

internal class UserPinInteractorImpl @Inject constructor(
    private val userDataRepository: UserDataRepository
) : UserPinInteractor {

    // The PIN may have been set or locked on another device, so the user is fetched anew.
    override suspend fun checkUserPinState(): AsyncResult<UserPinStatus, ResponseError<out RequestError>> =
        userDataRepository.fetchUserAwait(forceRefresh = true).map { it.pinStatus }
}
