/*
 * Implements SpeedAlertRepository by handing each call, with its arguments unchanged, to the
 * injected SpeedAlertRemoteDataSource. It returns that AsyncResult as it is, and nothing is cached
 * here.
 */
package com.ixtatia.mbmobilesdk.service.fence.speedalert

import com.ixtatia.mbmobilesdk.service.fence.speedalert.domain.SpeedAlertRepository
import com.ixtatia.mbmobilesdk.service.fence.speedalert.domain.model.SpeedUnit
import com.ixtatia.mbmobilesdk.service.fence.speedalert.remotedata.SpeedAlertRemoteDataSource
import javax.inject.Inject

internal class SpeedAlertRepositoryImpl @Inject constructor(
    private val remoteDataSource: SpeedAlertRemoteDataSource
) : SpeedAlertRepository {
    override suspend fun fetchViolationsAwait(finOrVin: String, unit: SpeedUnit) = remoteDataSource.fetchViolationsAwait(finOrVin, unit)
    override suspend fun deleteViolationsAwait(finOrVin: String) = remoteDataSource.deleteViolationsAwait(finOrVin)
    override suspend fun deleteViolationAwait(finOrVin: String, violationId: String) =
        remoteDataSource.deleteViolationAwait(finOrVin, violationId)
}
