/*
 * Maps between domain images and stored entities around the DAO, running each blocking DAO call on
 * the injected dispatcher through withContext. Row ids come from idOf, so read, save and delete
 * for the same vehicle and key reach the same row.
 */
package com.ixtatia.mbmobilesdk.service.vehicleimages.local

import com.ixtatia.mbmobilesdk.service.vehicleimages.domain.image.VehicleImage
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import com.ixtatia.mbmobilesdk.service.vehicleimages.local.entity.VehicleImage as VehicleImageEntity

/** A missing entity tag is stored as an empty one and read back as null. */
internal class VehicleImageLocalDataSourceImpl @Inject constructor(
    private val vehicleImageDao: VehicleImageDao,
    private val dispatcher: CoroutineDispatcher
) : VehicleImageLocalDataSource {

    override suspend fun read(finOrVin: String, imageKey: String): VehicleImage? = withContext(dispatcher) {
        // For example, vehicle "V1" and key "K" look up id "V1_K".
        vehicleImageDao.load(VehicleImageEntity.idOf(finOrVin, imageKey))?.let {
            // An empty stored tag becomes null, which undoes the orEmpty in save, so an empty tag
            // and no tag read back the same.
            VehicleImage(it.finOrVin, it.imageKey, it.imageData, it.eTag.ifEmpty { null })
        }
    }

    /**
     * Saving the same vehicle and key again replaces the earlier row, bytes and tag included.
     */
    override suspend fun save(image: VehicleImage) = withContext(dispatcher) {
        vehicleImageDao.insert(
            VehicleImageEntity(
                id = VehicleImageEntity.idOf(image.finOrVin, image.imageKey),
                finOrVin = image.finOrVin,
                imageKey = image.imageKey,
                imageData = image.imageBytes,
                eTag = image.eTag.orEmpty()
            )
        )
    }

    override suspend fun delete(finOrVin: String, imageKey: String) = withContext(dispatcher) {
        vehicleImageDao.delete(VehicleImageEntity.idOf(finOrVin, imageKey))
    }

    override suspend fun deleteByVin(finOrVin: String) = withContext(dispatcher) {
        vehicleImageDao.deleteByVin(finOrVin)
    }

    override suspend fun deleteAll() = withContext(dispatcher) {
        vehicleImageDao.deleteAll()
    }
}
