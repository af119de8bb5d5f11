/*
 * Declares the damage-detection operations for one vehicle: resetting detection, reading picture
 * and monitoring image metadata, and reading or writing a public key. Each call takes a FIN or VIN
 * and returns an AsyncResult.
 */
package com.ixtatia.mbmobilesdk.service.damagedetection

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.damagedetection.domain.model.PictureTransmissionMetadata
import com.ixtatia.mbmobilesdk.service.damagedetection.domain.model.VehicleMonitoringImageMetadata
import com.ixtatia.mbmobilesdk.service.damagedetection.domain.model.VehicleMonitoringImageType

/** The damage detection of a parked vehicle: its reset, its pictures and the key they are encrypted for. */
interface DamageDetectionRepository {
    suspend fun resetDamageDetectionAwait(finOrVin: String): AsyncResult<Unit, ResponseError<RequestError>>
    suspend fun fetchPictureTransmissionMetadataAwait(finOrVin: String): AsyncResult<PictureTransmissionMetadata, ResponseError<RequestError>>
    /**
     * monitoringImageType selects which image's metadata is returned.
     */
    suspend fun fetchVehicleMonitoringImageMetadataAwait(
        finOrVin: String,
        monitoringImageType: VehicleMonitoringImageType
    ): AsyncResult<VehicleMonitoringImageMetadata, ResponseError<RequestError>>
    /**
     * The key comes back as a plain String.
     */
    suspend fun fetchUgssPublicKeyAwait(finOrVin: String): AsyncResult<String, ResponseError<RequestError>>
    /**
     * ugssPublicKey comes before finOrVin, while the other methods take finOrVin first, so check
     * the argument order at call sites.
     */
    suspend fun upsertUgssPublicKeyAwait(ugssPublicKey: String, finOrVin: String): AsyncResult<Unit, ResponseError<RequestError>>
}
