/*
 * Passes the theft warning reset for a vehicle straight to the remote data source and returns its
 * result unchanged.
 */
package com.ixtatia.mbmobilesdk.service.theftwarning

import com.ixtatia.mbmobilesdk.service.theftwarning.remotedata.TheftWarningRemoteDataSource
import javax.inject.Inject

internal class TheftWarningRepositoryImpl @Inject constructor(
    private val remoteDataSource: TheftWarningRemoteDataSource
) : TheftWarningRepository {
    override suspend fun resetTheftWarningAwait(finOrVin: String) = remoteDataSource.resetTheftWarningAwait(finOrVin)
}
