/*
 * Internal repository contract: state flows for the user and the profile picture, plus
 * confirmation of a device code.
 */
package com.ixtatia.mbmobilesdk.service.userdata

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.shared.DataError
import com.ixtatia.mbmobilesdk.service.shared.DataResult
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User
import kotlinx.coroutines.flow.StateFlow

/**
 * What the SDK itself needs of the user repository beyond the public API.
 */
interface UserDataRepositoryInternal {
    /**
     * UserDataInteractorImpl calls this once and caches the returned flow.
     */
    suspend fun getUserFlow(): StateFlow<DataResult<User, DataError>>
    suspend fun getUserProfilePicture(): StateFlow<DataResult<ByteArray, DataError>>
    /**
     * expectedUserId may be null. On success the result carries Unit; otherwise it carries a
     * response error.
     */
    suspend fun confirmDeviceCodeFlow(userCode: String, expectedUserId: String?): AsyncResult<Unit, ResponseError<out RequestError>>
}
