/*
 * Turns a VehicleStatus into charging figures: current power, applicable limit, vehicle maximum
 * and the active restrictions. AC charging short-circuits both the restriction list and the limit.
 * Otherwise the reported restrictions are mapped into ChargingRestrictionTypes, which getLimit
 * takes by default and toLimitationTypesSet folds into ChargingLimitationTypes. Nothing is cached:
 * capabilities and the car status flow are read on each call.
 */
package com.ixtatia.mycar.leafpage.charginglimitation.helper

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChargingPowerRestriction
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChargingStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleAttribute
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.NoUnit
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatusManager
import com.ixtatia.mycar.leafpage.charginglimitation.domain.ChargingLimitationTypes
import com.ixtatia.mycar.leafpage.charginglimitation.domain.ChargingRestrictionTypes
import com.ixtatia.ris.enterprise.shared.extension.getValueIfValid
import com.ixtatia.ris.enterprise.shared.utils.VehicleCapabilitiesProvider

/**
 * Capabilities give the AC and DC maximums; the car status manager serves only the
 * activated-service check.
 */
class ChargingLimitationHelper(
    private val vehicleCapabilitiesProvider: VehicleCapabilitiesProvider,
    private val carStatusManager: CarStatusManager
) {

    /**
     * The default list is built on each call, so callers already holding one can pass it in; while
     * AC charging it is ignored.
     */
    fun getLimit(
        vehicleStatus: VehicleStatus,
        restrictions: List<ChargingRestrictionTypes> = getRestrictions(vehicleStatus)
    ): Int? =
        if (isAcCharging(vehicleStatus)) vehicleCapabilitiesProvider.acMaxChargingPower?.toInt() else {
            // Reached only when not AC charging, so getMaxPower here takes its DC branch; any
            // non-empty list, whatever it holds, returns the eco limit value instead.
            if (restrictions.isNullOrEmpty())
                getMaxPower(vehicleStatus)
            else
                vehicleStatus.zev.chargingPowerEcoLimit.getValueIfValid()
        }

    /**
     * A null or any non-AC status selects the DC maximum.
     */
    fun getMaxPower(vehicleStatus: VehicleStatus) =
        if (vehicleStatus.zev.chargingStatus.getValueIfValid() == ChargingStatus.AC_CHARGING_ACTIVE) {
            vehicleCapabilitiesProvider.acMaxChargingPower?.toInt()
        } else {
            vehicleCapabilitiesProvider.dcMaxChargingPower?.toInt()
        }

    /**
     * A missing reading returns null without consulting the car status.
     */
    fun getCurrentChargingPower(vehicleStatus: VehicleStatus): Double? =
        vehicleStatus.zev.chargingPower.getValueIfValid()?.let {
            // Negative readings clamp to zero unless isBiDiChargingActive is true: -3.2 becomes
            // 0.0, but stays -3.2 while service 892 is activated.
            if (it >= ZERO_POWER || isBiDiChargingActive())
                it
            else ZERO_POWER
        }

    /**
     * Any null along the chain makes the == true check fail, so an unknown status counts as
     * inactive.
     */
    private fun isBiDiChargingActive(): Boolean =
        carStatusManager.carStatusFlow.value?.serviceIdStatus?.activatedServiceIds?.contains(892) == true

    /**
     * AC charging reports only AC_CHARGING_ACTIVE, dropping anything the vehicle lists; otherwise
     * a null mapping becomes an empty list.
     */
    fun getRestrictions(vehicleStatus: VehicleStatus): List<ChargingRestrictionTypes> =
        if (isAcCharging(vehicleStatus)) listOf(ChargingRestrictionTypes.AC_CHARGING_ACTIVE)
        else vehicleStatus.zev.chargingPowerRestrictions.getRestrictionTypesList()
            ?.toTypedArray()?.toList() ?: arrayOf<ChargingRestrictionTypes>().toList()

    private fun isAcCharging(vehicleStatus: VehicleStatus) =
        vehicleStatus.zev.chargingStatus.getValueIfValid() == ChargingStatus.AC_CHARGING_ACTIVE

    companion object {
        private const val ZERO_POWER = 0.0

        /**
         * Returns null, not empty, when the attribute has no valid value; unmatched SDK values
         * drop out through mapNotNull, while order and duplicates stay.
         */
        fun VehicleAttribute<List<ChargingPowerRestriction>, NoUnit>.getRestrictionTypesList(): List<ChargingRestrictionTypes>? =
            getValueIfValid()?.mapNotNull {
                when (it) {
                    ChargingPowerRestriction.ECO_CHARGING_ACTIVE -> ChargingRestrictionTypes.ECO_CHARGING_ACTIVE

                    ChargingPowerRestriction.REDUCED_DUE_TO_CUSTOMER_SETTING -> ChargingRestrictionTypes.REDUCED_DUE_TO_CUSTOMER_SETTINGS

                    ChargingPowerRestriction.REDUCED_DUE_TO_VEHICLE_CHARGING_SYSTEM -> ChargingRestrictionTypes.REDUCED_DUE_TO_VEHICLE_CHARGING_SYSTEM

                    ChargingPowerRestriction.REDUCED_DUE_TO_REMOTE_CONTROL -> ChargingRestrictionTypes.REDUCED_DUE_TO_REMOTE_CONTROL

                    ChargingPowerRestriction.REDUCED_DUE_TO_CHARGING_INFRASTRUCTURE -> ChargingRestrictionTypes.REDUCED_DUE_TO_CHARGING_INFRASTRUCTURE

                    ChargingPowerRestriction.REDUCED_DUE_TO_CHARGING_STRATEGY -> ChargingRestrictionTypes.REDUCED_DUE_TO_CHARGING_STRATEGY

                    ChargingPowerRestriction.STATE_OF_CHARGE_TOO_LOW -> ChargingRestrictionTypes.STATE_OF_CHARGE_TOO_LOW

                    ChargingPowerRestriction.STATE_OF_CHARGE_TOO_HIGH -> ChargingRestrictionTypes.STATE_OF_CHARGE_TOO_HIGH

                    ChargingPowerRestriction.BATTERY_TEMPERATURE_TOO_LOW -> ChargingRestrictionTypes.BATTERY_TEMPERATURE_TOO_LOW

                    ChargingPowerRestriction.BATTERY_TEMPERATURE_TOO_HIGH -> ChargingRestrictionTypes.BATTERY_TEMPERATURE_TOO_HIGH

                    else -> null
                }
            }

        /**
         * The when has no else and covers all eleven restriction types, so a new
         * ChargingRestrictionTypes entry won't compile until it gets a branch here.
         */
        fun List<ChargingRestrictionTypes>.toLimitationTypesSet(): Set<ChargingLimitationTypes> = this.map {
            when (it) {
                ChargingRestrictionTypes.AC_CHARGING_ACTIVE -> ChargingLimitationTypes.AC_CHARGING_ACTIVE
                ChargingRestrictionTypes.ECO_CHARGING_ACTIVE -> ChargingLimitationTypes.ECO_CHARGING_ACTIVE
                ChargingRestrictionTypes.REDUCED_DUE_TO_CUSTOMER_SETTINGS -> ChargingLimitationTypes.REDUCED_DUE_TO_CUSTOMER_SETTINGS
                ChargingRestrictionTypes.REDUCED_DUE_TO_VEHICLE_CHARGING_SYSTEM -> ChargingLimitationTypes.REDUCED_DUE_TO_VEHICLE_CHARGING_SYSTEM
                ChargingRestrictionTypes.REDUCED_DUE_TO_REMOTE_CONTROL -> ChargingLimitationTypes.REDUCED_DUE_TO_REMOTE_CONTROL
                ChargingRestrictionTypes.REDUCED_DUE_TO_CHARGING_INFRASTRUCTURE -> ChargingLimitationTypes.REDUCED_DUE_TO_CHARGING_INFRASTRUCTURE
                ChargingRestrictionTypes.REDUCED_DUE_TO_CHARGING_STRATEGY -> ChargingLimitationTypes.REDUCED_DUE_TO_CHARGING_STRATEGY
                // Low/high pairs fold into one type and toSet drops repeats:
                // [STATE_OF_CHARGE_TOO_LOW, ECO_CHARGING_ACTIVE, STATE_OF_CHARGE_TOO_HIGH] gives
                // {STATE_OF_CHARGE, ECO_CHARGING_ACTIVE}, in first-appearance order.
                ChargingRestrictionTypes.STATE_OF_CHARGE_TOO_LOW -> ChargingLimitationTypes.STATE_OF_CHARGE
                ChargingRestrictionTypes.STATE_OF_CHARGE_TOO_HIGH -> ChargingLimitationTypes.STATE_OF_CHARGE
                ChargingRestrictionTypes.BATTERY_TEMPERATURE_TOO_LOW -> ChargingLimitationTypes.BATTERY_TEMPERATURE
                ChargingRestrictionTypes.BATTERY_TEMPERATURE_TOO_HIGH -> ChargingLimitationTypes.BATTERY_TEMPERATURE
            }

        }.toSet()

    }
}
