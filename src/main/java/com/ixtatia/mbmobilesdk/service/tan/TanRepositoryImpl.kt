/*
 * Fetches the TAN credentials for a login by passing the LoginData straight to the remote data
 * source; the result comes back unchanged and nothing is cached.
 */
package com.ixtatia.mbmobilesdk.service.tan

import com.ixtatia.mbmobilesdk.service.login.domain.model.LoginData
import com.ixtatia.mbmobilesdk.service.tan.domain.TanRepository
import com.ixtatia.mbmobilesdk.service.tan.remotedata.TanRemoteDataSource
import javax.inject.Inject

internal class TanRepositoryImpl @Inject constructor(
    private val remoteDataSource: TanRemoteDataSource
) : TanRepository {
    override suspend fun fetchTanAwait(loginData: LoginData) = remoteDataSource.fetchTan(loginData)
}
