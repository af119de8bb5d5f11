/*
 * Maps the car's ZEV calibration data, the max-SoC command state and the blocking states into the
 * calibration screen's view state: card state, status title and description, quick calibration
 * step, and error popup. onUpdate runs each derivation and copies the results onto the previous
 * state. The card state comes from the SOH requirement, the SoC request, a feature flag and an
 * injected interactor. The quick calibration step exists only when that card state is
 * SoCCalibrationRequired.
 */
package com.ixtatia.mycar.leafpage.hvbatterycalibration

import android.content.Context
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.Zev
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.sohcalibration.SocCalibrationRequest
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.sohcalibration.SohCalibrationRequired
import com.ixtatia.mycar.app.leafpages.R
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatus
import com.ixtatia.mycar.carstatus.domain.vehicle.map.blockingstate.BlockingPopup
import com.ixtatia.mycar.carstatus.domain.vehicle.map.blockingstate.BlockingPopupFactory
import com.ixtatia.mycar.carstatus.domain.vehicle.map.blockingstate.BlockingState
import com.ixtatia.mycar.carstatus.domain.vehicle.zev.IsNoCalibrationRequestInteractor
import com.ixtatia.mycar.leafpage.hvbatterycalibration.domain.SetMaxSocInteractor
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.shared.extension.containsAnyOf
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.ixtatia.ris.enterprise.shared.utils.time.LastUpdateTimeFormatter

class HvBatteryCalibrationViewService(
    private val lastUpdateTimeFormatter: LastUpdateTimeFormatter,
    private val context: Context,
    private val blockingPopupFactory: BlockingPopupFactory,
    private val featureChecker: FeatureVisibilityCheckerAbstraction,
    private val isNoCalibrationRequestInteractor: IsNoCalibrationRequestInteractor,
) {
    fun onUpdate(
        carStatus: CarStatus?,
        setMaxSocCommandStatus: SetMaxSocInteractor.MaxSocCommandState? = null,
        viewState: HvBatteryCalibrationViewState,
    ): HvBatteryCalibrationViewState {
        // A null status at any level gives a null zev, which leads to a null card state and no
        // quick calibration step.
        val zev = carStatus?.vehicleStatus?.vehicleStatus?.zev
        val soCCardState = getSoCCardState(zev)
        val isPendingCommand = setMaxSocCommandStatus == SetMaxSocInteractor.MaxSocCommandState.Pending
        // Only the two starter battery states count as blocking; other blocking states leave the
        // status in its normal form.
        val isBlockingState = carStatus?.vehicleStatus?.blockingStates?.containsAnyOf(
            BlockingState.STARTER_BATTERY_CRITICAL,
            BlockingState.STARTER_BATTERY_SERVICE_DISABLED,
        ) ?: false
        val quickCalibrationStepState = getQuickCalibrationStepState(
            zev,
            isPendingCommand,
            isBlockingState,
        )
        // Only the Error command state yields a popup; any other state, including null, sets it to
        // None, so the next update clears an earlier error popup.
        val popup = (setMaxSocCommandStatus as? SetMaxSocInteractor.MaxSocCommandState.Error)?.let {
            PopupState.SoCCommandErrorPopup(it.errorMessage)
        }
        MyStarLogger.d(
            "update viewState to: cardState:" + soCCardState +
                ", commandPending:" + isPendingCommand +
                ", blockingState:" + isBlockingState +
                ", popupState:" + popup +
                ", quickCalibrationStepState:" + quickCalibrationStepState,
            TAG,
        )
        // Fields not listed here keep their values from the previous view state.
        return viewState.copy(
            stateOfCalibrationCardState = soCCardState,
            popupState = popup ?: PopupState.None,
            statusTitle = getStatusTitleForCardState(
                soCCardState,
                isPendingCommand,
                isBlockingState,
            ),
            statusDescription = getStatusDescription(
                zev?.socCalibrationRequest?.timestamp(),
                isPendingCommand,
                isBlockingState,
            ),
            quickCalibrationStepState = quickCalibrationStepState,
            isPendingCommand = isPendingCommand,
            isStatusError = isBlockingState,
        )
    }

    /**
     * A null blocking state falls back to STARTER_BATTERY_CRITICAL, so a popup is always created.
     */
    fun getBlockingPopup(blockingState: BlockingState?): BlockingPopup = blockingPopupFactory.create(
        blockingState = blockingState ?: BlockingState.STARTER_BATTERY_CRITICAL,
    )

    /**
     * A blocking state takes precedence over a pending command, and only when neither applies is
     * the SoC request timestamp formatted.
     */
    private fun getStatusDescription(
        timestamp: Long?,
        isPendingCommand: Boolean,
        isBlockingState: Boolean,
    ): String = when {
        isBlockingState -> context.getString(
            R.string.mycar_leafpage_general_statusline_blockingcondition_remotecontroldisabled_subtitle,
        )
        isPendingCommand -> context.getString(
            R.string.mycar_leafpage_general_statusline_requestsent_subtitle,
        )
        else -> lastUpdateTimeFormatter.formatToDateAndTime(timestamp)
    }

    /**
     * The order matters: blocking, then pending, then the card state; a null or CalibrationInvalid
     * card ends on the invalid title.
     */
    private fun getStatusTitleForCardState(
        cardState: CardState?,
        isPendingCommand: Boolean,
        isBlockingState: Boolean,
    ): Int = when {
        isBlockingState -> R.string.mycar_leafpage_general_statusline_blockingcondition_starterbatterylow_title
        isPendingCommand -> R.string.mycar_leafpage_maxsoc_statusline_updating_title
        cardState is CardState.SoCGood -> R.string.mystar_leafpage_high_voltage_battery_calibration_statusline_battery_good
        cardState is CardState.SoCCalibrationRequired -> R.string.mystar_leafpage_high_voltage_battery_calibration_statusline_need_calibration
        else -> R.string.mystar_leafpage_high_voltage_battery_calibration_statusline_battery_invalid
    }

    /**
     * A card is only produced when the SOH calibration is valid and REQUIRED. Example: REQUIRED,
     * SoC request valid LOW_REQUEST, feature visible, interactor false, gives
     * SoCCalibrationRequired. The same zev with the interactor true gives SoCGood. A valid SOH
     * value other than REQUIRED gives null.
     */
    private fun getSoCCardState(zev: Zev?): CardState? {
        val state = when {
            (zev != null && !isInvalidOrNotSupportedCalibration(zev)) -> when {
                shouldShowInvalidCard(zev) -> CardState.CalibrationInvalid
                isNoCalibrationRequestInteractor.invoke(zev) -> CardState.SoCGood
                isWarningSoc(zev) -> CardState.SoCCalibrationRequired
                else -> null
            }
            else -> null
        }
        MyStarLogger.v(
            "Calculated SoCCardState $state for sohRequired:" + zev?.sohCalibrationRequired +
                " and socRequest:" + zev?.socCalibrationRequest,
            TAG,
        )
        return state
    }

    /**
     * The invalid card needs the feature flag as well, so with the flag off an invalid SoC request
     * falls through to the interactor check.
     */
    private fun shouldShowInvalidCard(zev: Zev) =
        isInvalidOrNotAvailableSoc(zev) && isSoCCalibrationEnabled()

    private fun isSoCCalibrationEnabled(): Boolean =
        featureChecker.isFeatureVisible("ris-mystar-hv-battery-soc-calibration")

    /**
     * Example with a calibration-required card: a pending command gives SetMaxSoCLoading. A max
     * SoC of 80 gives SetMaxSoC, or SetMaxSoCLoading while blocked. A max SoC of 100 gives
     * StartCharging.
     */
    private fun getQuickCalibrationStepState(
        zev: Zev?,
        isPendingCommand: Boolean,
        isBlockingState: Boolean,
    ): QuickCalibrationStepState? = when {
        (isSoCCalibrationEnabled() && areQuickCalibrationStepsRequired(zev)) -> when {
            isPendingCommand -> QuickCalibrationStepState.SetMaxSoCLoading
            // A null zev or a null max SoC also differs from MAX_SOC and takes this branch.
            zev?.maxSoc?.value != MAX_SOC -> when {
                // While blocked, the set step is shown as loading so it cannot be triggered.
                !isBlockingState -> QuickCalibrationStepState.SetMaxSoC
                else -> QuickCalibrationStepState.SetMaxSoCLoading
            }
            else -> QuickCalibrationStepState.StartCharging
        }
        else -> null
    }

    /**
     * Recomputes the card state rather than reusing the one from onUpdate, so its verbose log line
     * appears a second time per update.
     */
    private fun areQuickCalibrationStepsRequired(zev: Zev?) =
        zev?.run { getSoCCardState(zev) is CardState.SoCCalibrationRequired } ?: false

    /**
     * True when the SOH requirement is invalid, or valid with any value other than REQUIRED; both
     * cases suppress every card.
     */
    private fun isInvalidOrNotSupportedCalibration(zev: Zev): Boolean = zev.run {
        this.sohCalibrationRequired.isInvalid() ||
            (
                this.sohCalibrationRequired.isValid &&
                    this.sohCalibrationRequired.value != SohCalibrationRequired.REQUIRED
                )
    }

    /**
     * An invalid, empty or UNKNOWN SoC request counts as unusable and selects the invalid card
     * when the feature is on.
     */
    private fun isInvalidOrNotAvailableSoc(zev: Zev): Boolean = zev.run {
        this.socCalibrationRequest.isInvalid() ||
            this.socCalibrationRequest.isNoValue ||
            this.socCalibrationRequest.isNoValue ||
            this.socCalibrationRequest.value == SocCalibrationRequest.UNKNOWN
    }

    /**
     * Only a valid LOW_REQUEST or HIGH_REQUEST with the feature visible asks for calibration.
     */
    private fun isWarningSoc(zev: Zev): Boolean {
        return isSoCCalibrationEnabled() && zev.socCalibrationRequest.isValid &&
            (
                zev.socCalibrationRequest.value == SocCalibrationRequest.LOW_REQUEST ||
                    zev.socCalibrationRequest.value == SocCalibrationRequest.HIGH_REQUEST
                )
    }

    companion object {
        private const val TAG = "HvBatteryCalibrationViewService"
        /**
         * Max SoC percentage at which the set step is done and charging can start.
         */
        private const val MAX_SOC = 100
    }
}
