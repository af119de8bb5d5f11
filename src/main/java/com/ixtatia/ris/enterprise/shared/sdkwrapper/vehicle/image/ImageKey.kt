package com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.image

import com.ixtatia.mbmobilesdk.service.vehicleimages.domain.image.ImageKey as DomainImageKey

/**
 * Names one image of a vehicle; its text form is the key the image service knows it by.
 */
sealed class ImageKey {
    data class DynamicExterior(
        val perspective: ImagePerspective,
        val type: VehicleImageType,
        val manipulation: ImageManipulation = ImageManipulation.None,
    ) : ImageKey()

    data class TopView(val name: String, val width: Int, val height: Int) : ImageKey()

    internal fun mapImageKey(): DomainImageKey = when (this) {
        is DynamicExterior -> DomainImageKey.DynamicExterior(
            perspective.mapImagePerspective(),
            type.mapVehicleImageType(),
            manipulation.mapImageManipulation(),
        )
        is TopView -> DomainImageKey.TopView(name, width, height)
    }

    override fun toString(): String = mapImageKey().key
}
