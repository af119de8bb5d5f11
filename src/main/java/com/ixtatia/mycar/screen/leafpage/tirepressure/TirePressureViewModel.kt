/*
 * Turns each vehicle status update into three outputs for the tire pressure dialog: a top-view
 * vehicle picture, four per-tire labels with a footnote, and a status line. onVehicleStatusUpdate
 * gets an overall status from TirePressureUtils, with the monitoring state fixed, and passes it
 * and the raw tire attributes to private helpers. Tire attributes are first converted to
 * VehicleProperty so that the helpers can branch on valid, no-value or invalid data. A blocking
 * overall status overrides all per-tire data. All text comes from viewMapper, and setupStatusLine
 * is inherited from BaseDialogViewModel.
 */
package com.ixtatia.mycar.screen.leafpage.tirepressure

import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbappfamily.topview.VehicleConfig
import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.local.entity.FuelType
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.Tire
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.TireMarkerState
import com.ixtatia.mbcarkit.business.model.vehicle.TirePressureMonitoringState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleAttribute
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.NoUnit
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogViewModel
import com.ixtatia.mycar.screen.leafpage.tirepressure.TirePressureViewState.TireLabel
import com.ixtatia.mycar.screen.shared.util.TirePressureUtils
import com.ixtatia.mycar.screen.shared.util.TopViewImageMapper
import com.ixtatia.mycar.screen.shared.util.TopViewLiveData
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty

class TirePressureViewModel(
    private val viewMapper: TirePressureViewMapper,
    private val myCarProvider: MyCarProvider
) : BaseDialogViewModel(myCarProvider) {

    /**
     * Bound to vehicleNumber from the base class, which is read once when the view model is built.
     */
    val topViewState = TopViewLiveData(vehicleNumber)
    val viewState = MutableLiveData<TirePressureViewState>()

    /**
     * Publishes in a fixed order: top view, then tire labels, then status line, so the dialog's
     * observers receive updates in that order.
     */
    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        super.onVehicleStatusUpdate(status)

        // Fixed here, so the computed status depends only on the status passed in.
        val tirePressureMonitoringState = TirePressureMonitoringState.TIRE_PRESSURE_MONITORING // Tire pressure monitoring is hardcoded

        val tirePressureStatus = TirePressureUtils.getTirePressureStatus(
            vehicleStatus = status,
            tirePressureMonitoringState = tirePressureMonitoringState
        )
        // TOP View
        val hasGlobalWarning = tirePressureStatus.overallTireStatus.blocking
        // Only matters when the status is blocking: it is passed as hasWarning, and getTireLabel
        // reads it only in the blocking branch.
        val hasOverallWarning = tirePressureStatus.overallTireStatus.warning
        val hasWarningFrontLeft = status.tires.frontLeft.hasWarning
        val hasWarningFrontRight = status.tires.frontRight.hasWarning
        val hasWarningRearLeft = status.tires.rearLeft.hasWarning
        val hasWarningRearRight = status.tires.rearRight.hasWarning
        // A blocking status shows the default picture. Otherwise each corner is drawn from its own
        // warning level, for example only the rear right tire is marked when only it has a
        // warning.
        val topViewConfig = if (hasGlobalWarning)
            VehicleConfig() // reset the configuration
        else VehicleConfig(
            tireFrontLeft = TopViewImageMapper.mapTireState(hasWarningFrontLeft),
            tireFrontRight = TopViewImageMapper.mapTireState(hasWarningFrontRight),
            tireRearLeft = TopViewImageMapper.mapTireState(hasWarningRearLeft),
            tireRearRight = TopViewImageMapper.mapTireState(hasWarningRearRight)
        )
        topViewState.value = topViewConfig

        // Tire Content List
        val tireFrontLeftText =
            getTireLabel(status.tires.frontLeft, hasGlobalWarning, hasOverallWarning)
        val tireFrontRightText =
            getTireLabel(status.tires.frontRight, hasGlobalWarning, hasOverallWarning)
        val tireBackLeftText =
            getTireLabel(status.tires.rearLeft, hasGlobalWarning, hasOverallWarning)
        val tireBackRightText =
            getTireLabel(status.tires.rearRight, hasGlobalWarning, hasOverallWarning)
        // A null selectedCar is not ELECTRIC, so it falls through to the standard recommendation
        // text.
        val dialogInfoText = when {
            myCarProvider.selectedCar?.fuelType == FuelType.ELECTRIC -> viewMapper.mapToRecommendedZevInfoText()
            else -> viewMapper.mapToRecommendedInfoText()
        }

        // The arguments are positional, so their order must match the constructor: front left,
        // front right, rear left, rear right, then the footnote text.
        val tireViewState = TirePressureViewState(
            tireFrontLeftText,
            tireFrontRightText,
            tireBackLeftText,
            tireBackRightText,
            dialogInfoText
        )
        viewState.value = tireViewState

        // Status line
        createStatusLine(tirePressureStatus)
    }

    /**
     * All callers pass hasWarning, so its default is not used here. Example: blocking true and
     * overall warning false give the unknown text without highlight. When not blocking, the label
     * depends on the pressure's validity. A ValidNoUnit pressure falls to the else branch, just as
     * Invalid does, and gets the invalid text.
     */
    private fun getTireLabel(
        tire: Tire,
        hasBlockingCondition: Boolean,
        hasWarning: Boolean = hasBlockingCondition
    ): TireLabel = when {
        hasBlockingCondition -> getTireConfigForUnknown(hasWarning)
        else -> when (val pressure = tire.pressureKpa.toVehicleProperty()) {
            is VehicleProperty.ValidWithUnit -> getTireConfigForValid(pressure, tire)
            is VehicleProperty.NoValue -> getTireConfigForNoValue()
            else -> getTireConfigForInvalid()
        }
    }

    /**
     * Never highlighted, whatever the tire's warning level is.
     */
    private fun getTireConfigForNoValue(): TireLabel {
        return TireLabel(
            text = viewMapper.mapToTireStateNoValue(),
            isWarning = false
        )
    }

    /**
     * Never highlighted, whatever the tire's warning level is.
     */
    private fun getTireConfigForInvalid(): TireLabel {
        return TireLabel(
            text = viewMapper.mapToTireStateInvalid(),
            isWarning = false
        )
    }

    /**
     * Highlight follows the flag the caller passes, which in getTireLabel is the overall warning,
     * not the tire's own state.
     */
    private fun getTireConfigForUnknown(hasBlockingCondition: Boolean = false): TireLabel {
        return TireLabel(
            text = viewMapper.mapToTireStateUnknown(),
            isWarning = hasBlockingCondition
        )
    }

    private fun getTireConfigForValid(
        pressureProperty: VehicleProperty.ValidWithUnit<Double, *>,
        tire: Tire
    ): TireLabel {
        // Highlight follows this tire's own warning level, not the overall status.
        return TireLabel(
            text = viewMapper.mapValueUnit(pressureProperty.unit),
            isWarning = tire.hasWarning
        )
    }

    private fun createStatusLine(tirePressureStatus: TirePressureUtils.TirePressureStatus) {
        val statusLineConfig = StatusLineConfig(
            title = getStatusLineTitle(tirePressureStatus),
            subtitle = getStatusLineSubtitle(tirePressureStatus),
            shouldHighlight = when {
                // Highlighted either for a warning or for an unknown overall status, so an unknown
                // state is flagged even without a warning.
                tirePressureStatus.isWarning -> true
                tirePressureStatus.overallTireStatus == TirePressureUtils.OverallTireStatus.UNKNOWN -> true
                else -> false
            },
            statusAction = getStatusLineAction(tirePressureStatus)
        )
        setupStatusLine(statusLineConfig)
    }

    private fun getStatusLineTitle(
        tirePressureStatus: TirePressureUtils.TirePressureStatus
    ): String {
        // Has no else branch, so it must cover every OverallTireStatus value. A new value needs a
        // branch here before this compiles.
        return when (tirePressureStatus.overallTireStatus) {
            TirePressureUtils.OverallTireStatus.NO_PRESSURE_LOSS -> viewMapper.mapToStatusLineTitleNoWarning()
            TirePressureUtils.OverallTireStatus.SENSORS_ONE_TO_THREE_MISSING -> viewMapper.mapToStatusLineTitleSensorsOneToThreeMissing()
            TirePressureUtils.OverallTireStatus.SENSORS_ALL_MISSING -> viewMapper.mapToStatusLineTitleSensorsAllMissing()
            TirePressureUtils.OverallTireStatus.SENSORS_SYSTEM_ERROR -> viewMapper.mapToStatusLineTitleSystemError()
            TirePressureUtils.OverallTireStatus.SENSORS_AUTOLOCATE_ERROR -> viewMapper.mapToStatusLineTitleAutolocateError()
            TirePressureUtils.OverallTireStatus.TIRESRDK_SOFT_WARNING -> viewMapper.mapToStatusLineTitleSoftWarning()
            TirePressureUtils.OverallTireStatus.TIRESRDK_LOW_PRESSURE -> viewMapper.mapToStatusLineTitleLowPressure()
            TirePressureUtils.OverallTireStatus.TIRESRDK_DEFLATION -> viewMapper.mapToStatusLineTitleDeflation()
            TirePressureUtils.OverallTireStatus.LAST_MEASURED_VALUES -> viewMapper.mapToLastMeasuredValues()
            TirePressureUtils.OverallTireStatus.UNKNOWN -> viewMapper.mapToStatusLineTitleUnknown()
        }
    }

    private fun getStatusLineSubtitle(
        tirePressureStatus: TirePressureUtils.TirePressureStatus
    ): String {
        return when {
            // A zero timestamp counts as never updated and gives the empty subtitle.
            tirePressureStatus.updateTimeStamp != 0L -> viewMapper.mapToStatusLineLastUpdatedSubtitle(
                tirePressureStatus.updateTimeStamp
            )
            else -> viewMapper.mapToEmptyString()
        }
    }

    private fun getStatusLineAction(
        tirePressureStatus: TirePressureUtils.TirePressureStatus
    ): StatusLineConfig.Action? {
        // A null from getInfoPopupStrings ends the method early, so statuses without popup texts
        // get no action on the status line.
        val (title, message) = getInfoPopupStrings(tirePressureStatus.overallTireStatus) ?: return null
        return StatusLineConfig.Action.Info(
            title,
            message
        )
    }

    private fun getInfoPopupStrings(overallTireStatus: TirePressureUtils.OverallTireStatus) : Pair<String, String>? {
        // Only the seven sensor and pressure problem statuses have popup texts. NO_PRESSURE_LOSS,
        // LAST_MEASURED_VALUES and UNKNOWN all return null.
        return when (overallTireStatus) {
            TirePressureUtils.OverallTireStatus.SENSORS_ONE_TO_THREE_MISSING -> viewMapper.mapToInfopopupSensorsonetothreemissingTitle() to viewMapper.mapToInfopopupSensorsonetothreemissingText()
            TirePressureUtils.OverallTireStatus.SENSORS_ALL_MISSING -> viewMapper.mapToInfopopupSensorsallmissingTitle() to viewMapper.mapToInfopopupSensorsallmissingText()
            TirePressureUtils.OverallTireStatus.SENSORS_SYSTEM_ERROR -> viewMapper.mapToInfopopupSensorssystemerrorTitle() to viewMapper.mapToInfopopupSensorssystemerrorText()
            TirePressureUtils.OverallTireStatus.SENSORS_AUTOLOCATE_ERROR -> viewMapper.mapToInfopopupSensorsautolocateerrorTitle() to viewMapper.mapToInfopopupSensorsautolocateerrorText()
            TirePressureUtils.OverallTireStatus.TIRESRDK_SOFT_WARNING -> viewMapper.mapToInfopopupTiresrdksoftwarningTitle() to viewMapper.mapToInfopopupTiresrdksoftwarningText()
            TirePressureUtils.OverallTireStatus.TIRESRDK_LOW_PRESSURE -> viewMapper.mapToInfopopupTiresrdklowpressureTitle() to viewMapper.mapToInfopopupTiresrdklowpressureText()
            TirePressureUtils.OverallTireStatus.TIRESRDK_DEFLATION -> viewMapper.mapToInfopopupTiresrdkdeflationTitle() to viewMapper.mapToInfopopupTiresrdkdeflationText()
            else -> null
        }
    }

    /**
     * True only for a valid warning level other than NO_WARNING. A missing or invalid level counts
     * as no warning.
     */
    private val Tire.hasWarning: Boolean
        get() = when (val warning = warningLevel.toVehicleProperty()) {
            is VehicleProperty.ValidNoUnit -> warning.value != TireMarkerState.NO_WARNING
            else -> false
        }

    // Valid attributes without a unit type become ValidNoUnit, valid ones with a unit become ValidWithUnit
    private inline fun <T : Any, reified U : Enum<*>> VehicleAttribute<T, U>.toVehicleProperty(): VehicleProperty<T, U> {
        // Copied into locals so that the null checks below smart-cast them to non-null.
        val attributeValue = value
        val attributeUnit = unit
        return when {
            isValid() -> when {
                // The reified U allows this runtime type check. NoUnit is tested first, so a
                // NoUnit attribute becomes ValidNoUnit even when its unit is set. A valid
                // attribute with a null value, or with a unit type other than NoUnit but a null
                // unit, becomes Invalid.
                attributeValue != null && U::class == NoUnit::class -> VehicleProperty.ValidNoUnit(attributeValue)
                attributeValue != null && attributeUnit != null -> VehicleProperty.ValidWithUnit(attributeValue, attributeUnit)
                else -> VehicleProperty.Invalid()
            }
            // Checked only when the attribute is not valid. Any other state is treated as invalid.
            isNoValue() -> VehicleProperty.NoValue()
            else -> VehicleProperty.Invalid()
        }
    }

}
