/*
 * Implements DamageDetectionRepository by forwarding each call one to one to the injected
 * DamageDetectionRemoteDataSource. It adds no caching or mapping.
 */
package com.ixtatia.mbmobilesdk.service.damagedetection

import com.ixtatia.mbmobilesdk.service.damagedetection.domain.model.VehicleMonitoringImageType
import com.ixtatia.mbmobilesdk.service.damagedetection.remotedata.DamageDetectionRemoteDataSource
import javax.inject.Inject

/** Nothing is stored; every call goes to the backend. */
internal class DamageDetectionRepositoryImpl @Inject constructor(
    private val remoteDataSource: DamageDetectionRemoteDataSource
) : DamageDetectionRepository {

    /**
     * Only the reset call keeps the Await suffix on the remote side.
     */
    override suspend fun resetDamageDetectionAwait(finOrVin: String) =
        remoteDataSource.resetDamageDetectionAwait(finOrVin)

    /**
     * The remote method names drop the Await suffix, and results pass through unchanged.
     */
    override suspend fun fetchPictureTransmissionMetadataAwait(finOrVin: String) =
        remoteDataSource.fetchPictureTransmissionMetadata(finOrVin)

    /**
     * The image type is passed on as it is.
     */
    override suspend fun fetchVehicleMonitoringImageMetadataAwait(
        finOrVin: String,
        monitoringImageType: VehicleMonitoringImageType
    ) = remoteDataSource.fetchVehicleMonitoringImageMetadata(finOrVin, monitoringImageType)

    override suspend fun fetchUgssPublicKeyAwait(finOrVin: String) =
        remoteDataSource.fetchUgssPublicKey(finOrVin)

    /**
     * The argument order is kept: key first, then FIN or VIN.
     */
    override suspend fun upsertUgssPublicKeyAwait(ugssPublicKey: String, finOrVin: String) =
        remoteDataSource.upsertUgssPublicKey(ugssPublicKey, finOrVin)
}
