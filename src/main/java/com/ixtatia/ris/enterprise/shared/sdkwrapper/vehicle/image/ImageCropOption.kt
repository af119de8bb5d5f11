package com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.image

import com.ixtatia.mbmobilesdk.service.vehicleimages.domain.image.ImageCropOption as DomainImageCropOption

/**
 * How the image service crops an image; [keySuffix] is appended to the image key.
 */
enum class ImageCropOption(internal val keySuffix: String) {
    BEST_EFFORT("-CROP");

    internal fun mapImageCropOption(): DomainImageCropOption = when (this) {
        BEST_EFFORT -> DomainImageCropOption.BEST_EFFORT
    }
}
