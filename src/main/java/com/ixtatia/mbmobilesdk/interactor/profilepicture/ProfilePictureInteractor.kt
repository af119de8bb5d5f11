package com.ixtatia.mbmobilesdk.interactor.profilepicture

import com.ixtatia.mbmobilesdk.service.shared.DataError
import com.ixtatia.mbmobilesdk.service.shared.DataResult
import kotlinx.coroutines.flow.Flow

interface ProfilePictureInteractor {
    /** Initial until the picture of the signed-in user is known, then each new picture. */
    suspend fun getUserProfilePicture(): Flow<DataResult<ByteArray, DataError>>
}
