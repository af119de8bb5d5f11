package com.ixtatia.mbmobilesdk.service.vehicleimages.domain.image

/** The background of an image; [value] is the service's query value. */
enum class ImageBackground(val value: String) {
    CUTOUT("cutout")
}
