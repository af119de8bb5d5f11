package com.ixtatia.mbmobilesdk.service.vehicleimages.domain.image

/** The interior views the image service offers. */
enum class InteriorView(val value: String) {
    ONE("1"),
    TWO("2"),
    THREE("3"),
    FOUR("4")
}
