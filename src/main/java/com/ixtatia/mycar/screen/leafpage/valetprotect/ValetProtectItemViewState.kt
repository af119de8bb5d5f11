/*
 * Holds the immutable display state of a valet protect item as a data class in which every
 * property has a default. An argument-free constructor call therefore gives an inactive state with
 * the SMALL radius, kilometres as the unit, no locations and no raw radius. New states come from
 * copy with changed fields.
 */
package com.ixtatia.mycar.screen.leafpage.valetprotect

import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig
import com.ixtatia.mycar.screen.shared.model.ValueWithUnit
import com.ixtatia.ris.enterprise.shared.sdkwrapper.common.model.GeoCoordinates
import com.ixtatia.ris.enterprise.shared.sdkwrapper.valetprotect.model.ValetProtectDistanceUnit
import com.ixtatia.ris.enterprise.shared.sdkwrapper.valetprotect.model.ValetProtectViolationType

/**
 * rawRadiusValueConfig is the only nullable control config, yet it defaults to an instance rather
 * than null. radioButtonValues stays null until set and holds three values, like the three
 * ValetProtectRadius constants.
 */
data class ValetProtectItemViewState(
    val ignitionOnConfig: AdditionalControlConfig = AdditionalControlConfig(),
    val ignitionOffConfig: AdditionalControlConfig = AdditionalControlConfig(),
    val vehicleRadiusConfig: AdditionalControlConfig = AdditionalControlConfig(),
    val rawRadiusValueConfig: AdditionalControlConfig? = AdditionalControlConfig(),
    val selectedViolationTypes: List<ValetProtectViolationType> = listOf(),
    val isValidProtectActive: Boolean = false,
    val centerLocation: GeoCoordinates? = null,
    val carLocation: GeoCoordinates? = null,
    val carHeading: Double? = null,
    val isDriving: Boolean = false,
    val showRawRadius: Boolean = false,
    val showRealMap: Boolean = false,
    val valetProtectRadius: ValetProtectRadius = ValetProtectRadius.SMALL,
    val rawRadius: Double? = null,
    val radiusUnit: ValetProtectDistanceUnit = ValetProtectDistanceUnit.KM,
    val radioButtonValues: Triple<ValueWithUnit, ValueWithUnit, ValueWithUnit>? = null
)
