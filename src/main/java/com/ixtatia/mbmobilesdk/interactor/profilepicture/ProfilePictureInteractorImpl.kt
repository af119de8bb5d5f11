/*
 * Returns the profile-picture flow of UserDataRepositoryInternal unchanged, and holds no state of
 * its own.
 */
package com.ixtatia.mbmobilesdk.interactor.profilepicture

import com.ixtatia.mbmobilesdk.service.shared.DataError
import com.ixtatia.mbmobilesdk.service.shared.DataResult
import com.ixtatia.mbmobilesdk.service.userdata.UserDataRepositoryInternal
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

internal class ProfilePictureInteractorImpl @Inject constructor(
    private val userDataRepository: UserDataRepositoryInternal
) : ProfilePictureInteractor {

    /**
     * The returned flow is the repository's own, so what it emits and how it fails are up to the
     * repository.
     */
    override suspend fun getUserProfilePicture(): Flow<DataResult<ByteArray, DataError>> =
        userDataRepository.getUserProfilePicture()
}
