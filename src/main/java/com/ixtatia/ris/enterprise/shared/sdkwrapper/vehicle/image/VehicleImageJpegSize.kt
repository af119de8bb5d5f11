/*
 * Lists the JPEG sizes a caller can request and maps each to the matching domain size. Each size
 * carries an internal string code that is not computed from its width or height.
 */
package com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.image

import com.ixtatia.mbmobilesdk.service.vehicleimages.domain.image.VehicleImageJpegSize as DomainVehicleImageJpegSize

/**
 * The image size of an image.
 */
enum class VehicleImageJpegSize(internal val value: String) {

    /**
     * 69x66 JPEG.
     */
    SIZE_69_66(value = "25"),

    /**
     * 70x40 JPEG.
     */
    SIZE_70_40(value = "22"),

    /**
     * 138x132 JPEG.
     */
    SIZE_138_132(value = "31"),

    /**
     * 230x131 JPEG.
     */
    SIZE_230_131(value = "23"),

    /**
     * 718x295 JPEG.
     */
    SIZE_718_295(value = "101"),

    /**
     * 740x416 JPEG.
     */
    SIZE_740_416(value = "24"),

    /**
     * 800x600 JPEG.
     */
    SIZE_800_600(value = "34"),

    /**
     * 804x350 JPEG.
     */
    SIZE_804_350(value = "51"),

    /**
     * 1000x295 JPEG.
     */
    SIZE_1000_295(value = "4"),

    /**
     * 1024x576 JPEG.
     */
    SIZE_1024_576(value = "30"),

    /**
     * 1180x430 JPEG.
     */
    SIZE_1180_430(value = "50"),

    /**
     * 1200x900 JPEG.
     */
    SIZE_1200_900(value = "41"),

    /**
     * 1920x1080 JPEG.
     */
    SIZE_1920_1080(value = "27"),

    /**
     * 1920x1440 JPEG.
     */
    SIZE_1920_1440(value = "40")
    /**
     * The semicolon closes the constant list so that the member function can follow it.
     */
    ;

    /**
     * Maps by name only: local constants write dimensions as WIDTH_HEIGHT and domain constants as
     * WIDTHxHEIGHT, so SIZE_740_416 becomes SIZE_740x416; the string value plays no part.
     */
    internal fun mapVehicleImageJpegSize(): DomainVehicleImageJpegSize = when (this) {
        SIZE_69_66 -> DomainVehicleImageJpegSize.SIZE_69x66
        SIZE_70_40 -> DomainVehicleImageJpegSize.SIZE_70x40
        SIZE_138_132 -> DomainVehicleImageJpegSize.SIZE_138x132
        SIZE_230_131 -> DomainVehicleImageJpegSize.SIZE_230x131
        SIZE_718_295 -> DomainVehicleImageJpegSize.SIZE_718x295
        SIZE_740_416 -> DomainVehicleImageJpegSize.SIZE_740x416
        SIZE_800_600 -> DomainVehicleImageJpegSize.SIZE_800x600
        SIZE_804_350 -> DomainVehicleImageJpegSize.SIZE_804x350
        // Because the when is exhaustive, adding a size without a branch here stops the build.
        SIZE_1000_295 -> DomainVehicleImageJpegSize.SIZE_1000x295
        SIZE_1024_576 -> DomainVehicleImageJpegSize.SIZE_1024x576
        SIZE_1180_430 -> DomainVehicleImageJpegSize.SIZE_1180x430
        SIZE_1200_900 -> DomainVehicleImageJpegSize.SIZE_1200x900
        SIZE_1920_1080 -> DomainVehicleImageJpegSize.SIZE_1920x1080
        SIZE_1920_1440 -> DomainVehicleImageJpegSize.SIZE_1920x1440
    }
}
