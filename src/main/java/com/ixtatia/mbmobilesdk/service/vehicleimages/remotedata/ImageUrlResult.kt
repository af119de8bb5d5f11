package com.ixtatia.mbmobilesdk.service.vehicleimages.remotedata

import com.ixtatia.mbmobilesdk.service.vehicleimages.domain.image.VehicleImage

/** Where an image can be downloaded; [imageData] carries its key and tag, not yet its bytes. */
data class ImageUrlResult(
    val imageData: VehicleImage,
    val url: String
)
