/*
 * Turns each vehicle status into an eco score view state and a status line for a dialog screen.
 * The display unit of the mapped score picks the score label, unit text and tracking label: a
 * DistanceUnit gives the from-start text and "bonus", a RatioUnit gives the total text and
 * "normal", and anything else or null gives empty text and "". The tracking label is kept in
 * trackingScoreType, so the three click trackers, called later from the screen, send it with their
 * tip events.
 */
package com.ixtatia.mycar.screen.leafpage.eco

import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.EcoScore
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleAttribute
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.ris.enterprise.shared.extension.localisedDisplayValue
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.DistanceUnit
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.RatioUnit
import com.ixtatia.mycar.carstatus.domain.vehicle.map.blockingstate.BlockingState
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogViewModel
import com.ixtatia.mycar.shared.extension.mapToUnit
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.extension.latestUpdateTimeByAllVvrAttributes
import com.ixtatia.ris.enterprise.shared.tracking.eco.EcoScoreEvent

class EcoScoreViewModel(
    private val viewMapper: EcoScoreViewMapper,
    myCarProvider: MyCarProvider
) : BaseDialogViewModel(myCarProvider) {

    /**
     * Gets a whole new state on each update; it is set through value, so updates must arrive on
     * the main thread.
     */
    val viewState = MutableLiveData<EcoScoreViewState>()

    /**
     * Shared between the status update and the click trackers; it is empty until a status arrives,
     * or when the score has neither unit type.
     */
    private var trackingScoreType = ""

    /**
     * The tracking label is stored before the status line is built because its info event reads
     * that label.
     */
    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        super.onVehicleStatusUpdate(status)
        val ecoScore = mapToUnit(status.ecoScore)
        trackingScoreType = getTrackingScoreType(ecoScore)
        viewState.value = EcoScoreViewState(
            scoreType = getScoreType(ecoScore),
            scoreTypeValue = getValue(ecoScore),
            scoreTypeUnit = getUnit(ecoScore),
            accelerationTip = viewMapper.randomAccelerationTip,
            balanceTip = viewMapper.randomBalanceTip,
            coastingTip = viewMapper.randomCoastingTip,
            accelerationTipDialogTitle = viewMapper.accelerationText,
            balanceTipDialogTitle = viewMapper.balanceText,
            coastingTipDialogTitle = viewMapper.coastingText,
            accelerationDialogContent = viewMapper.accelerationTips,
            balanceTipDialogContent = viewMapper.balanceTips,
            coastingTipDialogContent = viewMapper.coastingTips,
            partData = getPartData(status.ecoScore)
        )
        setupStatusLine(
            config = StatusLineConfig(
                textPrimary = viewMapper.recommandationText,
                textSecondary = viewMapper.getLatestTime(status.latestUpdateTimeByAllVvrAttributes),
                action = StatusLineConfig.Action.Info(
                    title = viewMapper.ecoScoreTipTitle,
                    content = viewMapper.ecoScoreTip,
                    trackingEvent = EcoScoreEvent.EcoScoreInfoEvent(trackingScoreType)
                )
            )
        )
    }

    /**
     * A null score shows the dash text instead of a value.
     */
    private fun getValue(ecoScore: VehicleAttribute.Unit<*>?): String =
        ecoScore?.localisedDisplayValue() ?: viewMapper.dashText

    /**
     * Uses the same unit split as getScoreType, so the label and the unit text always match for
     * one score.
     */
    private fun getUnit(ecoScore: VehicleAttribute.Unit<*>?): String =
        when (ecoScore?.displayUnit) {
            is DistanceUnit -> viewMapper.getDistanceUnit(ecoScore.displayUnit as DistanceUnit)
            is RatioUnit -> viewMapper.ratioUnit
            else -> viewMapper.emptyText
        }

    private fun getScoreType(ecoScore: VehicleAttribute.Unit<*>?): String =
        when (ecoScore?.displayUnit) {
            is DistanceUnit -> viewMapper.fromStartText
            is RatioUnit -> viewMapper.totalText
            else -> viewMapper.emptyText
        }

    private fun getTrackingScoreType(ecoScore: VehicleAttribute.Unit<*>?): String =
        when (ecoScore?.displayUnit) {
            is DistanceUnit -> "bonus"
            is RatioUnit -> "normal"
            else -> ""
        }

    /**
     * Reads the raw score, not the mapped one, in the order freeWhl, const, accel, with a missing
     * value as 0; for example null, 40, 70 gives [0, 40, 70].
     */
    private fun getPartData(ecoScore: EcoScore) = listOf(
        ecoScore.freeWhl.value ?: 0,
        ecoScore.const.value ?: 0,
        ecoScore.accel.value ?: 0
    )

    /**
     * Reports no blocking state for any status.
     */
    override fun checkBlockingState(status: VehicleStatus): BlockingState? = null

    /**
     * Each tracker sends its tip name with the label from the latest status update, or "" before
     * any update.
     */
    fun trackAccelerationClickEvent() {
        EcoScoreEvent.EcoScoreTipEvent("acceleration", trackingScoreType).trackEvent()
    }

    fun trackConstantClickEvent() {
        EcoScoreEvent.EcoScoreTipEvent("constant", trackingScoreType).trackEvent()
    }

    fun trackCoastingClickEvent() {
        EcoScoreEvent.EcoScoreTipEvent("coasting", trackingScoreType).trackEvent()
    }
}
