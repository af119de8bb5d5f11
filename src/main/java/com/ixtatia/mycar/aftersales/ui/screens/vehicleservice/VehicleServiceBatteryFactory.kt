/*
 * Turns vehicle-status data about the starter battery and the high-voltage battery calibration
 * request into health categories and display text. Starter-battery status is first mapped to a
 * CarHealthProperty. That property then selects a value label or a description of one or two
 * paragraphs. The raw health and state attributes are joined into one two-part line with a colour
 * on each half. The calibration text depends on a feature flag read through the feature checker
 * and on the injected interactor, and every user-visible string and colour comes from the view
 * mapper.
 */
package com.ixtatia.mycar.aftersales.ui.screens.vehicleservice

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.BatteryHealthState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.BatteryState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleAttribute
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleData
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.sohcalibration.SocCalibrationRequest
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.NoUnit
import com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.domain.CarHealthProperty
import com.ixtatia.mycar.carstatus.domain.vehicle.zev.IsNoCalibrationRequestInteractor
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.shared.domain.model.StarterBatteryState
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty
import com.ixtatia.ris.enterprise.shared.extension.mapToStarterBatteryState

/**
 * Holds only injected collaborators and no mutable state, so its public methods can be called
 * repeatedly and in any order.
 */
class VehicleServiceBatteryFactory(
    private val viewMapper: VehicleServiceViewMapper,
    private val featureChecker: FeatureVisibilityCheckerAbstraction,
    private val isNoCalibrationRequestInteractor: IsNoCalibrationRequestInteractor
) {

    /**
     * Maps each StarterBatteryState to exactly one property. NO_VALUE and INVALID fall outside the
     * Valid.StarterBattery hierarchy, so only the four coloured states give an input that
     * getStarterBatteryValue accepts.
     */
    fun getStarterBatteryServiceProperty(vehicleStatus: VehicleStatus): CarHealthProperty {
        return when (vehicleStatus.mapToStarterBatteryState()) {
            StarterBatteryState.GREEN -> CarHealthProperty.Valid.StarterBattery.Green
            StarterBatteryState.YELLOW -> CarHealthProperty.Valid.StarterBattery.Yellow
            StarterBatteryState.RED -> CarHealthProperty.Valid.StarterBattery.Red
            StarterBatteryState.SERVICE_DISABLED -> CarHealthProperty.Valid.StarterBattery.ServiceDisabled
            StarterBatteryState.NO_VALUE -> CarHealthProperty.NoValue
            StarterBatteryState.INVALID -> CarHealthProperty.Invalid
        }
    }

    /**
     * Each of the four StarterBattery subtypes picks one view-mapper label. ServiceDisabled uses
     * the same low label that getStateValues uses for SERVICE_DISABLED.
     */
    fun getStarterBatteryValue(carHealthProperty: CarHealthProperty.Valid.StarterBattery): String {
        return when (carHealthProperty) {
            is CarHealthProperty.Valid.StarterBattery.Green ->
                viewMapper.getStarterBatteryValueCharged()

            is CarHealthProperty.Valid.StarterBattery.Yellow ->
                viewMapper.getStarterBatteryValuePartiallyCharged()

            is CarHealthProperty.Valid.StarterBattery.ServiceDisabled -> {
                val spannableString =
                    SpannableString(viewMapper.getStarterBatteryValueLow())
                spannableString.setSpan(
                    ForegroundColorSpan(Color.RED),
                    0,
                    spannableString.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableString.toString()
            }

            is CarHealthProperty.Valid.StarterBattery.Red ->
                viewMapper.getStarterBatteryValueDischarged()
        }
    }

    /**
     * Builds "health<separator>state" and colours each half with the span chosen by
     * getHealthValues or getStateValues, so a red health result and a grey state result can appear
     * on the same line.
     */
    fun getDescriptionForBatteryConfig(vehicleData: VehicleData): SpannableString {
        val healthValues = getHealthValues(vehicleData.starterBatteryHealth, viewMapper)
        val stateValues = getStateValues(vehicleData.starterBatteryState, viewMapper)

        val finalString =
            healthValues.first + viewMapper.getSeparatorWithSpace() + stateValues.first
        val sb = SpannableString(finalString)
        // The health span runs from 0 to health length + 1, and the state span from health length
        // + 2 to the end, so the offsets assume a two-character separator. With health "-" (length
        // 1), the health span ends at index 2 and the state span starts at index 3.
        sb.setSpan(healthValues.second, 0, healthValues.first.length + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        sb.setSpan(
            stateValues.second,
            healthValues.first.length + 2,
            sb.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return sb
    }

    /**
     * Builds at most two paragraphs separated by a blank line. For example, unknown=false,
     * warning=true and Red skips the general text and yields the discharged text, a blank line and
     * the critical text. Unknown=false, warning=false and Yellow yields the general text, a blank
     * line and the yellow info.
     */
    fun getStarterBatteryServiceDescription(
        isServiceStateUnknown: Boolean,
        isServiceStateWarning: Boolean,
        property: CarHealthProperty.Valid?
    ): String {
        return buildString {
            // The general text appears only when no warning is flagged, so a warning description
            // starts directly with the warning paragraphs.
            if (!isServiceStateWarning) {
                append(viewMapper.getStarterBatteryInfoGeneral())
            }

            // An unknown state takes precedence over the property, and a Yellow property takes
            // precedence over the warning flag.
            if (isServiceStateUnknown) {
                appendWithEmptyLine(this, viewMapper.getStarterBatteryInfoUnknown())
            } else {
                if (property is CarHealthProperty.Valid.StarterBattery.Yellow) {
                    appendWithEmptyLine(this, viewMapper.getStarterBatteryYellowInfo())
                } else {
                    // If a warning is flagged but the property is neither Red nor ServiceDisabled,
                    // nothing is appended here. Because the general text was also skipped, the
                    // result is an empty string.
                    if (isServiceStateWarning) {
                        getStarterBatteryWarning(this, property, viewMapper)
                    }
                }
            }
        }
    }

    /**
     * The flag is read on every call, so a change in feature visibility takes effect the next time
     * a calibration description is built.
     */
    private fun isSoCCalibrationEnabled(): Boolean =
        featureChecker.isFeatureVisible(FEATURE_HV_BATTERY_SOC_CALIBRATION)

    /**
     * Picks one of three texts in order: a quick-calibration request in yellow, no request per the
     * interactor in grey, and otherwise unknown in grey. The first match wins, so a visible flag
     * with a valid LOW or HIGH request never reaches the interactor, and each branch colours the
     * whole text.
     */
    fun getDescriptionForHvBatteryCalibration(
        socCalibrationRequest: VehicleAttribute<SocCalibrationRequest, NoUnit>
    ): SpannableString = when {
        isQuickCalibrationRequest(socCalibrationRequest) -> {
            val text = buildString {
                append(viewMapper.getHvCalibrationYellowInfo())
            }
            val spannableString = SpannableString(text)
            spannableString.setSpan(
                ForegroundColorSpan(viewMapper.getYellowColor()),
                0,
                spannableString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString
        }
        // Consulted only when the quick-request check fails. It receives the whole attribute,
        // including its validity flags.
        isNoCalibrationRequestInteractor.invoke(socCalibrationRequest) -> {
            val text = buildString {
                append(viewMapper.getHvCalibrationGoodInfo())
            }
            val spannableString = SpannableString(text)
            spannableString.setSpan(
                ForegroundColorSpan(viewMapper.getGreyColor()),
                0,
                spannableString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString
        } else -> {
            val text = buildString {
                append(viewMapper.getHvCalibrationUnknown())
            }
            val spannableString = SpannableString(text)
            spannableString.setSpan(
                ForegroundColorSpan(viewMapper.getGreyColor()),
                0,
                spannableString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString
        }
    }

    /**
     * The flag is checked first, so the attribute is not inspected when the feature is hidden. An
     * invalid attribute never counts as a quick request, whatever its value.
     */
    private fun isQuickCalibrationRequest(
        socCalibrationRequest: VehicleAttribute<SocCalibrationRequest, NoUnit>
    ): Boolean {
        return isSoCCalibrationEnabled() && socCalibrationRequest.isValid && (socCalibrationRequest.value == SocCalibrationRequest.LOW_REQUEST ||
            socCalibrationRequest.value == SocCalibrationRequest.HIGH_REQUEST)
    }

    /**
     * Adds the blank-line separator only after existing text, so a paragraph written into an empty
     * builder does not start with newlines. For example, when a warning is flagged and the state
     * is unknown, the unknown text comes first.
     */
    private fun appendWithEmptyLine(builder: StringBuilder, text: String) {
        if (builder.isNotEmpty()) {
            builder.append("\n\n")
        }
        builder.append(text)
    }

    /**
     * Appends without a leading separator. This works because the only caller reaches it only when
     * the warning flag skipped the general text, so the builder is still empty.
     */
    private fun getStarterBatteryWarning(
        builder: StringBuilder,
        property: CarHealthProperty.Valid? = null,
        viewMapper: VehicleServiceViewMapper
    ) {
        // Both branches end with the same critical text, after a paragraph specific to the state.
        // Any other property, including null, appends nothing.
        if (property is CarHealthProperty.Valid.StarterBattery.ServiceDisabled) {
            builder.append(viewMapper.getStarterBatteryServiceDisabledInfo())
            builder.append("\n\n")
            builder.append(viewMapper.getStarterBatteryInfoCritical())
        } else if (property is CarHealthProperty.Valid.StarterBattery.Red) {
            builder.append(viewMapper.getStarterBatteryInfoDischarged())
            builder.append("\n\n")
            builder.append(viewMapper.getStarterBatteryInfoCritical())
        }
    }

    /**
     * Normalises the starter battery state attribute into a VehicleProperty, then picks a label
     * and a colour. Only RED and SERVICE_DISABLED are shown in red.
     */
    private fun getStateValues(
        vehicleAttribute: VehicleAttribute<BatteryState, NoUnit>,
        viewMapper: VehicleServiceViewMapper
    ): Pair<String, ForegroundColorSpan> {
        // Unit-less attributes count as valid as soon as a value is present
        val vehicleProperty: VehicleProperty<BatteryState, NoUnit> = if (vehicleAttribute.isValid) {
            if (vehicleAttribute.value != null && NoUnit::class.java == NoUnit::class.java) {
                VehicleProperty.ValidNoUnit(vehicleAttribute.value!!)
            } else if (vehicleAttribute.value != null && vehicleAttribute.unit != null) {
                VehicleProperty.ValidWithUnit(vehicleAttribute.value!!, vehicleAttribute.unit!!)
            } else {
                VehicleProperty.Invalid()
            }
        } else if (vehicleAttribute.isNoValue) {
            // An attribute that is neither valid nor marked as no-value becomes Invalid. Here both
            // cases produce the same output.
            VehicleProperty.NoValue()
        } else {
            VehicleProperty.Invalid()
        }
        // Invalid and NoValue share the grey "not yet possible" text. This matches the result for
        // a valid attribute whose value is UNKNOWN or null.
        return when (vehicleProperty) {
            is VehicleProperty.Invalid,
            is VehicleProperty.NoValue -> {
                Pair(viewMapper.getStarterBatteryHealthStateCalculationNotYetPossible(), ForegroundColorSpan(viewMapper.getGreyColor()))
            }
            is VehicleProperty.ValidNoUnit,
            is VehicleProperty.ValidWithUnit -> {
                when (vehicleAttribute.value) {
                    // VEHICLE_NOT_AVAILABLE shows the same charged label in grey as GREEN.
                    BatteryState.VEHICLE_NOT_AVAILABLE,
                    BatteryState.GREEN -> {
                        Pair(viewMapper.getStarterBatteryValueCharged(), ForegroundColorSpan(viewMapper.getGreyColor()))
                    }
                    BatteryState.YELLOW -> {
                        Pair(viewMapper.getStarterBatteryValuePartiallyCharged(), ForegroundColorSpan(viewMapper.getGreyColor()))
                    }
                    BatteryState.RED -> {
                        Pair(viewMapper.getStarterBatteryValueVeryLow(), ForegroundColorSpan(viewMapper.getRedColor()))
                    }
                    BatteryState.SERVICE_DISABLED -> {
                        Pair(viewMapper.getStarterBatteryValueLow(), ForegroundColorSpan(viewMapper.getRedColor()))
                    }
                    BatteryState.UNKNOWN,
                    null -> {
                        Pair(viewMapper.getStarterBatteryHealthStateCalculationNotYetPossible(), ForegroundColorSpan(viewMapper.getGreyColor()))
                    }
                }
            }
        }
    }

    /**
     * Normalises the health attribute the same way getStateValues does. The difference is that an
     * invalid or missing attribute yields a literal "-" instead of a view-mapper text.
     */
    private fun getHealthValues(
        vehicleAttribute: VehicleAttribute<BatteryHealthState, NoUnit>,
        viewMapper: VehicleServiceViewMapper
    ): Pair<String, ForegroundColorSpan> {
        // Unit-less attributes count as valid as soon as a value is present
        val vehicleProperty: VehicleProperty<BatteryHealthState, NoUnit> = if (vehicleAttribute.isValid) {
            if (vehicleAttribute.value != null && NoUnit::class.java == NoUnit::class.java) {
                VehicleProperty.ValidNoUnit(vehicleAttribute.value!!)
            } else if (vehicleAttribute.value != null && vehicleAttribute.unit != null) {
                VehicleProperty.ValidWithUnit(vehicleAttribute.value!!, vehicleAttribute.unit!!)
            } else {
                VehicleProperty.Invalid()
            }
        } else if (vehicleAttribute.isNoValue) {
            VehicleProperty.NoValue()
        } else {
            VehicleProperty.Invalid()
        }

        return when (vehicleProperty) {
            is VehicleProperty.Invalid,
            is VehicleProperty.NoValue -> {
                // "-" is one character long, so in getDescriptionForBatteryConfig the health span
                // covers indices 0 to 2 and the state span begins at index 3.
                Pair("-", ForegroundColorSpan(viewMapper.getGreyColor()))
            }
            is VehicleProperty.ValidNoUnit,
            is VehicleProperty.ValidWithUnit -> {
                when (vehicleAttribute.value) {
                    // Green, yellow and changed batteries all count as good health. Only
                    // BATTERY_RED_STATE is coloured red.
                    BatteryHealthState.BATTERY_GREEN_STATE,
                    BatteryHealthState.BATTERY_YELLOW_STATE,
                    BatteryHealthState.BATTERY_CHANGED -> {
                        Pair(
                            viewMapper.getStarterBatteryHealthStateGood(),
                            ForegroundColorSpan(viewMapper.getGreyColor())
                        )
                    }
                    BatteryHealthState.BATTERY_RED_STATE -> {
                        Pair(
                            viewMapper.getStarterBatteryValueCritical(),
                            ForegroundColorSpan(viewMapper.getRedColor())
                        )
                    }
                    // Problems with data evaluation show the "not yet possible" text rather than
                    // the no-value text used for the error states below.
                    BatteryHealthState.ISSUE_WITH_DATA_EVALUATION,
                    BatteryHealthState.BATTERY_HEALTH_CANNOT_BE_CALCULATED -> {
                        Pair(
                            viewMapper.getStarterBatteryHealthStateCalculationNotYetPossible(),
                            ForegroundColorSpan(viewMapper.getGreyColor())
                        )
                    }
                    BatteryHealthState.NO_MB_ORIGINAL_BATTERY -> {
                        Pair(
                            viewMapper.getStarterBatteryHealthStateDisplayNotPossible(),
                            ForegroundColorSpan(viewMapper.getGreyColor())
                        )
                    }
                    // These error-like states and a null value all fall back to the grey no-value
                    // text.
                    BatteryHealthState.NO_EVALUATION_POSSIBLE,
                    BatteryHealthState.TECHNICAL_LIMITATION_FROM_VEHICLE,
                    BatteryHealthState.GENERAL_TECHNICAL_ERROR,
                    BatteryHealthState.GENERAL_PROCESS_ERROR,
                    BatteryHealthState.UNKNOWN,
                    null -> {
                        Pair(
                            viewMapper.getStarterBatteryHealthStateNoValue(),
                            ForegroundColorSpan(viewMapper.getGreyColor())
                        )
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Key that isSoCCalibrationEnabled passes to the feature checker. Changing it changes
         * which flag gates the yellow quick-calibration text.
         */
        private const val FEATURE_HV_BATTERY_SOC_CALIBRATION =
            "ris-mystar-hv-battery-soc-calibration"
    }
}
