package com.ixtatia.mbmobilesdk.service.vehicleimages.domain.image

/** How the image service crops an image; [keySuffix] is appended to the image key. */
enum class ImageCropOption(val keySuffix: String) {
    BEST_EFFORT("-CROP")
}
