/*
 * Turns an error-code string into the popup text resource for the resolvable codes, and tests for
 * one specific code. Both are extension functions on String that compare against the errorCode
 * values in AvpResolvableErrorCodes. The JvmName fixes the generated class name that Java callers
 * see.
 */
@file:JvmName("AvpResolvableErrorCodesKt")

package com.ixtatia.mycar.screen.leafpage.automatedvaletparking.shared

import androidx.annotation.StringRes

/**
 * Returns the info popup text resource for a resolvable error code listed in [AvpResolvableErrorCodes],
 * or null if the code is not one of them.
 */
@StringRes
fun String.getResolvableErrorCodeText() : Int? =
    when (this) {
        // Each branch compares with equals in order; since all twelve codes are distinct, order
        // has no effect. Example: "2014" matches GEAR_NOT_IN_P and returns its titleRes.
        AvpResolvableErrorCodes.TECHNICAL_ERROR.errorCode -> {
            AvpResolvableErrorCodes.TECHNICAL_ERROR.titleRes
        }
        AvpResolvableErrorCodes.SERVICE_NOT_AUTHORIZED.errorCode -> {
            AvpResolvableErrorCodes.SERVICE_NOT_AUTHORIZED.titleRes
        }
        AvpResolvableErrorCodes.RESERVATION_IN_THE_PAST.errorCode -> {
            AvpResolvableErrorCodes.RESERVATION_IN_THE_PAST.titleRes
        }
        AvpResolvableErrorCodes.IGNITION_IS_ON.errorCode -> {
            AvpResolvableErrorCodes.IGNITION_IS_ON.titleRes
        }
        AvpResolvableErrorCodes.GEAR_NOT_IN_P.errorCode -> {
            AvpResolvableErrorCodes.GEAR_NOT_IN_P.titleRes
        }
        AvpResolvableErrorCodes.TRAILER_HITCH.errorCode -> {
            AvpResolvableErrorCodes.TRAILER_HITCH.titleRes
        }
        AvpResolvableErrorCodes.VEHICLE_MOVEMENT.errorCode -> {
            AvpResolvableErrorCodes.VEHICLE_MOVEMENT.titleRes
        }
        AvpResolvableErrorCodes.CHARGING_CABLE_PLUGGED.errorCode -> {
            AvpResolvableErrorCodes.CHARGING_CABLE_PLUGGED.titleRes
        }
        AvpResolvableErrorCodes.VEHICLE_NOT_ON_DROP_ZONE.errorCode -> {
            AvpResolvableErrorCodes.VEHICLE_NOT_ON_DROP_ZONE.titleRes
        }
        AvpResolvableErrorCodes.OTHER_CAR_STEERED_BY_SYSTEM.errorCode -> {
            AvpResolvableErrorCodes.OTHER_CAR_STEERED_BY_SYSTEM.titleRes
        }
        AvpResolvableErrorCodes.MAINTAINANCE_PLANNED.errorCode -> {
            AvpResolvableErrorCodes.MAINTAINANCE_PLANNED.titleRes
        }
        // A code added to the enum without a branch here falls through to else and yields null.
        // Unresolvable codes such as "2002", empty strings and padded strings also yield null.
        AvpResolvableErrorCodes.NO_USER_ACCEPTANCE.errorCode -> {
            AvpResolvableErrorCodes.NO_USER_ACCEPTANCE.titleRes
        }
        else -> { null }
    }

/**
 * Returns whether this error code is [AvpResolvableErrorCodes.VEHICLE_NOT_ON_DROP_ZONE].
 */
fun String.isVehicleNotOnDropZone():Boolean{
    // Exact match only: "3001" gives true, and every other string gives false.
    return this == AvpResolvableErrorCodes.VEHICLE_NOT_ON_DROP_ZONE.errorCode
}
