package com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model

import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.mapDigitalKeyDeviceList
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.mapTcuHardwareVersion
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.mapTirePressureMonitorType

/**
 * Converts the SDK capability model into the wrapper model. Each nullable source field that needs
 * mapping goes through a safe call, so a missing value stays null instead of getting a default.
 * List fields are mapped element by element and keep their order. Numeric and year-code fields are
 * passed through unchanged.
 */
fun com.ixtatia.mbmobilesdk.service.vehiclecapabilities.domain.model.VehicleCapabilities.mapVehicleCapabilities(): VehicleCapabilities {
    // Unlike the other mapped fields, digitalKeyDevice has no safe call, so
    // mapDigitalKeyDeviceList alone decides its result.
    return VehicleCapabilities(
        amountOfDoors = amountOfDoors,
        drivingSide = drivingSide?.mapToWrapperModel(),
        sunroofType = sunroofType?.mapToWrapperModel(),
        fuelTypes = fuelTypes?.map { it.mapToWrapperModel() },
        headUnitType = headUnitType?.mapToWrapperModel(),
        electricVehicleType = electricVehicleType?.mapToWrapperModel(),
        starArchitecture = starArchitecture?.mapToWrapperModel(),
        doorsHandleType = doorsHandleType?.mapToWrapperModel(),
        amountOfControllableSunroofBlinds = amountOfControllableSunroofBlinds,
        remoteSeatConfiguration = remoteSeatConfiguration?.mapToWrapperModel(),
        headUnitSoftwareVersion = headUnitSoftwareVersion?.mapToWrapperModel(),
        powertrainBatteryModel = powertrainBatteryModel?.map { it.mapToWrapperModel() },
        modelYearCode = modelYearCode,
        changeYearCodes = changeYearCodes,
        tcuHardwareVersion = tcuType?.mapTcuHardwareVersion(),
        tirePressureMonitoringType = tirePressureMonitorType?.mapTirePressureMonitorType(),
        digitalKeyDevice = digitalKeyDevice.mapDigitalKeyDeviceList(),
        headUnitSoftwareVersionRaw = headUnitSoftwareVersionRaw,
        acMaxChargingPower = acMaxChargingPower,
        dcMaxChargingPower = dcMaxChargingPower,
        dcMaxDischargingPower = dcMaxDischargingPower
    )
}
