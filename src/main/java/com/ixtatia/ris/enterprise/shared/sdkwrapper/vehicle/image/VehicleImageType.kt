/*
 * Wraps an image's file type and size for the SDK: each variant maps its size through its own
 * mapper and returns the SDK's variant of the same file type.
 */
package com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.image

import com.ixtatia.mbmobilesdk.service.vehicleimages.domain.image.VehicleImageType as DomainVehicleImageType

/**
 * File type and size of a vehicle image.
 */
sealed class VehicleImageType {
    data class Png(val size: VehicleImagePngSize) : VehicleImageType()
    data class Jpeg(val size: VehicleImageJpegSize) : VehicleImageType()

    internal fun mapVehicleImageType(): DomainVehicleImageType = when (this) {
        is Png -> DomainVehicleImageType.Png(size.mapVehicleImagePngSize())
        is Jpeg -> DomainVehicleImageType.Jpeg(size.mapVehicleImageJpegSize())
    }
}
