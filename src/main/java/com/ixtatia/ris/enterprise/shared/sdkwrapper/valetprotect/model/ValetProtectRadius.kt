package com.ixtatia.ris.enterprise.shared.sdkwrapper.valetprotect.model

/**
 * Represents the radius of a ValetProtect.
 * Values are mapped one to one to a SDK class.
 */
data class ValetProtectRadius(
    val value: Double,
    val unit: ValetProtectDistanceUnit
) {
    /**
     * The value is passed through unchanged, with no unit conversion. Only the unit enum is
     * translated.
     */
    internal fun mapValetProtectRadius(): com.ixtatia.mbmobilesdk.service.valetprotect.domain.model.ValetProtectRadius {
        return com.ixtatia.mbmobilesdk.service.valetprotect.domain.model.ValetProtectRadius(
            value,
            unit.mapValetProtectDistanceUnit()
        )
    }
}
