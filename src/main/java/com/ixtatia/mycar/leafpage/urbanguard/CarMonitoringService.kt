/*
 * Wraps three damage detection interactor calls: reading the public key for a VIN, upserting it,
 * and fetching monitoring image metadata by image type. Each call runs inside
 * withContext(Dispatchers.IO), and each obtains a fresh interactor from the factory, so this class
 * holds no interactor between calls. The interactor's DataResult, including any DataError, is
 * returned unchanged.
 */
package com.ixtatia.mycar.leafpage.urbanguard

import com.ixtatia.mbmobilesdk.interactor.damagedetection.DamageDetectionInteractor
import com.ixtatia.mbmobilesdk.service.damagedetection.domain.model.VehicleMonitoringImageMetadata
import com.ixtatia.mbmobilesdk.service.damagedetection.domain.model.VehicleMonitoringImageType
import com.ixtatia.mbmobilesdk.service.shared.DataError
import com.ixtatia.mbmobilesdk.service.shared.DataResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CarMonitoringService(
    private val damageDetectionInteractorFactory: () -> DamageDetectionInteractor
) {
    suspend fun getPublicKeyFromBackend(selectedVin: String): DataResult<String, DataError> =
        withContext(Dispatchers.IO) {
            // withContext suspends the caller until this block finishes on the IO dispatcher. The
            // caller then resumes on its own dispatcher with the block's last expression as the
            // result.
            val damageDetectionInteractor = damageDetectionInteractorFactory.invoke()
            damageDetectionInteractor.getUgssPublicKey(selectedVin)
        }

    suspend fun updatePublicKeyToBackend(
        publicKey: String,
        selectedVin: String
    ): DataResult<Unit, DataError> =
        withContext(Dispatchers.IO) {
            val damageDetectionInteractor = damageDetectionInteractorFactory.invoke()
            // The key goes to the same VIN that getPublicKeyFromBackend reads from, so a later
            // read for this VIN goes to the key set here.
            damageDetectionInteractor.upsertUgssPublicKey(publicKey, selectedVin)
        }

    suspend fun getMonitoringImageMetaData(
        selectedVin: String,
        monitoringImageType: VehicleMonitoringImageType
    ): DataResult<VehicleMonitoringImageMetadata, DataError> =
        withContext(Dispatchers.IO) {
            val damageDetectionInteractor = damageDetectionInteractorFactory.invoke()
            damageDetectionInteractor.getVehicleMonitoringImageMetadata(
                selectedVin,
                monitoringImageType
            )
        }
}
