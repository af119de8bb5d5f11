/*
 * Serves the app configuration by forwarding the fetch to the remote data source.
 */
package com.ixtatia.mbmobilesdk.service.config

import com.ixtatia.mbmobilesdk.service.config.domain.ConfigRepository
import com.ixtatia.mbmobilesdk.service.config.remoteData.ConfigRemoteDataSource

internal class ConfigRepositoryImpl(
    private val remoteDataSource: ConfigRemoteDataSource
) : ConfigRepository {
    /**
     * Nothing is cached here; the remote result is returned as it is.
     */
    override suspend fun fetchConfigAwait() = remoteDataSource.fetchConfigAwait()
}
