/*
 * Decides what a failed profile-picture fetch means for the latest-picture flow and the local
 * picture store, based on the kind of request error.
 */
package com.ixtatia.mbmobilesdk.service.userdata

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.HttpError
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.shared.network.model.error.NotModifiedError

private suspend fun UserDataRepositoryImpl.handleRemoteProfilePictureError(
    cachedProfilePicture: ByteArray?,
    result: AsyncResult<ByteArray, ResponseError<out RequestError>>,
    e: ResponseError<out RequestError>
) {
    when (e.requestError) {
        is NotModifiedError -> {
            // Not modified means the cached bytes are still current. With no cached picture,
            // nothing is emitted.
            MBLoggerKit.d("Fetched profile picture was not modified, serving from local cache.")
            cachedProfilePicture?.let { latestProfilePictureResult.emit(AsyncResult.Success(it)) }
        }
        is HttpError.NotFound -> {
            // A 404 means the user has no picture, so local pictures are deleted and nothing is
            // emitted to the flow.
            MBLoggerKit.d("No profile picture found on remote source. Deleting profile image")
            profilePictureLocalDataSource.deleteAll()
        }
        else -> {
            // Any other error is passed on as the whole original result, not as e alone.
            MBLoggerKit.e("Fetch profile picture with an error: ${e}")
            latestProfilePictureResult.emit(result)
        }
    }
}
