/*
 * Declares the damage-detection calls for one vehicle. Each is a suspend function that returns a
 * single DataResult rather than a flow.
 */
package com.ixtatia.mbmobilesdk.interactor.damagedetection

import com.ixtatia.mbmobilesdk.service.damagedetection.domain.model.PictureTransmissionMetadata
import com.ixtatia.mbmobilesdk.service.damagedetection.domain.model.VehicleMonitoringImageMetadata
import com.ixtatia.mbmobilesdk.service.damagedetection.domain.model.VehicleMonitoringImageType
import com.ixtatia.mbmobilesdk.service.shared.DataError
import com.ixtatia.mbmobilesdk.service.shared.DataResult
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.PinDataError

interface DamageDetectionInteractor {
    /**
     * Unlike every other call here, failures come back as PinDataError.
     */
    suspend fun resetDamageDetection(finOrVin: String): DataResult<Unit, PinDataError>
    suspend fun getPictureTransmissionMetadata(finOrVin: String): DataResult<PictureTransmissionMetadata, DataError>
    suspend fun getVehicleMonitoringImageMetadata(
        finOrVin: String,
        monitoringImageType: VehicleMonitoringImageType
    ): DataResult<VehicleMonitoringImageMetadata, DataError>
    suspend fun getUgssPublicKey(finOrVin: String): DataResult<String, DataError>
    /**
     * The key comes before finOrVin in the argument order.
     */
    suspend fun upsertUgssPublicKey(ugssPublicKey: String, finOrVin: String): DataResult<Unit, DataError>
}
