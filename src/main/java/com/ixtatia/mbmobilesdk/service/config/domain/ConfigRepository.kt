/*
 * Declares the domain access point for fetching the AppConfig.
 */
package com.ixtatia.mbmobilesdk.service.config.domain

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.config.domain.model.AppConfig

/** The app configuration, loaded from the backend without sign-in. */
interface ConfigRepository {
    /**
     * Returns an AsyncResult that holds the config or the ResponseError.
     */
    suspend fun fetchConfigAwait(): AsyncResult<AppConfig, ResponseError<out RequestError>>
}
