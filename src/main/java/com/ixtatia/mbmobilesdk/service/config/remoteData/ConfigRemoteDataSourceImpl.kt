/*
 * Fetches the app configuration from ConfigApi and turns the response into a domain AppConfig,
 * reporting failures as a ResponseError.
 */
package com.ixtatia.mbmobilesdk.service.config.remoteData

import com.ixtatia.mbmobilesdk.network.generated.bff.apis.ConfigApi
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiAppConfig
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.MappableRequestExecutor
import com.ixtatia.mbmobilesdk.network.rest.coroutines.toAsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.config.domain.model.AppConfig
import com.ixtatia.mbmobilesdk.service.config.remoteData.mapper.ApiAppConfigMapper

internal class ConfigRemoteDataSourceImpl internal constructor(private val api: ConfigApi) :
    ConfigRemoteDataSource {

    /**
     * MappableRequestExecutor runs the getConfig call and applies ApiAppConfigMapper to the
     * ApiAppConfig it returns. toAsyncResult then wraps the outcome as an AsyncResult holding
     * either the AppConfig or a ResponseError. Being suspend, it must be called from a coroutine.
     */
    override suspend fun fetchConfigAwait(): AsyncResult<AppConfig, ResponseError<out RequestError>> =
        MappableRequestExecutor(mapper = { it: ApiAppConfig -> ApiAppConfigMapper.mapToDomain(it) })
            .execute {
                api.getConfig()
            }.toAsyncResult()
}
