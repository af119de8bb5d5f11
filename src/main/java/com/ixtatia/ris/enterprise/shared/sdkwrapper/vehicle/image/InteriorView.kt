/*
 * Gives each of the four interior views a string value from "1" to "4" and maps it to the domain
 * enum constant of the same name.
 */
package com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.image

import com.ixtatia.mbmobilesdk.service.vehicleimages.domain.image.InteriorView as DomainInteriorView

/**
 * The interior view of an image.
 */
enum class InteriorView(val value: String) {

    ONE(value = "1"),

    TWO(value = "2"),

    THREE(value = "3"),

    FOUR(value = "4")
    ;

    internal fun mapInteriorView(): DomainInteriorView = when (this) {
        ONE -> DomainInteriorView.ONE
        TWO -> DomainInteriorView.TWO
        THREE -> DomainInteriorView.THREE
        FOUR -> DomainInteriorView.FOUR
    }
}
