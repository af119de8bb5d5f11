package com.ixtatia.mbmobilesdk.service.vehicleimages.domain.image

/** What is done to an image beyond perspective and size. */
sealed class ImageManipulation(val keySuffix: String?) {
    data object None : ImageManipulation(keySuffix = null)
    data class Crop(val option: ImageCropOption) : ImageManipulation(keySuffix = option.keySuffix)
}
