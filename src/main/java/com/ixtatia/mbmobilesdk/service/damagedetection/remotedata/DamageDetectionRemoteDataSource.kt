/*
 * Declares the backend calls behind DamageDetectionRepository. Parameters and AsyncResult types
 * match the repository, so results can be forwarded unchanged.
 */
package com.ixtatia.mbmobilesdk.service.damagedetection.remotedata

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.damagedetection.domain.model.PictureTransmissionMetadata
import com.ixtatia.mbmobilesdk.service.damagedetection.domain.model.VehicleMonitoringImageMetadata
import com.ixtatia.mbmobilesdk.service.damagedetection.domain.model.VehicleMonitoringImageType

interface DamageDetectionRemoteDataSource {
    suspend fun resetDamageDetectionAwait(finOrVin: String): AsyncResult<Unit, ResponseError<RequestError>>
    suspend fun fetchPictureTransmissionMetadata(finOrVin: String): AsyncResult<PictureTransmissionMetadata, ResponseError<RequestError>>
    /**
     * Returns metadata, including the URL and encryptedKey, not the image content itself.
     */
    suspend fun fetchVehicleMonitoringImageMetadata(finOrVin: String, monitoringImageType: VehicleMonitoringImageType): AsyncResult<VehicleMonitoringImageMetadata, ResponseError<RequestError>>
    suspend fun fetchUgssPublicKey(finOrVin: String): AsyncResult<String, ResponseError<RequestError>>
    /**
     * Takes the key first and finOrVin second, matching the repository method.
     */
    suspend fun upsertUgssPublicKey(ugssPublicKey: String, finOrVin: String): AsyncResult<Unit, ResponseError<RequestError>>
}
