package com.ixtatia.mbmobilesdk.service.vehiclecapabilities.domain.model

/** What the vehicle is built with, as far as the app needs it. */
data class VehicleCapabilities(
    val amountOfDoors: Int? = null,
    val drivingSide: CapabilityDrivingSide? = null,
    val sunroofType: CapabilitySunroofType? = null,
    val fuelTypes: List<CapabilityFuelType>? = null,
    val headUnitType: CapabilityHeadUnitType? = null,
    val tcuType: CapabilityTcuType? = null,
    val tirePressureMonitorType: CapabilityTirePressureMonitoringType? = null,
    val electricVehicleType: CapabilityElectricVehicleType? = null,
    val starArchitecture: CapabilityStarArchitecture? = null,
    val doorsHandleType: CapabilityDoorsHandleType? = null,
    val amountOfControllableSunroofBlinds: Int? = null,
    val remoteSeatConfiguration: CapabilityRemoteSeatConfig? = null,
    val headUnitSoftwareVersion: CapabilityHeadUnitSoftwareVersion? = null,
    val headUnitSoftwareVersionRaw: String? = null,
    val productGroup: CapabilityProductGroup? = null,
    val powertrainBatteryModel: List<CapabilityPowertrainBatteryModel>? = null,
    val modelYearCode: String? = null,
    val changeYearCodes: List<String>? = null,
    val electricWindowLifts: List<CapabilityElectricWindowLifts>? = null,
    val digitalKeyDevice: List<CapabilityDigitalKeyDevice>? = null,
    val acMaxChargingPower: Double? = null,
    val dcMaxChargingPower: Double? = null,
    val dcMaxDischargingPower: Double? = null,
    val chargingSocket: CapabilityChargingSocket? = null
)
