package com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model

import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.DigitalKeyDevice
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.TcuHardwareVersion
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.TirePressureMonitoringType

/**
 * Every field is nullable, so null has to be handled wherever one is read. Fields without a
 * default, such as modelYearCode, must still be passed explicitly, even as null. For the list
 * fields, null and an empty list are different values, and data class equality treats them as
 * unequal.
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
