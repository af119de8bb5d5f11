/*
 * Caches the latest vehicle Capabilities from CapabilityManager and answers feature, powertrain
 * and hardware questions from that cache. At construction it starts collecting the manager's
 * capabilities flow, and each non-null value goes through update, which replaces the cached
 * object. Every getter reads the cache when it is called, so answers change once new capabilities
 * arrive. Before the first value they fall back to false, UNKNOWN, empty or null defaults, with a
 * few exceptions noted below. Derived answers such as hybrid, high-voltage, MMA or EVA2 combine
 * fuel type, electric vehicle type, TCU hardware and head unit fields instead of reading one flag.
 */
package com.ixtatia.mycar.shared.helper

import com.ixtatia.mycar.carstatus.domain.capabilities.CapabilityManager
import com.ixtatia.mycar.core.contract.featureflags.onEachNotNull
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model.Capabilities
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model.CapabilityDoorsHandleType
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model.CapabilityDrivingSide
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model.CapabilityElectricVehicleType
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model.CapabilityFuelType
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model.CapabilityHeadUnitSoftwareVersion
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model.CapabilityHeadUnitType
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model.CapabilityPowertrainBatteryModel
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model.CapabilityRemoteSeatConfig
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model.CapabilityStarArchitecture
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model.CapabilitySunroofType
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.TcuHardwareVersion
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.TirePressureMonitoringType
import com.ixtatia.ris.enterprise.shared.utils.ELECTRIC_OR_HYBRID_FUEL_TYPES
import com.ixtatia.ris.enterprise.shared.utils.FuelType
import com.ixtatia.ris.enterprise.shared.utils.VehicleCapabilitiesProvider
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn

/**
 * The scope passed in decides where the capabilities collection runs and how long it lasts; by
 * default it is a new scope on Dispatchers.Default.
 */
class MyStarVehicleCapabilitiesProvider(
    private val capabilityManager: CapabilityManager,
    coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Default),
) :
    VehicleCapabilitiesProvider {

    /**
     * Null until the first capabilities arrive; update replaces it as a whole object rather than
     * merging fields.
     */
    private var capabilities: Capabilities? = null

    /**
     * launchIn starts collecting at once. Because the source is a StateFlow, its current value is
     * delivered first, so an already known capabilities object fills the cache without waiting for
     * a change.
     */
    init {
        capabilityManager.capabilitiesFlow
            .onEachNotNull { update(it) }
            .launchIn(coroutineScope)
    }

    /**
     * Public through the interface, so callers can also set capabilities directly; the next flow
     * emission overwrites whatever was set here.
     */
    override fun update(capabilities: Capabilities) {
        this.capabilities = capabilities
        MyStarLogger.d("Updating Capabilities : $capabilities", TAG)
    }

    override val isHepaFilterActive: Boolean get() {
        return capabilities?.features?.hepaFilter ?: false
    }

    override val isPictureTransferActive: Boolean get() {
        return capabilities?.features?.pictureTransfer ?: false
    }

    override val isUrbanGuardActive: Boolean get() {
        return capabilities?.features?.urbanGuard ?: false
    }

    override val headUnitType: CapabilityHeadUnitType
        get() = capabilities?.vehicle?.headUnitType ?: CapabilityHeadUnitType.UNKNOWN

    override val headUnitSoftwareVersion: CapabilityHeadUnitSoftwareVersion
        get() = capabilities?.vehicle?.headUnitSoftwareVersion ?: CapabilityHeadUnitSoftwareVersion.UNKNOWN

    override fun hasVariableOpenableWindow(): Boolean {
        return capabilities?.features?.variableOpenableWindow == true
    }

    override val isVehicleConvertible: Boolean get() {
        return capabilities?.features?.convertible == true
    }

    override val isStar3Architecture: Boolean get() {
        return starArchitecture == CapabilityStarArchitecture.STAR3
    }

    /**
     * Accepts only STAR3 and STAR3_5, while isStar3Architecture matches STAR3 alone.
     */
    override val isStar3OrHigherArchitecture: Boolean get() =
        listOf(CapabilityStarArchitecture.STAR3, CapabilityStarArchitecture.STAR3_5).contains(starArchitecture)

    override val starArchitecture: CapabilityStarArchitecture
        get() = capabilities?.vehicle?.starArchitecture ?: CapabilityStarArchitecture.UNKNOWN

    override val electricVehicleType: CapabilityElectricVehicleType
        get() = capabilities?.vehicle?.electricVehicleType ?: CapabilityElectricVehicleType.UNKNOWN

    override val sunroofType: CapabilitySunroofType
        get() = capabilities?.vehicle?.sunroofType ?: CapabilitySunroofType.UNKNOWN

    override val doorsHandleType: CapabilityDoorsHandleType
        get() = capabilities?.vehicle?.doorsHandleType ?: CapabilityDoorsHandleType.UNKNOWN

    /**
     * Recomputed on every read from the fuel type list and the electric vehicle type, so it
     * follows the current cache.
     */
    override val vehicleFuelType: FuelType
        get() = FuelType.convertToType(vehicleFuelTypes, electricVehicleType)

    override val vehicleFuelTypes: List<CapabilityFuelType>
        get() = capabilities?.vehicle?.fuelTypes ?: emptyList()

    /**
     * Unlike the other enum getters, there is no UNKNOWN fallback; missing data reads as
     * ONLY_DRIVER_OR_ALL_SEATS.
     */
    override val remoteSeatConfig: CapabilityRemoteSeatConfig
        get() = capabilities
            ?.vehicle
            ?.remoteSeatConfiguration
            ?: CapabilityRemoteSeatConfig.ONLY_DRIVER_OR_ALL_SEATS

    override val tcuHardwareVersion: TcuHardwareVersion?
        get() = capabilities?.vehicle?.tcuHardwareVersion

    override val acMaxChargingPower: Double?
        get() = capabilities?.vehicle?.acMaxChargingPower

    override val dcMaxChargingPower: Double?
        get() = capabilities?.vehicle?.dcMaxChargingPower

    /**
     * Based on the derived FuelType. FUEL_CELL counts as hybrid here, and COMBUSTION does not,
     * even on a mild hybrid.
     */
    override val isVehicleHybrid: Boolean get() =
        listOf(FuelType.PLUGIN, FuelType.HYBRID, FuelType.FUEL_CELL).contains(vehicleFuelType)

    override val isVehicleElectricOrHybrid: Boolean get() =
        ELECTRIC_OR_HYBRID_FUEL_TYPES.contains(vehicleFuelType)

    /**
     * Mild hybrid means a combustion fuel type on exactly STAR3; a combustion car on STAR3_5 gives
     * false.
     */
    override val isVehicleMildHybrid: Boolean get() =
        vehicleFuelType == FuelType.COMBUSTION && isStar3Architecture

    /**
     * COMBUSTION, GAS and HYBRID give false. Every other FuelType, PLUGIN and FUEL_CELL included,
     * gives true.
     */
    override val isHighVoltageBattery: Boolean get() =
        when (vehicleFuelType) {
            FuelType.COMBUSTION,
            FuelType.GAS,
            FuelType.HYBRID,
            -> false

            else -> true
        }

    /**
     * With no driving side known the vehicle counts as left-hand drive, so only an explicit
     * RIGHT-style value gives false.
     */
    override val isLeftHandDrive: Boolean get() =
        (
            capabilities?.vehicle?.drivingSide
                ?: CapabilityDrivingSide.LEFT
        ) == CapabilityDrivingSide.LEFT

    override val isBidirectionalChargingActive: Boolean get() =
        capabilities?.features?.variableBidirectionalCharging ?: false

    override fun hasBreakingCharging(): Boolean =
        capabilities?.features?.variableChargingBreak ?: false

    override fun hasEcoCharging(): Boolean =
        capabilities?.features?.variableEcoCharging ?: false

    override fun hasFastCharging(): Boolean =
        capabilities?.features?.variableFastCharging ?: false

    override fun hasDcCharging(): Boolean =
        capabilities?.features?.dcCharging ?: false

    override fun hasRemoteTemperature(): Boolean =
        capabilities?.features?.remoteSettingTemperature ?: false

    override fun hasRemotePersonalizedTemperature(): Boolean =
        capabilities?.features?.remoteSettingPersonalizedTemperature ?: false

    override val isPureElectric: Boolean get() = electricVehicleType == CapabilityElectricVehicleType.BATTERY

    /**
     * Uses the raw electric vehicle type, not the derived FuelType that isVehicleHybrid checks, so
     * the two can disagree.
     */
    override val isMildOrPluginHybrid: Boolean get() =
        listOf(CapabilityElectricVehicleType.PLUGIN, CapabilityElectricVehicleType.HYBRID).contains(electricVehicleType)

    override val isPluginHybrid: Boolean get() = electricVehicleType == CapabilityElectricVehicleType.PLUGIN

    /**
     * Example: a battery list of exactly [HIGH_PERFORMANCE_AMG_BATTERY_400V_15AH] gives true. Two
     * entries, an empty list or no list gives false.
     */
    override fun isCarWithLowCapacityBattery(): Boolean =
        doesCarHaveOnlyOneBattery() && doesCarHaveSmallBattery()

    /**
     * An unknown model year reads as an empty string rather than null.
     */
    override val modelYearCode: String
        get() = capabilities?.vehicle?.modelYearCode ?: ""

    /**
     * Null means no data, which is separate from an empty list.
     */
    override val changeYearCodes: List<String>?
        get() = capabilities?.vehicle?.changeYearCodes

    override fun hasPreconditionLimitations(): Boolean =
        capabilities?.features?.pluggedStateDependingPreEntryClimateControl ?: false

    /**
     * Compares against one TPMS type, so this and hasTirePressureDropIndicator are never both
     * true; both are false when the type is unknown.
     */
    override fun hasTirePressureMonitoring() =
        capabilities?.vehicle?.tirePressureMonitoringType == TirePressureMonitoringType.MONITORING_SYSTEM

    override fun hasTirePressureDropIndicator() =
        capabilities?.vehicle?.tirePressureMonitoringType == TirePressureMonitoringType.DROP_INDICATOR

    override fun hasHybridEncryptedPictureTransfer(): Boolean =
        capabilities?.features?.hybridEncryptedPictureTransfer ?: false

    /**
     * The list is rebuilt on each read. The result is true for any TCU version not listed,
     * including when no capabilities or TCU version are known, because null is not in the list.
     */
    override val isMmaVehicle: Boolean get() {
        val unsupportedTcuList = listOf(
            TcuHardwareVersion.NO_TCU,
            TcuHardwareVersion.KOM,
            TcuHardwareVersion.SMART,
            TcuHardwareVersion.HERMES_1,
            TcuHardwareVersion.HERMES_1_5,
            TcuHardwareVersion.HERMES_2,
            TcuHardwareVersion.HERMES_FUP_1,
            TcuHardwareVersion.HERMES_FUP_2,
            TcuHardwareVersion.HERMES_3,
            TcuHardwareVersion.RAMSES_1_1,
            TcuHardwareVersion.RAMSES_1_2,
            TcuHardwareVersion.RAMSES_1_5,
        )
        return capabilities?.vehicle?.tcuHardwareVersion !in unsupportedTcuList
    }

    /**
     * Example: RAMSES_1_5 with NTG7 and a PLUGIN electric type gives true. The same car with a
     * HYBRID type, or a RAMSES_1_1 TCU, gives false.
     */
    override val isEva2Vehicle: Boolean get() {
        val eva2Tcu = listOf(
            TcuHardwareVersion.RAMSES_1_2,
            TcuHardwareVersion.RAMSES_1_5,
        )
        if (capabilities?.vehicle?.tcuHardwareVersion in eva2Tcu) {
            val eva2HeadUnit = listOf(CapabilityHeadUnitType.NTG7, CapabilityHeadUnitType.GEN20_XI2)
            if ((capabilities?.vehicle?.headUnitType in eva2HeadUnit)) {
                return (isPureElectric || isPluginHybrid)
            }
        }
        return false
    }

    /**
     * The adapter flag is read only for battery-electric cars; a plug-in hybrid gives false even
     * when the flag is set.
     */
    override fun hasNacsToCssAdapter(): Boolean =
        if (isPureElectric) {
            capabilities?.features?.nacsToCcsAdapter ?: false
        } else {
            false
        }

    /**
     * Returns the manager's flow itself, not the cache. The cache is filled by a separate
     * collector, so the getters can briefly lag behind a value just seen here.
     */
    override val capabilitiesFlow: StateFlow<Capabilities?>
        get() = capabilityManager.capabilitiesFlow

    override fun hasTwinTire(): Boolean = capabilities?.features?.twinTire ?: false

    /**
     * A null battery list gives null size, which is not 1, so the result is false.
     */
    private fun doesCarHaveOnlyOneBattery() =
        capabilities?.vehicle?.powerTrainBatteryModel?.size == 1

    /**
     * Only the first battery entry is compared; a match in any later position is ignored.
     */
    private fun doesCarHaveSmallBattery() =
        capabilities?.vehicle?.powerTrainBatteryModel?.firstOrNull() ==
            CapabilityPowertrainBatteryModel.HIGH_PERFORMANCE_AMG_BATTERY_400V_15AH

    companion object {
        /**
         * Log tag used by update.
         */
        const val TAG = "CapabilitiesTracker"
    }
}
