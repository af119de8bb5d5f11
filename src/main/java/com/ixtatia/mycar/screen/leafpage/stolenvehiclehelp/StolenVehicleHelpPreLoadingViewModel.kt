/*
 * Decides which stolen-vehicle-help screen to open for the vehicle held by the base view model,
 * once the theft case and license data are loaded. loadTheftCaseData fetches the case and checks
 * the repository's service-down flag. It then derives feature visibility from the cached license
 * info and maps the case status to a step and screen. Routing goes through openStolenVehiclePage,
 * which sends one of two events: a target Index or a plain start signal. When the service is down,
 * serviceIsDown is sent instead and neither of those events fires.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp

import androidx.lifecycle.viewModelScope
import com.ixtatia.mycar.data.StolenVehicleHelpRepository
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogViewModel
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.Screen
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.StepType
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.StolenVehicleHelpCaseBuilderDialog.Index
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.business.Status
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.business.SvhVisibility
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.business.TheftCase
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.business.toFeatureVisibility
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import kotlinx.coroutines.launch
import java.util.Date

class StolenVehicleHelpPreLoadingViewModel(
    private val stolenVehicleHelpRepository: StolenVehicleHelpRepository,
    myCarProvider: MyCarProvider
) : BaseDialogViewModel(myCarProvider) {

    /**
     * Carries the step and screen to jump to when a case status maps to a specific page.
     */
    val theftCaseStatusLoaded = MutableLiveEvent<Index>()
    /**
     * Sent when no target page is chosen, so the flow opens at its start.
     */
    val theftCaseStart = MutableLiveEvent<Unit>()
    val serviceIsDown = MutableLiveEvent<Unit>()

    override val ignoreBlockingStateStatusLine: Boolean
        get() = true

    /**
     * Runs in viewModelScope; when the inherited vehicleNumber is null, the coroutine returns and
     * no event is sent.
     */
    fun loadTheftCaseData() {
        viewModelScope.launch {
            val vehicleNumber = vehicleNumber ?: return@launch
            val theftCase = stolenVehicleHelpRepository.loadTheftCase(vehicleNumber)
            // The flag is read only after loadTheftCase returns. When it is set, it takes priority
            // over any loaded case, so no page is opened and no update time is saved.
            if (stolenVehicleHelpRepository.isServiceDown) {
                serviceIsDown.sendEvent(Unit)
            } else {
                val licenseInfo = stolenVehicleHelpRepository.getCachedLicenseInfo(vehicleNumber)
                val svhVisibility = licenseInfo.toFeatureVisibility()
                // During the waiting period, a user without an active case goes straight to the
                // start. With an active case, for example status THEFT_STARTED, the when below
                // still routes to SUPPORT_CONTACT_1. A null theftCase counts as inactive.
                if (svhVisibility == SvhVisibility.VISIBLE_WAITING_PERIOD && !theftCase.isThereActiveTheftCase()) {
                    openStolenVehiclePage(vehicleNumber)
                } else {
                    // A null case or any status not listed falls to else and opens the start page.
                    when (theftCase?.status) {
                        Status.CUSTOMER_DATA_REQUESTED -> {
                            openStolenVehiclePage(
                                vehicleNumber,
                                Index(
                                    StepType.CONFIRMATION,
                                    Screen.CONFIRMATION_STEP_1
                                )
                            )
                        }
                        Status.POLICE_CONTACT_REQUESTED -> {
                            openStolenVehiclePage(
                                vehicleNumber,
                                Index(
                                    StepType.POLICE_CONTACT,
                                    Screen.POLICE_CONTACT_1
                                )
                            )
                        }
                        Status.CRN_REQUESTED -> {
                            openStolenVehiclePage(
                                vehicleNumber,
                                Index(
                                    StepType.POLICE_CONTACT,
                                    Screen.POLICE_CONTACT_2
                                )
                            )
                        }
                        Status.THEFT_STARTED -> {
                            openStolenVehiclePage(
                                vehicleNumber,
                                Index(
                                    StepType.SUPPORT_CONTACT,
                                    Screen.SUPPORT_CONTACT_1
                                )
                            )
                        }
                        // Every closed or resolved status lands on the case overview, whose
                        // SEARCH_START type leaves the stored seen-alert type untouched.
                        Status.CAR_NOT_FOUND_CONFIRMATION,
                        Status.THEFT_CANCELLED_BY_SOC,
                        Status.THEFT_MANAGED_BY_SOC,
                        Status.CAR_NOT_FOUND,
                        Status.CAR_FOUND,
                        Status.CAR_BACK_IN_POSSESSION -> {
                            openStolenVehiclePage(
                                vehicleNumber,
                                Index(StepType.SEARCH_START, Screen.THEFT_CASE_OVERVIEW)
                            )
                        }
                        else -> {
                            openStolenVehiclePage(vehicleNumber)
                        }
                    }
                    // Runs after routing and only for a non-null case; the current wall-clock time
                    // in milliseconds is stored as the last seen update.
                    if (theftCase != null && stolenVehicleHelpRepository.hasNewUpdates(vehicleNumber, theftCase)) {
                        stolenVehicleHelpRepository.saveLastSeenUpdateTime(vehicleNumber, Date().time)
                    }
                }
            }
        }
    }

    /**
     * Sends one event per call: theftCaseStatusLoaded when an index is given, otherwise
     * theftCaseStart.
     */
    private fun openStolenVehiclePage(
        finOrVin: String,
        index: Index? = null
    ) {
        if (index != null) {
            // For every step type except SEARCH_START, the stored seen-alert type is cleared
            // before the event is sent.
            when (index.type) {
                StepType.SEARCH_START -> {
                }
                else -> {
                    stolenVehicleHelpRepository.saveHasSeenAlertType(finOrVin, null)
                }
            }
            theftCaseStatusLoaded.sendEvent(index)
        } else {
            theftCaseStart.sendEvent(Unit)
        }
    }

    /**
     * Counts as active the same ten statuses that the main when routes to a specific screen; a
     * null case or any other status gives false.
     */
    private fun TheftCase?.isThereActiveTheftCase(): Boolean {
        return when (this?.status) {
            Status.CUSTOMER_DATA_REQUESTED,
            Status.POLICE_CONTACT_REQUESTED,
            Status.CRN_REQUESTED,
            Status.THEFT_STARTED,
            Status.CAR_NOT_FOUND_CONFIRMATION,
            Status.THEFT_CANCELLED_BY_SOC,
            Status.THEFT_MANAGED_BY_SOC,
            Status.CAR_NOT_FOUND,
            Status.CAR_FOUND,
            Status.CAR_BACK_IN_POSSESSION -> true
            else -> false
        }
    }
}
