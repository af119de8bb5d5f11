package com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.image

import com.ixtatia.mbmobilesdk.service.vehicleimages.domain.image.VehicleImage as DomainVehicleImage
import com.ixtatia.mbmobilesdk.service.vehicleimages.domain.image.VehicleImageRequest as DomainVehicleImageRequest

/**
 * The images to load for one vehicle, with the options they share.
 */
data class VehicleImageRequest(
    val finOrVin: String,
    val keys: List<ImageKey>,
    val config: ImageConfig,
) {
    class Builder(private val finOrVin: String, private val config: ImageConfig) {
        private val keys = mutableListOf<ImageKey>()

        /** A key added twice is requested once. */
        fun addImage(key: ImageKey) = apply { if (key !in keys) keys += key }

        fun build() = VehicleImageRequest(finOrVin, keys.toList(), config)
    }

    internal fun mapVehicleImageRequest(): DomainVehicleImageRequest =
        DomainVehicleImageRequest(finOrVin, keys.map { it.mapImageKey() }, config.mapImageConfig())
}

internal fun DomainVehicleImage.mapVehicleImage(): VehicleImage = VehicleImage(finOrVin, imageKey, imageBytes)

/**
 * What identifies an image: its vehicle and its key.
 */
fun primaryKey(image: VehicleImage): String = "${image.finOrVin}-${image.imageKey}"

val VehicleImage.primaryKey: String
    get() = primaryKey(this)
