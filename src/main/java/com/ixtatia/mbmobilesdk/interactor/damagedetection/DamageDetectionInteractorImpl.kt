/*
 * Implements each damage-detection call by awaiting the matching DamageDetectionRepository call
 * and converting its result. The reset goes through toPinDataResult and every other call through
 * toDataResult, so callers always receive a DataResult. No state is kept between calls, so each
 * call reaches the repository anew.
 */
package com.ixtatia.mbmobilesdk.interactor.damagedetection

import com.ixtatia.mbmobilesdk.network.rest.coroutines.toDataResult
import com.ixtatia.mbmobilesdk.service.damagedetection.DamageDetectionRepository
import com.ixtatia.mbmobilesdk.service.damagedetection.domain.model.PictureTransmissionMetadata
import com.ixtatia.mbmobilesdk.service.damagedetection.domain.model.VehicleMonitoringImageMetadata
import com.ixtatia.mbmobilesdk.service.damagedetection.domain.model.VehicleMonitoringImageType
import com.ixtatia.mbmobilesdk.service.shared.DataError
import com.ixtatia.mbmobilesdk.service.shared.DataResult
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.PinDataError
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.toPinDataResult
import javax.inject.Inject

/** The reset needs the PIN, so its errors are PinDataErrors; the other calls report DataErrors. */
internal class DamageDetectionInteractorImpl @Inject constructor(
    private val damageDetectionRepository: DamageDetectionRepository
) : DamageDetectionInteractor {

    /**
     * Awaits the reset, then turns its outcome into a DataResult whose error side is a
     * PinDataError.
     */
    override suspend fun resetDamageDetection(finOrVin: String): DataResult<Unit, PinDataError> =
        damageDetectionRepository.resetDamageDetectionAwait(finOrVin).toPinDataResult()

    /**
     * Awaits the fetch, and toDataResult maps its success or error into a DataResult.
     */
    override suspend fun getPictureTransmissionMetadata(finOrVin: String): DataResult<PictureTransmissionMetadata, DataError> =
        damageDetectionRepository.fetchPictureTransmissionMetadataAwait(finOrVin).toDataResult()

    /**
     * Passes monitoringImageType through unchanged to the repository together with finOrVin.
     */
    override suspend fun getVehicleMonitoringImageMetadata(
        finOrVin: String,
        monitoringImageType: VehicleMonitoringImageType
    ): DataResult<VehicleMonitoringImageMetadata, DataError> =
        damageDetectionRepository.fetchVehicleMonitoringImageMetadataAwait(finOrVin, monitoringImageType).toDataResult()

    /**
     * On success the key arrives as a plain String inside the DataResult.
     */
    override suspend fun getUgssPublicKey(finOrVin: String): DataResult<String, DataError> =
        damageDetectionRepository.fetchUgssPublicKeyAwait(finOrVin).toDataResult()

    /**
     * The argument order matches the repository call: key first, then finOrVin.
     */
    override suspend fun upsertUgssPublicKey(ugssPublicKey: String, finOrVin: String): DataResult<Unit, DataError> =
        damageDetectionRepository.upsertUgssPublicKeyAwait(ugssPublicKey, finOrVin).toDataResult()
}
