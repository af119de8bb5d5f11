/*
 * Translates the wrapper's distance unit into either the valet protect SDK unit or the vehicle
 * status SDK unit, and both mappings cover every constant in exhaustive when blocks.
 */
package com.ixtatia.ris.enterprise.shared.sdkwrapper.valetprotect.model

import com.ixtatia.mbmobilesdk.service.valetprotect.domain.model.DistanceUnit

/**
 * Represents the supported distance units.
 * Values are mapped one to one to a SDK class.
 */
enum class ValetProtectDistanceUnit {
    KM, MI, UNKNOWN;

    /**
     * ValetProtectRadius calls this when it builds the SDK radius.
     */
    internal fun mapValetProtectDistanceUnit(): DistanceUnit {
        return when(this) {
            KM -> DistanceUnit.KM
            MI -> DistanceUnit.MI
            UNKNOWN -> DistanceUnit.UNKNOWN
        }
    }

    /**
     * Vehicle status constants use full names, so KM becomes KILOMETERS and UNKNOWN becomes
     * UNSPECIFIED_DISTANCE_UNIT.
     */
    fun mapDistanceUnit(): com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.DistanceUnit {
        return when(this){
            KM -> com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.DistanceUnit.KILOMETERS
            MI -> com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.DistanceUnit.MILES
            UNKNOWN -> com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.DistanceUnit.UNSPECIFIED_DISTANCE_UNIT
        }
    }
}
