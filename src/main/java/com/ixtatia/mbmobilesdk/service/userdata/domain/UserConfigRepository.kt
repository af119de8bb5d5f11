/*
 * Fetches the user's configuration, optionally for a given locale.
 */
package com.ixtatia.mbmobilesdk.service.userdata.domain

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UserConfig

interface UserConfigRepository {
    /**
     * Callers may leave out locale, in which case it is null.
     */
    suspend fun fetchUserConfig(locale: String? = null): AsyncResult<UserConfig, ResponseError<out RequestError>>
}
