/*
 * Converts the mobile SDK's vehicle capability model into the wrapper's own VehicleCapabilities
 * data class. Data flows one way: the extension function reads each SDK field and builds a wrapper
 * instance. Nullable SDK values stay null because of safe calls. Enum-like values and list
 * elements go through mapToWrapperModel or the imported vehicleinfo mappers.
 */
package com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model

import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.DigitalKeyDevice
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.TcuHardwareVersion
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.TirePressureMonitoringType
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.mapDigitalKeyDeviceList
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.mapTcuHardwareVersion
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.mapTirePressureMonitorType


/**
 * Nine fields have no default and must always be passed: amountOfDoors through
 * amountOfControllableSunroofBlinds, plus modelYearCode. The rest default to null. Because
 * modelYearCode follows defaulted parameters, a caller that leaves those out has to use named
 * arguments.
 */
data class VehicleCapabilities(
    val amountOfDoors: Int?,
    val drivingSide: CapabilityDrivingSide?,
    val sunroofType: CapabilitySunroofType?,
    val fuelTypes: List<CapabilityFuelType>?,
    val headUnitType: CapabilityHeadUnitType?,
    val electricVehicleType: CapabilityElectricVehicleType?,
    val starArchitecture: CapabilityStarArchitecture?,
    val doorsHandleType: CapabilityDoorsHandleType?,
    val amountOfControllableSunroofBlinds: Int?,
    val remoteSeatConfiguration: CapabilityRemoteSeatConfig? = null,
    val headUnitSoftwareVersion: CapabilityHeadUnitSoftwareVersion? = null,
    val powerTrainBatteryModel: List<CapabilityPowertrainBatteryModel>? = null,
    val modelYearCode: String?,
    val changeYearCodes: List<String>? = null,
    val tcuHardwareVersion: TcuHardwareVersion? = null,
    val tirePressureMonitoringType: TirePressureMonitoringType? = null,
    val digitalKeyDevice: List<DigitalKeyDevice>? = null,
    val headUnitSoftwareVersionRaw: String? = null,
    val acMaxChargingPower: Double? = null,
    val dcMaxChargingPower: Double? = null,
    val dcMaxDischargingPower: Double? = null
)

/**
 * Some names differ between the two models, so a change on either side must update the pairing
 * here. For example, SDK powertrainBatteryModel feeds powerTrainBatteryModel, tcuType feeds
 * tcuHardwareVersion, and tirePressureMonitorType feeds tirePressureMonitoringType.
 */
fun com.ixtatia.mbmobilesdk.service.vehiclecapabilities.domain.model.VehicleCapabilities.mapVehicleCapabilities(): VehicleCapabilities {
    /**
     * Scalar and string fields are copied as they are. Unlike the other converted fields,
     * digitalKeyDevice is passed to mapDigitalKeyDeviceList without a safe call. How it handles an
     * absent value therefore depends on that mapper.
     */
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
        powerTrainBatteryModel = powertrainBatteryModel?.map { it.mapToWrapperModel() },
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
