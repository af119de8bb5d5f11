package com.ixtatia.mbappfamily.profile.picture

import android.graphics.Bitmap
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError

/**
 * Uploads and deletes the user's profile picture; [isLoading] while a request runs.
 */
interface ProfileImageUploadInteractor {

    fun isLoading(): Boolean

    /** Uploads [profileImage] (made to fit the upload's limits) and answers the picture as uploaded. */
    suspend fun uploadProfileImage(profileImage: Bitmap): AsyncResult<Bitmap, ResponseError<out RequestError>>

    suspend fun deleteProfileImage(): AsyncResult<Unit, ResponseError<out RequestError>>
}
