/*
 * Gives the wrapper's only image background and maps it to the SDK's constant of the same name.
 */
package com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.image

import com.ixtatia.mbmobilesdk.service.vehicleimages.domain.image.ImageBackground as DomainImageBackground

/**
 * The background of a vehicle image.
 */
enum class ImageBackground {
    CUTOUT;

    internal fun mapImageBackground(): DomainImageBackground = when (this) {
        CUTOUT -> DomainImageBackground.CUTOUT
    }
}
