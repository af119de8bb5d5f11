/*
 * Wraps the SDK's image manipulation choice, either none with a null key suffix or a crop that
 * takes its suffix from its option, and converts it to the domain type.
 */
package com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.image

import com.ixtatia.mbmobilesdk.service.vehicleimages.domain.image.ImageManipulation as DomainImageManipulation

sealed class ImageManipulation(internal val keySuffix: String?) {

    data object None : ImageManipulation(keySuffix = null)

    class Crop(val option: ImageCropOption) : ImageManipulation(keySuffix = option.keySuffix)

    internal fun mapImageManipulation(): DomainImageManipulation = when (this) {
        is None -> DomainImageManipulation.None
        is Crop -> DomainImageManipulation.Crop(option.mapImageCropOption())
    }
}
