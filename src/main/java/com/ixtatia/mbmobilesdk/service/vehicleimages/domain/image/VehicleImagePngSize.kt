package com.ixtatia.mbmobilesdk.service.vehicleimages.domain.image

/** PNG sizes of the image service; [value] is the service's size code. */
enum class VehicleImagePngSize(val value: String) {
    SIZE_71x71("26"),
    SIZE_142x142("29"),
    SIZE_272x153("36"),
    SIZE_590x332("37"),
    SIZE_696x392("38"),
    SIZE_710x710("35"),
    SIZE_804x350("51"),
    SIZE_1000x295("4"),
    SIZE_1180x430("50"),
    SIZE_1920x1080("27"),
    SIZE_1600x900("39")
}
