/*
 * Declares the network source of the app configuration that ConfigRepositoryImpl delegates to,
 * with the same result type.
 */
package com.ixtatia.mbmobilesdk.service.config.remoteData

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.config.domain.model.AppConfig

interface ConfigRemoteDataSource {
    suspend fun fetchConfigAwait(): AsyncResult<AppConfig, ResponseError<out RequestError>>
}
