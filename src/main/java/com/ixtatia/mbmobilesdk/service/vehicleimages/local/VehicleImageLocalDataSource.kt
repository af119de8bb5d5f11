/*
 * Declares the image cache keyed by vehicle and image key string. The ImageKey overload of read
 * only forwards the key's string, so both reads find the same entry.
 */
package com.ixtatia.mbmobilesdk.service.vehicleimages.local

import com.ixtatia.mbmobilesdk.service.vehicleimages.domain.image.ImageKey
import com.ixtatia.mbmobilesdk.service.vehicleimages.domain.image.VehicleImage

/** The image cache: images by vehicle and key. */
interface VehicleImageLocalDataSource {
    suspend fun read(finOrVin: String, imageKey: String): VehicleImage?
    suspend fun read(finOrVin: String, imageKey: ImageKey): VehicleImage? = read(finOrVin, imageKey.key)
    suspend fun save(image: VehicleImage)
    suspend fun delete(finOrVin: String, imageKey: String)
    suspend fun deleteByVin(finOrVin: String)
    suspend fun deleteAll()
}
