/*
 * Turns a failed user fetch into a final result. A 404 triggers the SDK logout and stays an error;
 * otherwise a cached user may stand in.
 */
package com.ixtatia.mbmobilesdk.service.userdata

import com.ixtatia.mbmobilesdk.kit.MBMobileSDK
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.HttpError
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User

private suspend fun UserDataRepositoryImpl.fetchUserAwaitResult(
    forceRefresh: Boolean,
    e: ResponseError<out RequestError>
): AsyncResult<User, ResponseError<out RequestError>> =
    if (e.requestError is HttpError.NotFound) {
        MBMobileSDK.logoutOnUserDataError("fetchUserAwait() returned 404")
        AsyncResult.Error(e)
    } else {
        // A forced refresh must not fall back to cached data, so the error is returned as is.
        if (forceRefresh) {
            AsyncResult.Error(e)
        } else {
            // Without a forced refresh, a locally stored user replaces the error. If none is
            // stored, the original error is kept.
            val user = userLocalDataSource.read()
            if (user != null) {
                AsyncResult.Success(user)
            } else {
                AsyncResult.Error(e)
            }
        }
    }
