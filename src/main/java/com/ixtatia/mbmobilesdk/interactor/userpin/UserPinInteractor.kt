package com.ixtatia.mbmobilesdk.interactor.userpin

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UserPinStatus

interface UserPinInteractor {
    /** Whether the user has set a PIN, or it is locked, as the backend knows it now. */
    suspend fun checkUserPinState(): AsyncResult<UserPinStatus, ResponseError<out RequestError>>
}
