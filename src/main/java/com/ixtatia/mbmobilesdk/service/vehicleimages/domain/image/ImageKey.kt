package com.ixtatia.mbmobilesdk.service.vehicleimages.domain.image

/**
 * Names one image of a vehicle. [key] is what the image service and the image cache know it by.
 */
sealed class ImageKey(val key: String) {

    /** An exterior or interior view in the given type and size. */
    data class DynamicExterior(
        val perspective: ImagePerspective,
        val type: VehicleImageType,
        val manipulation: ImageManipulation = ImageManipulation.None
    ) : ImageKey(perspective.keyPart + "-" + type.keyPart + (manipulation.keySuffix ?: ""))

    /** One part of the top view of the vehicle, scaled to [width] x [height]. */
    data class TopView(
        val name: String,
        val width: Int,
        val height: Int
    ) : ImageKey("TOPVIEW-$name-${width}x$height")

    override fun toString(): String = key
}
