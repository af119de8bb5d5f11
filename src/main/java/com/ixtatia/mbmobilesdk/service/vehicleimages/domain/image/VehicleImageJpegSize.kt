package com.ixtatia.mbmobilesdk.service.vehicleimages.domain.image

/** JPEG sizes of the image service; [value] is the service's size code. */
enum class VehicleImageJpegSize(val value: String) {
    SIZE_69x66("25"),
    SIZE_70x40("22"),
    SIZE_138x132("31"),
    SIZE_230x131("23"),
    SIZE_718x295("101"),
    SIZE_740x416("24"),
    SIZE_800x600("34"),
    SIZE_804x350("51"),
    SIZE_1000x295("4"),
    SIZE_1024x576("30"),
    SIZE_1180x430("50"),
    SIZE_1200x900("41"),
    SIZE_1920x1080("27"),
    SIZE_1920x1440("40")
}
