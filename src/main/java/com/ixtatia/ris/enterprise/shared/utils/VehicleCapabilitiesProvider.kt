/*
 * Declares the capability questions the app asks about the current vehicle, grouped as car image,
 * charging, vehicle type, architecture, eco charging, vehicle functions, electronic key, features
 * and head unit. Answers come as Boolean properties, predicate functions and capability types,
 * alongside a StateFlow of the raw Capabilities. update is the only member that takes input, and
 * it accepts a whole Capabilities object.
 */
package com.ixtatia.ris.enterprise.shared.utils

import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model.Capabilities
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model.CapabilityDoorsHandleType
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model.CapabilityElectricVehicleType
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model.CapabilityFuelType
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model.CapabilityHeadUnitSoftwareVersion
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model.CapabilityHeadUnitType
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model.CapabilityRemoteSeatConfig
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model.CapabilityStarArchitecture
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model.CapabilitySunroofType
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.TcuHardwareVersion
import kotlinx.coroutines.flow.StateFlow

interface VehicleCapabilitiesProvider {
    /**
     * A StateFlow always holds a current value that new collectors receive at once. The nullable
     * type lets that value be null.
     */
    val capabilitiesFlow: StateFlow<Capabilities?>

    // Car Image
    val modelYearCode: String
    /**
     * Nullable, unlike modelYearCode, so callers must treat null separately from an empty list.
     */
    val changeYearCodes: List<String>?

    // Charge Image
    val dcMaxChargingPower: Double?
    val acMaxChargingPower: Double?

    // Vehicle type
    val isVehicleElectricOrHybrid: Boolean
    val isLeftHandDrive: Boolean
    val isMildOrPluginHybrid: Boolean
    val isPluginHybrid: Boolean
    val isPureElectric: Boolean
    val isVehicleHybrid: Boolean
    val isVehicleMildHybrid: Boolean
    val isVehicleConvertible: Boolean
    /**
     * A single FuelType, while vehicleFuelTypes below is a list of CapabilityFuelType, a different
     * type.
     */
    val vehicleFuelType: FuelType
    val isHighVoltageBattery: Boolean
    val vehicleFuelTypes: List<CapabilityFuelType>
    fun isCarWithLowCapacityBattery(): Boolean

    // Architecture type
    val headUnitType: CapabilityHeadUnitType
    val sunroofType: CapabilitySunroofType
    val electricVehicleType: CapabilityElectricVehicleType
    val isEva2Vehicle: Boolean
    val isStar3Architecture: Boolean
    val isStar3OrHigherArchitecture: Boolean
    val isMmaVehicle: Boolean

    // Eco info
    fun hasEcoCharging(): Boolean
    fun hasBreakingCharging(): Boolean
    fun hasDcCharging(): Boolean
    fun hasFastCharging(): Boolean

    // Vehicle functions
    fun hasTirePressureDropIndicator(): Boolean
    fun hasTirePressureMonitoring(): Boolean
    val remoteSeatConfig: CapabilityRemoteSeatConfig
    fun hasVariableOpenableWindow(): Boolean
    fun hasPreconditionLimitations(): Boolean

    // Electronic Key
    fun hasNacsToCssAdapter(): Boolean
    fun hasRemoteTemperature(): Boolean
    fun hasRemotePersonalizedTemperature(): Boolean

    // Vehicle Features
    val starArchitecture: CapabilityStarArchitecture
    fun hasTwinTire(): Boolean
    val doorsHandleType: CapabilityDoorsHandleType

    // Head Unit Features
    val headUnitSoftwareVersion: CapabilityHeadUnitSoftwareVersion
    fun hasHybridEncryptedPictureTransfer(): Boolean
    val isPictureTransferActive: Boolean

    fun update(capabilities: Capabilities)

    val isBidirectionalChargingActive: Boolean
    val isHepaFilterActive: Boolean
    /**
     * Nullable, unlike the capability values around it, so callers must handle a missing hardware
     * version.
     */
    val tcuHardwareVersion: TcuHardwareVersion?
    val isUrbanGuardActive: Boolean
}
