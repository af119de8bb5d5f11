package com.ixtatia.mycar.shared.extension

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.Statistics
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleAttribute
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.DistanceUnit
import com.ixtatia.ris.enterprise.shared.utils.VehicleCapabilitiesProvider

/**
 * The distance driven since the trip's start: the distance driven without emissions when
 * [electricOnlyOrLowEmission] is asked for and the vehicle drives electrically (electric or
 * hybrid), else the whole distance.
 */
fun Statistics.distanceFromStart(
    vehicleCapabilitiesProvider: VehicleCapabilitiesProvider,
    electricOnlyOrLowEmission: Boolean = false,
): VehicleAttribute<Double, DistanceUnit> =
    if (electricOnlyOrLowEmission && vehicleCapabilitiesProvider.isVehicleElectricOrHybrid) distance.ze.start else distance.start

/** As [distanceFromStart], since the last reset. */
fun Statistics.distanceFromReset(
    vehicleCapabilitiesProvider: VehicleCapabilitiesProvider,
    electricOnlyOrLowEmission: Boolean = false,
): VehicleAttribute<Double, DistanceUnit> =
    if (electricOnlyOrLowEmission && vehicleCapabilitiesProvider.isVehicleElectricOrHybrid) distance.ze.reset else distance.reset
