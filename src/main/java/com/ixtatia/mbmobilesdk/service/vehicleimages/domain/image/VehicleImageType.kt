package com.ixtatia.mbmobilesdk.service.vehicleimages.domain.image

/** File type and size of an image. */
sealed class VehicleImageType(val keyPart: String) {
    data class Png(val size: VehicleImagePngSize) : VehicleImageType("PNG${size.value}")
    data class Jpeg(val size: VehicleImageJpegSize) : VehicleImageType("JPG${size.value}")
}
