/*
 * Implements the valet protect repository by forwarding fetch, create and delete straight to the
 * remote data source. Nothing is cached or mapped, so results and errors arrive exactly as the
 * data source returns them.
 */
package com.ixtatia.mbmobilesdk.service.valetprotect

import com.ixtatia.mbmobilesdk.service.valetprotect.domain.ValetProtectRepository
import com.ixtatia.mbmobilesdk.service.valetprotect.domain.model.DistanceUnit
import com.ixtatia.mbmobilesdk.service.valetprotect.domain.model.ValetProtectItem
import com.ixtatia.mbmobilesdk.service.valetprotect.remotedata.ValetProtectRemoteDataSource
import javax.inject.Inject

internal class ValetProtectRepositoryImpl @Inject constructor(
    private val remoteDataSource: ValetProtectRemoteDataSource
) : ValetProtectRepository {
    /**
     * No conversion happens here; the distance unit is passed along as given.
     */
    override suspend fun fetchValetProtectItemAwait(finOrVin: String, unit: DistanceUnit) =
        remoteDataSource.fetchValetProtectItemAwait(finOrVin, unit)
    override suspend fun createValetProtectItemAwait(finOrVin: String, item: ValetProtectItem) =
        remoteDataSource.createValetProtectItemAwait(finOrVin, item)
    override suspend fun deleteValetProtectItemAwait(finOrVin: String) = remoteDataSource.deleteValetProtectItemAwait(finOrVin)
}
