package com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery

import android.graphics.drawable.Drawable
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChargingProgram
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.VehicleBatteryChargingLimitationConfig
import com.ixtatia.ris.enterprise.shared.ui.dialog.PickerDialogConfig

/**
 * View state for the Vehicle Battery view
 */
data class VehicleBatteryViewState(
    val cablePlugged: Boolean = false,
    val chargingBreaksAdditionalControl: AdditionalControlConfig? = null,
    val chargingCableUnprotected: Boolean = false,
    val chargingFetchError: String? = null,
    val chargingPowerContent: String? = null,
    val chargingProgramsConfig: AdditionalControlConfig? = null,
    val chargingSpeedIcon: Drawable? = null,
    val currentChargingProgram: ChargingProgram? = null,
    val currentChargingProgramIcon: Drawable? = null,
    val currentChargingProgramText: String? = null,
    val currentSoc: String? = null,
    val currentSocLevel: Int? = null,
    val currentSocValue: String? = null,
    val departTimeSoc: String? = null,
    val departureTimeContent: String? = null,
    val ecoOrFastChargingIcon: Drawable? = null,
    val ecoOrFastChargingText: Pair<String?, String?> = Pair(null, null),
    val ecoOrFastChargingTitleText: String? = null,
    val electricRange: String? = null,
    val gainedElectricRange: String? = null,
    val endOfChargingDayTimeInfo: String? = null,
    val endOfChargingSocInfo: String? = null,
    val isBidiChargingEnabled: Boolean = false,
    val isCharging: Boolean = false,
    val isChargingFailure: Boolean = false,
    val isDepartureTimeCardEnabled: Boolean = false,
    val isDischarging: Boolean = false,
    val isOnChargingBreak: Boolean = false,
    val isStarterBatteryRed: Boolean = false,
    val lidStatusIcon: Drawable? = null,
    val lidStatusText: String? = null,
    val maxDistance: String? = null,
    val maxSoc: String? = null,
    val maxSocAdditionalControl: AdditionalControlConfig? = null,
    val maxSocLevel: Int? = null,
    val maxText: String? = null,
    val minSoc: String? = null,
    val minSocLevel: Int? = null,
    val minText: String? = null,
    val pickerDialogConfig: PickerDialogConfig? = null,
    val precondAdditionalControl: AdditionalControlConfig? = null,
    val precondStatus: String? = null,
    val rangeAssistActivated: Boolean = false,
    val rangeAssistDriveOnSoc: String? = null,
    val rangeAssistDriveOnSocLevel: Int? = null,
    val rangeAssistDriveOnTime: String? = null,
    val shouldShowMaxSocRange: Boolean = true,
    val showEcoFastCharging: Boolean = false,
    val showEndOfChargingView: Boolean = false,
    val reducedChargingPower: AdditionalControlConfig? = null,
    val reducedChargingPowerV2: VehicleBatteryChargingLimitationConfig? = null,
    val nextScheduleCharging: String? = null,
    val isScheduleChargingIgnored: Boolean = false,
    val nacsChargingAdapter: AdditionalControlConfig? = null,
    val fastChargingConfig: AdditionalControlConfig? = null
)
