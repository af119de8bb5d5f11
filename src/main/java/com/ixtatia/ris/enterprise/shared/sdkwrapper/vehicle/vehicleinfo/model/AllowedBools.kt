/*
 * Maps the SDK's command parameter into the wrapper model, including the boolean values it
 * accepts, and takes enum values over by constant name.
 */
package com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model

import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.AllowedBools as SdkAllowedBools
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.CommandParameter as SdkCommandParameter

/**
 * Which values a boolean command parameter accepts, as the SDK names them.
 */
enum class AllowedBools {
    ONLY_TRUE,
    ONLY_FALSE,
    TRUE_AND_FALSE,
    UNKNOWN
}

/**
 * valueOf throws IllegalArgumentException for an SDK name this enum lacks; it does not fall back
 * to UNKNOWN.
 */
fun SdkAllowedBools.mapAllowedBools(): AllowedBools = AllowedBools.valueOf(name)

fun SdkCommandParameter.mapCommandParameter(): CommandParameter = CommandParameter(
    name.mapCommandParameterName(), minValue, maxValue, steps, allowedEnums.map { it.mapAllowedEnums() },
    allowedBools.mapAllowedBools(),
)
