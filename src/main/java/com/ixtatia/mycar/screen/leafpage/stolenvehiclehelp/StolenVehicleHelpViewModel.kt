/*
 * Builds the stolen-vehicle-help screen state from the repository's cached license info and the
 * view mapper, and publishes it through viewState. On resume it rebuilds the whole state. When
 * TimeUtils reports 60 or more seconds for licenseValidFrom, it also schedules one delayed
 * rebuild. On start it shows the onboarding popup if the repository's tutorial flag is set. The
 * button handlers send navigation commands and report tracking events.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixtatia.mycar.data.StolenVehicleHelpRepository
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogViewModel
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.business.SvhVisibility
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.business.toFeatureVisibility
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class StolenVehicleHelpViewModel(
    private val stolenVehicleHelpRepository: StolenVehicleHelpRepository,
    private val viewMapper: StolenVehicleHelpViewMapper,
    myCarProvider: MyCarProvider,
    val viewState: MutableLiveData<StolenVehicleHelpViewState> = MutableLiveData()
) : BaseDialogViewModel(myCarProvider) {

    override val ignoreBlockingStateStatusLine = true

    /**
     * Holds the delayed rebuild scheduled in onResume, so the next resume can cancel it before
     * scheduling another.
     */
    private var uiRefreshJob: Job? = null

    override fun onStart(owner: LifecycleOwner) {
        showTutorialIfFirstStart()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        sendUiUpdate()
        // Cancelling first keeps this method to at most one pending refresh. If there is no
        // vehicle number, no cached license or no valid-from time, nothing new is scheduled.
        uiRefreshJob?.cancel()
        vehicleNumber?.run {
            stolenVehicleHelpRepository.getCachedLicenseInfo(this)?.licenseValidFrom?.let {
                val secondsBetween = TimeUtils.TimeBetween.getSecondsBetween(it.time)
                // Below 60 seconds no refresh is scheduled. For example, 120 seconds gives
                // delay(120000) milliseconds, followed by one sendUiUpdate.
                if (secondsBetween >= 60) {
                    // Refresh the UI once the remaining time has elapsed
                    uiRefreshJob = viewModelScope.launch {
                        delay(secondsBetween * 1000L)
                        sendUiUpdate()
                    }
                }
            }
        }
    }

    fun onServiceExplanationButtonClicked() {
        displayPopup()
    }

    private fun displayPopup() {
        // copy keeps every other field. If no state has been published yet, the value stays null
        // and no popup is set.
        viewState.value = viewState.value?.copy(popup = PopupState.ShowOnBoarding)
    }

    fun onIntroUiActionButtonClicked() {
        commandQueue.send(Command.Navigation.LeafPage.StolenVehicleHelpQuickOnboarding())
        StolenVehicleHelpEvent.Report(StolenVehicleHelpEvent.ENTRANCE, "stolenVehicleHelp").trackEvent()
    }

    fun onWaitingPeriodUiActionButtonClicked() {
        commandQueue.send(Command.Navigation.CloseLeafPage)
        StolenVehicleHelpEvent.Report(StolenVehicleHelpEvent.DISMISS_FROM_WAITING_PERIOD, "stolenVehicleHelp").trackEvent()
    }

    private fun sendUiUpdate() {
        // Builds a new state on every call, so popup goes back to its default of null.
        viewState.value = StolenVehicleHelpViewState(
            introHeadline = viewMapper.mapToIntroHeadline(),
            intoHint = viewMapper.mapToIntoHint(),
            introExplanationHeadLine = viewMapper.mapToIntroExplanationHeadLine(),
            introExplanation = viewMapper.mapToIntroExplanation(),
            introButtonText = viewMapper.mapToIntroButtonText(),
            waitingPeriodHeadLine = viewMapper.mapToWaitingPeriodHeadLine(),
            waitingPeriodEndDate = getWaitingPeriodEndDate(),
            waitingPeriodExplanation = viewMapper.mapToWaitingPeriodExplanation(),
            waitingPeriodButtonText = viewMapper.mapToWaitingPeriodCloseButtonText(),
            inWaitingPeriod = checkIfInWaitingPeriod()
        )
    }

    private fun showTutorialIfFirstStart() {
        viewModelScope.launch {
            if (stolenVehicleHelpRepository.shouldShowTutorial()) {
                // The flag is cleared before the popup is shown, so later starts skip it.
                stolenVehicleHelpRepository.setShowTutorial(false)
                displayPopup()
            }
        }
    }

    /**
     * With a null vehicleNumber, the left side is null and never equals VISIBLE_WAITING_PERIOD, so
     * the result is false.
     */
    private fun checkIfInWaitingPeriod(): Boolean =
        vehicleNumber
            ?.let { stolenVehicleHelpRepository.getCachedLicenseInfo(it).toFeatureVisibility() } ==
            SvhVisibility.VISIBLE_WAITING_PERIOD


    /**
     * Returns the mapper's placeholder when the vehicle number, the cached license or its
     * licenseValidFrom is missing. Otherwise it passes the start time and TimeUtils' day count to
     * the mapper.
     */
    private fun getWaitingPeriodEndDate(): String =
        vehicleNumber?.let { vehicleNumber ->
            stolenVehicleHelpRepository.getCachedLicenseInfo(vehicleNumber)?.licenseValidFrom?.let {
                viewMapper.mapToWaitingPeriodEndDate(
                    it.time,
                    TimeUtils.TimeBetween.getDaysBetween(it.time, true, true)
                )
            } ?: viewMapper.mapToPlaceHolder()
        } ?: viewMapper.mapToPlaceHolder()
}
