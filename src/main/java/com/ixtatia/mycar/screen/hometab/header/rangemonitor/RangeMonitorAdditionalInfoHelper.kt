/*
 * Builds the icon, texts and numbers for the range monitor card in the home tab header from a
 * VehicleStatus snapshot and the charging state held by ChargingStatusManager. Each public method
 * reads the manager's current charging, discharging, cable and error state at call time, so
 * results follow whatever state the manager holds then. Battery formatting is delegated to
 * VehicleBatteryInfoCreator, while the range assist values are read from the zev attributes here
 * and used only when the instant program is activated.
 */
package com.ixtatia.mycar.screen.hometab.header.rangemonitor

import android.content.Context
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChargingStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleAttribute
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.NoUnit
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.RatioUnit
import com.ixtatia.mycar.R
import com.ixtatia.mycar.core.contract.vehicle.charging.ChargingStatusManager
import com.ixtatia.mycar.core.contract.vehicle.charging.data.ChargingState
import com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.VehicleBatteryInfoCreator
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty
import com.ixtatia.ris.enterprise.shared.extension.getValueIfValid
import com.ixtatia.ris.enterprise.shared.extension.isInstantProgramActivated
import com.ixtatia.ris.enterprise.shared.extension.toLocalizedString
import com.ixtatia.ris.enterprise.shared.features.charging.SocBatteryState
import com.ixtatia.ris.enterprise.shared.utils.FormatTimeUtils
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider

class RangeMonitorAdditionalInfoHelper(
    private val context: Context,
    private val vehicleBatteryInfoCreator: VehicleBatteryInfoCreator,
    private val chargeStatusManager: ChargingStatusManager,
    private val formatTimeUtils: FormatTimeUtils,
    private val unitProvider: UnitProvider
) {

    /**
     * A plugged cable wins over the charge level, so the battery level icon from SocBatteryState
     * appears only while no cable is plugged.
     */
    fun getElectricIcon(electricLevel: Int?): Int = if (chargeStatusManager.isCablePlugged()) {
        R.drawable.ic_cable_plugged
    } else {
        SocBatteryState.getSocBatteryState(electricLevel).batteryIconRes
    }

    /**
     * Only the first element of the pair from createChargingPowerContent is returned; the second
     * is dropped.
     */
    fun getChargingPower(vehicleStatus: VehicleStatus): String? =
        vehicleBatteryInfoCreator.createChargingPowerContent(
            chargeStatusManager.isCharging(),
            chargeStatusManager.isDischarging(),
            vehicleStatus
        ).first

    fun getEndOfChargeOrChargingText(vehicleStatus: VehicleStatus): String? {
        // The end time is computed on every call, although it is shown only when the
        // end-of-charging view applies.
        val endOfChargingTime = vehicleBatteryInfoCreator.createEndOfChargingDayTimeInfo(vehicleStatus)
        // Three outcomes in order: the end-of-charging text when the view is shown; otherwise the
        // remaining time while charging; otherwise null.
        return if (vehicleBatteryInfoCreator.isEndOfChargingViewShown(chargeStatusManager.isCharging(), vehicleStatus)) {
            context.getString(R.string.mystar_home_range_monitor_card_charging_ends, endOfChargingTime)
        } else {
            if (chargeStatusManager.isCharging()) {
                getRemainingChargeTime(vehicleStatus)
            } else null
        }
    }

    fun getChargingErrorText(): String? =
        when (val errorOrChargingState: ChargingState = chargeStatusManager.getErrorOrChargingState()) {
            is ChargingState.ErrorState.Multiple -> {
                // The count text is used only when there are two or more errors; a Multiple state
                // holding one error, or none, shows its own text instead.
                if (errorOrChargingState.errors.size > 1) {
                    context.getString(
                        R.string.mycar_leafpage_vehiclebattery_statusline_multiple_charging_errors_text,
                        errorOrChargingState.errors.size.toLocalizedString()
                    )
                } else {
                    errorOrChargingState.text
                }
            }
            is ChargingState.ErrorState.Single -> errorOrChargingState.text
            else -> null
        }

    /**
     * The range assist drive-on SOC takes precedence; it is non-null only while the instant
     * program is activated, so otherwise the maximum SOC from the battery info creator is used.
     */
    fun getMaxSoc(vehicleStatus: VehicleStatus): Int? =
        getRangeAssistDriveOnSocLevel(vehicleStatus)
            ?: vehicleBatteryInfoCreator.getMaxSocValue(vehicleStatus.zev)

    fun isCharging(): Boolean = chargeStatusManager.isCharging()

    fun isWarning(): Boolean = chargeStatusManager.isWarning()

    private fun getRemainingChargeTime(vehicleStatus: VehicleStatus): String? =
        if (vehicleStatus.zev.isInstantProgramActivated) {
            getRangeAssistRemainingTime(vehicleStatus.zev.evRangeAssistDriveOnTime)
        } else {
            chargeStatusManager.getErrorOrChargingState().text
        }

    private fun getRangeAssistDriveOnSocLevel(vehicleStatus: VehicleStatus): Int? {
        val evRangeAssistDriveOnSOC = vehicleStatus.zev.evRangeAssistDriveOnSOC
        // Maps the attribute to a property; a present value of a unit-less attribute is always ValidNoUnit
        val vehicleProperty: VehicleProperty<Int, RatioUnit> = if (evRangeAssistDriveOnSOC.isValid()) {
            if (evRangeAssistDriveOnSOC.value != null && NoUnit::class == NoUnit::class) {
                VehicleProperty.ValidNoUnit(evRangeAssistDriveOnSOC.value!!)
            } else if (evRangeAssistDriveOnSOC.value != null && evRangeAssistDriveOnSOC.unit != null) {
                VehicleProperty.ValidWithUnit(evRangeAssistDriveOnSOC.value!!, evRangeAssistDriveOnSOC.unit!!)
            } else {
                VehicleProperty.Invalid()
            }
        } else if (evRangeAssistDriveOnSOC.isNoValue()) {
            VehicleProperty.NoValue()
        } else {
            VehicleProperty.Invalid()
        }
        // Only a ValidNoUnit result yields a level, and only while the instant program is
        // activated; NoValue and Invalid give null, which makes getMaxSoc fall back.
        return when (vehicleProperty) {
            is VehicleProperty.ValidNoUnit -> {
                if (vehicleStatus.zev.isInstantProgramActivated) {
                    vehicleProperty.value
                } else {
                    null
                }
            }
            else -> null
        }
    }

    private fun getRangeAssistRemainingTime(evRangeAssistDriveOnTime: VehicleAttribute<Long, NoUnit>): String? {
        // Maps the attribute to a property; a present value of a unit-less attribute is always ValidNoUnit
        val vehicleProperty: VehicleProperty<Long, NoUnit> = if (evRangeAssistDriveOnTime.isValid()) {
            if (evRangeAssistDriveOnTime.value != null && NoUnit::class == NoUnit::class) {
                VehicleProperty.ValidNoUnit(evRangeAssistDriveOnTime.value!!)
            } else if (evRangeAssistDriveOnTime.value != null && evRangeAssistDriveOnTime.unit != null) {
                VehicleProperty.ValidWithUnit(evRangeAssistDriveOnTime.value!!, evRangeAssistDriveOnTime.unit!!)
            } else {
                VehicleProperty.Invalid()
            }
        } else if (evRangeAssistDriveOnTime.isNoValue()) {
            VehicleProperty.NoValue()
        } else {
            VehicleProperty.Invalid()
        }
        // A ValidNoUnit time is multiplied by 1000 before formatting, so a value of 3600 is passed
        // as 3,600,000, and is formatted in 24-hour or 12-hour style per unitProvider. NoValue and
        // Invalid fall back to the charging state text.
        return when (vehicleProperty) {
            is VehicleProperty.ValidNoUnit -> {
                context.getString(
                    R.string.mystar_home_range_monitor_card_charging_continue_drive_with,
                    formatTimeUtils.time(context, unitProvider.is24HourFormat(), vehicleProperty.value as Long * 1000)
                )
            }
            else -> {
                chargeStatusManager.getErrorOrChargingState().text
            }
        }
    }

    /**
     * True only when the status value obtained through getValueIfValid equals FAILURE; any other
     * status value gives false.
     */
    fun isChargeError(vehicleStatus: VehicleStatus): Boolean =
        vehicleStatus.zev.chargingStatus.getValueIfValid() == ChargingStatus.FAILURE
}
