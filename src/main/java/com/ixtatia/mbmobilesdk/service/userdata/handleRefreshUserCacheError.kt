/*
 * Reacts to an error from refreshing the cached user: only a 404 leads to the SDK logout, and
 * other errors are ignored here.
 */
package com.ixtatia.mbmobilesdk.service.userdata

import com.ixtatia.mbmobilesdk.kit.MBMobileSDK
import com.ixtatia.mbmobilesdk.network.rest.error.HttpError
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError

private suspend fun handleRefreshUserCacheError(it: ResponseError<out RequestError>) {
    if (it.requestError is HttpError.NotFound) {
        MBMobileSDK.logoutOnUserDataError("fetchUserAwait() returned 404")
    }
}
