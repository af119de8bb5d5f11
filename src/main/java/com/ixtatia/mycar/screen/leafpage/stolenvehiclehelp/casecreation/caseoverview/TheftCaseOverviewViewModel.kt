/*
 * Turns the stored theft case for the current vehicle into a four-line status overview, a one-time
 * update popup and a flag for the performance limitation mode line, and loads a case summary PDF
 * on request. onVehicleStatusUpdate fills the fourth subtitle and isPLMRequested. loadSvhData
 * reads both, so the mode line reflects whichever vehicle update arrived before the load.
 * loadSvhData maps the case status and progress log to a TheftCaseOverViewStatus, whose constants
 * carry every text, icon and popup config, then publishes a TheftCaseOverviewViewState. Seen alert
 * types and the last-seen time are saved per VIN through StolenVehicleHelpRepository.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.caseoverview

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.PerformanceLimitationModeState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.R
import com.ixtatia.mycar.data.StolenVehicleHelpRepository
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.BaseStolenVehicleHelpPollingViewModel
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.custom.TheftOverviewStatusLineText.DrawableStart
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.business.Progress
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.business.ProgressLog
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.business.ProgressStatus
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.business.Status
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent

import java.io.File
import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The visibility LiveData is a constructor parameter with a default of false, so a caller can
 * supply its own instance; this class only writes it with postValue.
 */
class TheftCaseOverviewViewModel(
    val viewMapper: TheftCaseOverviewViewMapper,
    val stolenVehicleHelpRepository: StolenVehicleHelpRepository,
    val myCarProvider: MyCarProvider,
    private val featureChecker: FeatureVisibilityChecker,
    private val isPerformanceLimitationModeVisible: MutableLiveData<Boolean> = MutableLiveData(false)
) : BaseStolenVehicleHelpPollingViewModel(myCarProvider) {

    /**
     * Exposes the mutable holder as read-only LiveData so observers cannot change it.
     */
    fun isPerformanceLimitationModeVisibleState(): LiveData<Boolean> {
        return isPerformanceLimitationModeVisible
    }

    /**
     * Set on the main thread inside viewModelScope, whose default dispatcher is Dispatchers.Main,
     * so the value is visible as soon as loadSvhData finishes mapping.
     */
    val viewState = MutableLiveData<TheftCaseOverviewViewState>()
    /**
     * A one-shot event, so the popup is sent once when its alert type is first seen, not replayed
     * to new observers.
     */
    val displayNewUpdatePopup = MutableLiveEvent<NewUpdatePopupConfig>()
    /**
     * Holds the last mapped status; loadSvhData overwrites it on every successful load, and it
     * starts as WILL_INIT.
     */
    private var status = TheftCaseOverViewStatus.WILL_INIT

    /**
     * Subtitles one to three are cleared and refilled by setUpSubTitles on each load; subtitle
     * four is written only by onVehicleStatusUpdate and is never cleared here.
     */
    private var subTitleStatusOne: String? = null
    private var subTitleStatusTwo: String? = null
    private var subTitleStatusThree: String? = null
    private var subTitleStatusFour: String? = null

    /**
     * Written by onVehicleStatusUpdate and read by loadSvhData; it stays false until a vehicle
     * update with the feature flag on reports a requested state.
     */
    private var isPLMRequested: Boolean = false

    /**
     * Only hides the mode line or records data; showing the line happens on the next loadSvhData,
     * which combines isPLMRequested with the ACTIVE status.
     */
    override fun onVehicleStatusUpdate(status: VehicleStatus) {

        // With the flag off, the line is hidden at once and the method returns before touching
        // subtitle four or isPLMRequested, so both keep any earlier values.
        val isPerformanceLimitationModeFlagIsOn = featureChecker.isFeatureVisible("ris-mystar-performance-limitation-mode")

        if (!isPerformanceLimitationModeFlagIsOn) {
            isPerformanceLimitationModeVisible.postValue(false)
            return
        }

        status.apply {
            // lastChanged may be null, and then formatUpdateTimeString receives a null timestamp.
            val performanceLimitationModeUpdateTimeStamp = vehicle
                .performLimitState
                .lastChanged

            subTitleStatusFour = viewMapper.formatUpdateTimeString(
                lastUpdateTimestamp = performanceLimitationModeUpdateTimeStamp?.time,
                is24HourFormat = UnitProvider.is24HourFormat()
            )

            // True only for PLM_SUCCESSFUL_REQUESTED or PLM_REQUESTED; any other state, or a null
            // value, gives false.
            isPLMRequested = vehicle.performLimitState.value?.let {
                (it == PerformanceLimitationModeState.PLM_SUCCESSFUL_REQUESTED
                        || it == PerformanceLimitationModeState.PLM_REQUESTED)
            } ?: false
        }
    }

    /**
     * Each call loads the case for the current VIN; with no vehicleNumber it does nothing.
     */
    override fun loadSvhData() {
        vehicleNumber?.let { vin ->
            viewModelScope.launch {
                // A null theft case ends the load, so no state, popup or last-seen time is
                // written.
                stolenVehicleHelpRepository.loadTheftCase(finOrVin = vin)?.let { theftCase ->
                    val theftCarTrackedBySocProgressLog = theftCase.progressLog?.find { log -> log.progress == Progress.CAR_TRACKED_BY_SOC }
                    val theftCreatedInSocSystemsProgressLog = theftCase.progressLog?.find { log -> log.progress == Progress.THEFT_CREATED_IN_SOC_SYSTEMS }
                    val dataTransferProgressLog = theftCase.progressLog?.find { log -> log.progress == Progress.DATA_TRANSFER_TO_SOC }

                    // Maps the backend status to a screen status; for example CAR_FOUND and
                    // CAR_BACK_IN_POSSESSION both become FOUND, and any status not listed becomes
                    // WILL_INIT.
                    status = when (theftCase.status) {
                        // Only THEFT_MANAGED_BY_SOC depends on the progress log, through
                        // checkManagedBySOCStatus.
                        Status.THEFT_MANAGED_BY_SOC -> checkManagedBySOCStatus(theftCarTrackedBySocProgressLog, theftCreatedInSocSystemsProgressLog)
                        Status.THEFT_CANCELLED_BY_SOC -> TheftCaseOverViewStatus.CLOSED_BY_USER
                        Status.CAR_NOT_FOUND -> TheftCaseOverViewStatus.NOT_FOUND
                        Status.CAR_FOUND,
                        Status.CAR_BACK_IN_POSSESSION -> TheftCaseOverViewStatus.FOUND
                        Status.CAR_NOT_FOUND_CONFIRMATION -> TheftCaseOverViewStatus.NOT_FOUND
                        else -> TheftCaseOverViewStatus.WILL_INIT
                    }

                    // FOUND, NOT_FOUND and CLOSED_BY_USER count as finished; this picks the
                    // further-information text and sets isTheftCaseEnd.
                    val isTheftCaseFinished = status in listOf(TheftCaseOverViewStatus.FOUND, TheftCaseOverViewStatus.NOT_FOUND, TheftCaseOverViewStatus.CLOSED_BY_USER)

                    // The mode line shows only when the case is ACTIVE and the last vehicle update
                    // reported a request; INIT with a request still hides it.
                    isPerformanceLimitationModeVisible.postValue(
                        status == TheftCaseOverViewStatus.ACTIVE && isPLMRequested
                    )

                    // Must run before the view state is built, since the status lines read the
                    // subtitle fields it sets.
                    setUpSubTitles(status, theftCarTrackedBySocProgressLog, dataTransferProgressLog, theftCreatedInSocSystemsProgressLog)

                    // Lines one to three resolve their text via getString; line four passes its
                    // resource through mapSpeedWithUnit. Every icon comes from the status
                    // constant.
                    viewState.value = TheftCaseOverviewViewState(
                        statusOne = TheftCaseStatusLine(
                            viewMapper.getString(status.statusOneTextRes),
                            subTitleStatusOne,
                            status.statusOneDrawable
                        ),
                        statusTwo = TheftCaseStatusLine(
                            viewMapper.getString(status.statusTwoTextRes),
                            subTitleStatusTwo,
                            status.statusTwoDrawable
                        ),
                        statusThree = TheftCaseStatusLine(
                            viewMapper.getString(status.statusThreeTextRes),
                            subTitleStatusThree,
                            status.statusThreeDrawable
                        ),
                        statusFour = TheftCaseStatusLine(
                            viewMapper.mapSpeedWithUnit(status.statusFourTextRes),
                            subTitleStatusFour,
                            status.statusFourDrawable
                        ),
                        furtherInformationText = getFurtherInformationText(isTheftCaseFinished),
                        isTheftCaseEnd = isTheftCaseFinished,
                        caseSummaryFootnote = getCaseSummaryFootnote(status)
                    )

                    // no alert popup once the car is back in possession or its not-found state is confirmed
                    if (!listOf(Status.CAR_BACK_IN_POSSESSION, Status.CAR_NOT_FOUND_CONFIRMATION).contains(theftCase.status) &&
                        stolenVehicleHelpRepository.hasSeenAlertType(vin, status.toAlertType()).not()
                    ) {
                        // Recording the alert type before sending means the next load, for example
                        // a second INIT, finds it seen and shows nothing.
                        stolenVehicleHelpRepository.saveHasSeenAlertType(vin, status.toAlertType())

                        // WILL_INIT has no popup config, so nothing is sent for it even when this
                        // branch runs.
                        status.newUpdatePopupConfig?.let {
                            displayNewUpdatePopup.sendEvent(it)
                        }
                    }

                    // Stored on every successful load, whether or not a popup was sent.
                    stolenVehicleHelpRepository.saveLastSeenUpdateTime(vin, Date().time)
                }
            }
        }
    }

    /**
     * NOT_FOUND gets the delete-case footnote, FOUND and CLOSED_BY_USER the close-case footnote,
     * and every other status none.
     */
    private fun getCaseSummaryFootnote(status: TheftCaseOverViewStatus): String? {
        return if (TheftCaseOverViewStatus.NOT_FOUND == status) {
            viewMapper.getCaseSummaryDeleteCaseFootnote()
        } else if (status in listOf(TheftCaseOverViewStatus.FOUND, TheftCaseOverViewStatus.CLOSED_BY_USER)) {
            viewMapper.getCaseSummaryCloseCaseFootnote()
        } else null
    }

    /**
     * Finished cases point to call support; open cases point to contacting experts.
     */
    private fun getFurtherInformationText(isTheftCaseFinished: Boolean) =
        if (isTheftCaseFinished) viewMapper.getFurtherCallSupportText() else viewMapper.getFurtherContactExpertsText()

    /**
     * Checks in order: a tracked-by-SOC entry with any non-null progressStatus gives ACTIVE, even
     * if the created-in-SOC entry is not COMPLETED; otherwise a COMPLETED created-in-SOC entry
     * gives INIT; otherwise WILL_INIT.
     */
    private fun checkManagedBySOCStatus(
        theftCarTrackedBySocProgressLog: ProgressLog?,
        theftCreatedInSocSystemsProgressLog: ProgressLog?
    ) = when {
        theftCarTrackedBySocProgressLog?.progressStatus != null -> TheftCaseOverViewStatus.ACTIVE
        theftCreatedInSocSystemsProgressLog?.progressStatus == ProgressStatus.COMPLETED -> TheftCaseOverViewStatus.INIT
        else -> TheftCaseOverViewStatus.WILL_INIT
    }

    /**
     * The when covers every TheftCaseOverViewStatus constant, so each status sets at least
     * subtitle one.
     */
    private fun setUpSubTitles(
        status: TheftCaseOverViewStatus,
        theftCarTrackedBySocProgressLog: ProgressLog?,
        dataTransferProgressLog: ProgressLog?,
        theftCreatedInSocSystemsProgressLog: ProgressLog?
    ) = with(Unit) {

        // Clearing first stops timestamps from a prior load leaking into lines the new status
        // leaves empty; for example going from ACTIVE to FOUND turns subtitle three from the
        // tracking time into null.
        subTitleStatusOne = null
        subTitleStatusTwo = null
        subTitleStatusThree = null

        when (status) {
            // Only the data transfer time is shown while the case waits to start.
            TheftCaseOverViewStatus.WILL_INIT -> {
                subTitleStatusOne = viewMapper.formatUpdateTimeString(
                    lastUpdateTimestamp = dataTransferProgressLog?.progressTimeStamp?.time,
                    is24HourFormat = UnitProvider.is24HourFormat()
                )
            }
            TheftCaseOverViewStatus.INIT -> {
                subTitleStatusOne = viewMapper.formatUpdateTimeString(
                    lastUpdateTimestamp = dataTransferProgressLog?.progressTimeStamp?.time,
                    is24HourFormat = UnitProvider.is24HourFormat()
                )
                subTitleStatusTwo = viewMapper.formatUpdateTimeString(
                    lastUpdateTimestamp = theftCreatedInSocSystemsProgressLog?.progressTimeStamp?.time,
                    is24HourFormat = UnitProvider.is24HourFormat()
                )
            }
            // ACTIVE is the only status that fills subtitle three, with the time the SOC began
            // tracking.
            TheftCaseOverViewStatus.ACTIVE -> {
                subTitleStatusOne = viewMapper.formatUpdateTimeString(
                    lastUpdateTimestamp = dataTransferProgressLog?.progressTimeStamp?.time,
                    is24HourFormat = UnitProvider.is24HourFormat()
                )
                subTitleStatusTwo = viewMapper.formatUpdateTimeString(
                    lastUpdateTimestamp = theftCreatedInSocSystemsProgressLog?.progressTimeStamp?.time,
                    is24HourFormat = UnitProvider.is24HourFormat()
                )
                subTitleStatusThree = viewMapper.formatUpdateTimeString(
                    lastUpdateTimestamp = theftCarTrackedBySocProgressLog?.progressTimeStamp?.time,
                    is24HourFormat = UnitProvider.is24HourFormat()
                )
            }
            // Finished cases show the transfer and created-in-SOC times; subtitle three stays null
            // from the reset above.
            TheftCaseOverViewStatus.FOUND,
            TheftCaseOverViewStatus.NOT_FOUND,
            TheftCaseOverViewStatus.CLOSED_BY_USER -> {
                subTitleStatusOne = viewMapper.formatUpdateTimeString(
                    lastUpdateTimestamp = dataTransferProgressLog?.progressTimeStamp?.time,
                    is24HourFormat = UnitProvider.is24HourFormat()
                )
                subTitleStatusTwo = viewMapper.formatUpdateTimeString(
                    lastUpdateTimestamp = theftCreatedInSocSystemsProgressLog?.progressTimeStamp?.time,
                    is24HourFormat = UnitProvider.is24HourFormat()
                )
            }
        }
    }

    /**
     * With no vehicleNumber the callback gets null at once, via the elvis branch.
     */
    fun loadSummaryPdf(onPdfFileLoaded: (File?) -> Unit) {
        vehicleNumber?.let { vin ->
            viewModelScope.launch {
                // On failure an error popup with the generic title is queued and the callback gets
                // null.
                stolenVehicleHelpRepository.getSummaryPdf(
                    vin,
                    onFailure = {
                        commandQueue.send(
                            Command.PopUp.Error(
                                text = viewMapper.mapToErrorMessage(it),
                                titleRes = R.string.mystar_leafpage_svh_error_generic_title
                            )
                        )
                        onPdfFileLoaded(null)
                    }
                )?.let {
                    // A non-null file is handed to the callback on the main dispatcher.
                    withContext(Dispatchers.Main) {
                        onPdfFileLoaded(it)
                    }
                }
            }
        } ?: onPdfFileLoaded(null)
    }

    /**
     * Each constant supplies text and icon for the four status lines plus an optional popup; line
     * four always uses the PLM-activated text, and only its icon changes with the status.
     */
    enum class TheftCaseOverViewStatus(
        @StringRes val statusOneTextRes: Int,
        val statusOneDrawable: DrawableStart,
        @StringRes val statusTwoTextRes: Int,
        val statusTwoDrawable: DrawableStart,
        @StringRes val statusThreeTextRes: Int,
        val statusThreeDrawable: DrawableStart,
        @StringRes val statusFourTextRes: Int,
        val statusFourDrawable: DrawableStart,
        val newUpdatePopupConfig: NewUpdatePopupConfig?
    ) {
        /**
         * Lines one and two show as done with check icons, and the found icon marks lines three
         * and four.
         */
        FOUND(
            R.string.mystar_leafpage_svh_overview_status_search_initiated,
            DrawableStart.CHECK_ICON,
            R.string.mystar_leafpage_svh_overview_status_search_active,
            DrawableStart.CHECK_ICON,
            R.string.mystar_leafpage_svh_overview_status_vehicle_found,
            DrawableStart.VEHICLE_FOUND,
            R.string.mystar_leafpage_svh_overview_status_plm_activated,
            DrawableStart.VEHICLE_FOUND,
            NewUpdatePopupConfig(
                R.string.mystar_leafpage_svh_infopopup_vehicle_found_title,
                R.string.mystar_leafpage_svh_infopopup_vehicle_found_text,
                R.drawable.ic_vehicle_found_black
            )
        ),
        NOT_FOUND(
            R.string.mystar_leafpage_svh_overview_status_search_initiated,
            DrawableStart.CHECK_ICON,
            R.string.mystar_leafpage_svh_overview_status_search_active,
            DrawableStart.CHECK_ICON,
            R.string.mystar_leafpage_svh_overview_status_signal_lost,
            DrawableStart.VEHICLE_NOT_FOUND,
            R.string.mystar_leafpage_svh_overview_status_plm_activated,
            DrawableStart.VEHICLE_NOT_FOUND,
            NewUpdatePopupConfig(
                R.string.mystar_leafpage_svh_infopopup_signal_lost_title,
                R.string.mystar_leafpage_svh_infopopup_signal_lost_text,
                R.drawable.ic_vehicle_not_found_black
            )
        ),
        /**
         * The only constant with no popup; the first line is in progress and the rest are pending.
         */
        WILL_INIT(
            R.string.mystar_leafpage_svh_overview_status_partner_processing,
            DrawableStart.BLUE_CIRCLE,
            R.string.mystar_leafpage_svh_overview_status_case_will_be_shared,
            DrawableStart.GREY_CIRCLE,
            R.string.mystar_leafpage_svh_overview_status_police_will_search,
            DrawableStart.GREY_CIRCLE,
            R.string.mystar_leafpage_svh_overview_status_plm_activated,
            DrawableStart.GREY_CIRCLE,
            null
        ),
        /**
         * The search has started and the partner is in progress with the police; the last two
         * lines are still pending.
         */
        INIT(
            R.string.mystar_leafpage_svh_overview_status_search_initiated,
            DrawableStart.CHECK_ICON,
            R.string.mystar_leafpage_svh_overview_status_parner_handling_with_police,
            DrawableStart.BLUE_CIRCLE,
            R.string.mystar_leafpage_svh_overview_status_police_will_search,
            DrawableStart.GREY_CIRCLE,
            R.string.mystar_leafpage_svh_overview_status_plm_activated,
            DrawableStart.GREY_CIRCLE,
            NewUpdatePopupConfig(
                R.string.mystar_leafpage_svh_infopopup_search_initiated_title,
                R.string.mystar_leafpage_svh_infopopup_search_initiated_text,
                R.drawable.ic_checkmark_filled
            )
        ),
        /**
         * Lines one and two are done, and live data with the mode line is in progress.
         */
        ACTIVE(
            R.string.mystar_leafpage_svh_overview_status_search_initiated,
            DrawableStart.CHECK_ICON,
            R.string.mystar_leafpage_svh_overview_status_search_active,
            DrawableStart.CHECK_ICON,
            R.string.mystar_leafpage_svh_overview_status_supported_live_data,
            DrawableStart.BLUE_CIRCLE,
            R.string.mystar_leafpage_svh_overview_status_plm_activated,
            DrawableStart.BLUE_CIRCLE,
            NewUpdatePopupConfig(
                R.string.mystar_leafpage_svh_infopopup_search_active,
                R.string.mystar_leafpage_svh_infopopup_search_active_text,
                R.drawable.ic_checkmark_filled
            )
        ),
        /**
         * Uses the same icons as FOUND but its own closed text and popup.
         */
        CLOSED_BY_USER(
            R.string.mystar_leafpage_svh_overview_status_search_initiated,
            DrawableStart.CHECK_ICON,
            R.string.mystar_leafpage_svh_overview_status_search_active,
            DrawableStart.CHECK_ICON,
            R.string.mystar_leafpage_svh_overview_status_you_closed,
            DrawableStart.VEHICLE_FOUND,
            R.string.mystar_leafpage_svh_overview_status_plm_activated,
            DrawableStart.VEHICLE_FOUND,
            NewUpdatePopupConfig(
                R.string.mystar_leafpage_svh_infopopup_case_closed_title,
                R.string.mystar_leafpage_svh_infopopup_case_closed_text,
                R.drawable.ic_vehicle_found_black
            )
        );

        /**
         * Gives the key used to remember which popup a VIN has seen; WILL_INIT maps to null,
         * matching its missing popup.
         */
        fun toAlertType(): StolenVehicleHelpRepository.AlertType? = when (this) {
            FOUND -> StolenVehicleHelpRepository.AlertType.FOUND
            NOT_FOUND -> StolenVehicleHelpRepository.AlertType.NOT_FOUND
            INIT -> StolenVehicleHelpRepository.AlertType.INIT
            ACTIVE -> StolenVehicleHelpRepository.AlertType.ACTIVE
            CLOSED_BY_USER -> StolenVehicleHelpRepository.AlertType.CLOSED_BY_USER
            WILL_INIT -> null
        }
    }

    /**
     * Resources for the popup's title, message and top image.
     */
    data class NewUpdatePopupConfig(@StringRes val titleRes: Int, @StringRes val messageRes: Int, @DrawableRes val topDrawableRes: Int)
}
