/*
 * Turns the vehicle's SiriusXM account data into one view state for the leaf page. Each
 * vehicle-info emission sets loading, then setupViewState fetches accounts for the VIN. A success
 * goes to updateViewStateSuccess and a failure to updateViewStateFailure, which choose between a
 * started or ending subscription, an ended trial, or an error popup. viewStateFlow is the only
 * mutable state; every outcome copies or replaces its value, and loading is cleared at the end.
 * Current time always comes from timeWrapper.
 */
package com.ixtatia.mycar.screen.leafpage.siriusxm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbmobilesdk.network.rest.error.HttpError
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mycar.R
import com.ixtatia.mycar.carstatus.domain.vehicleinfo.VehicleInfoManager
import com.ixtatia.mycar.screen.hometab.items.siriusxm.models.Popup
import com.ixtatia.mycar.screen.hometab.items.siriusxm.models.Trial
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ActionBarConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ButtonType
import com.ixtatia.mycar.screen.leafpage.siriusxm.models.SiriusXmViewState
import com.ixtatia.mycar.screen.leafpage.siriusxm.repository.Accounts
import com.ixtatia.mycar.screen.leafpage.siriusxm.repository.SiriusXmRepositoryInt
import com.ixtatia.mycar.screen.leafpage.siriusxm.repository.SiriusXmVehicle
import com.ixtatia.mycar.screen.leafpage.siriusxm.repository.Subscription
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.ui.dialog.ActionButtonConfig
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class SiriusXmViewModel(
    vehicleInfoManager: VehicleInfoManager,
    private val siriusXmRepository: SiriusXmRepositoryInt,
    private val siriusXmViewMapper: SiriusXmViewMapper,
    private val timeWrapper: TimeWrapper = TimeWrapper(),
    private val viewStateFlow: MutableStateFlow<SiriusXmViewState> =
        MutableStateFlow(SiriusXmViewState(loading = true)),
) : ViewModel() {

    companion object {
        /**
         * Day counts that are converted to minutes for the trial thresholds below.
         */
        private const val THIRTY: Long = 30
        private const val FIFTEEN: Long = 15
        private const val DATE_PATTERN = "MM/dd/yyyy"
    }

    /**
     * Read-only view for the UI; only this class writes through viewStateFlow.
     */
    val viewState: StateFlow<SiriusXmViewState> = viewStateFlow.asStateFlow()

    init {
        vehicleInfoManager.vehicleInfoFlow.onEach {
            // Loading is set on a copy of the current state, so earlier fields stay visible while
            // the request runs; the collector awaits setupViewState before it handles the next
            // emission.
            viewStateFlow.value = viewState.value.copy(loading = true)
            setupViewState(it?.finOrVin)
        }.launchIn(viewModelScope)
    }

    private suspend fun setupViewState(vin: String?) {
        val viewState: SiriusXmViewState = vin?.let {
            when (val accountsResponse = siriusXmRepository.getAccounts(vin)) {
                is MBResult.Success -> updateViewStateSuccess(accountsResponse)
                is MBResult.Error -> updateViewStateFailure(accountsResponse.error)
            }
        } ?: run {
            // A null VIN skips the request and keeps the current state with a generic error popup.
            viewStateFlow.value.copy(popup = Popup.GENERIC_ERROR)
        }
        // Every branch ends here, so loading is cleared whether the fetch succeeded or failed.
        viewStateFlow.emit(viewState.copy(loading = false))
    }

    private fun updateViewStateSuccess(accountsResponse: MBResult.Success<Accounts>): SiriusXmViewState {
        // Picks the first valid subscription; a later one that starts in the future clears the pick again.
        val startedSubscription = accountsResponse.data.subscriptions?.fold(null) { preferred: Subscription?, subscription: Subscription ->
            when {
                // Example: [valid A, B starting in the future] ends as null, while [B starting in
                // the future, valid A] ends as A, as long as B itself is not valid.
                preferred == null && subscription.isSubscriptionValid(timeWrapper) -> subscription
                preferred != null && subscription.startDate?.isAfter(timeWrapper.localNow()) == true -> null
                else -> preferred
            }
        }
        return startedSubscription?.let {
            dispatchTrialStartedEnding(
                it, accountsResponse.data.vehicles?.firstOrNull(),
            )
        } ?: run {
            // Reached only when no subscription survives the fold; the first vehicle that passes
            // isVehicleValid decides whether the trial is shown as ended.
            accountsResponse.data.vehicles?.firstOrNull { vehicle ->
                vehicle.isVehicleValid(timeWrapper)
            }?.let {
                dispatchTrialEnded(it)
            } ?: SiriusXmViewState(popup = Popup.GENERIC_ERROR)
        }
    }

    private fun updateViewStateFailure(responseError: ResponseError<out RequestError>?): SiriusXmViewState =
        when {
            // HTTP and network failures show the network popup; a null error or any other request
            // error falls through to the generic popup.
            responseError?.requestError is HttpError ||
                responseError?.networkError != null -> viewStateFlow.value.copy(popup = Popup.NETWORK_ERROR)

            else -> viewStateFlow.value.copy(popup = Popup.GENERIC_ERROR)
        }

    private fun dispatchTrialEnded(
        vehicle: SiriusXmVehicle
    ): SiriusXmViewState {
        return vehicle.audioDeactDate?.let {
            // Minutes elapsed since audio deactivation, using the system zone. Example:
            // deactivated 10 days ago gives 14400, which is at most 21600 (15 days), so the state
            // is ENDED.
            val timeDifference = (timeWrapper.instantNow().toEpochMilli() - it.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()).milliseconds.inWholeMinutes
            if (timeDifference <= FIFTEEN.days.inWholeMinutes) {
                val format = DateTimeFormatter.ofPattern(DATE_PATTERN)
                    .withZone(ZoneId.systemDefault())
                viewStateFlow.value.copy(
                    trial = Trial.ENDED,
                    trialDate = format.format(it),
                    deviceId = vehicle.deviceId,
                    actionBarConfig = ActionBarConfig(
                        items = listOf(
                            ActionButtonConfig(
                                R.string.mystar_leafpage_sxm_button_subscribe_now,
                            ),
                        ),
                        type = ButtonType.SINGLE_TAP,
                    ),
                    radioPackageText = siriusXmViewMapper.getRadioPackageEndedText(),
                )
            } else {
                // Deactivation more than 15 days ago is shown as a generic error instead of an
                // ended trial.
                viewStateFlow.value.copy(popup = Popup.GENERIC_ERROR)
            }
        } ?: viewStateFlow.value.copy(popup = Popup.GENERIC_ERROR)
    }

    private fun dispatchTrialStartedEnding(
        acc: Subscription,
        vehicle: SiriusXmVehicle?,
    ): SiriusXmViewState =
        acc.endDate?.let {
            // Minutes left until the subscription ends. Example: 45 days gives 64800, which is at
            // least 43200 (30 days), so STARTED with "learn more"; 20 days gives ENDING with
            // "subscribe". An end date already past is negative and also counts as ENDING.
            val timeDifference = (it.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli() - timeWrapper.instantNow().toEpochMilli()).milliseconds.inWholeMinutes
            val format = DateTimeFormatter.ofPattern(DATE_PATTERN)
                .withZone(ZoneId.systemDefault())
            viewStateFlow.value.copy(
                trial = if (timeDifference >= THIRTY.days.inWholeMinutes) {
                    Trial.STARTED
                } else {
                    Trial.ENDING
                },
                trialDate = format.format(it),
                deviceId = vehicle?.deviceId,
                subscriptionName = acc.name,
                actionBarConfig = ActionBarConfig(
                    items = listOf(
                        ActionButtonConfig(
                            if (timeDifference >= THIRTY.days.inWholeMinutes) {
                                R.string.mystar_leafpage_sxm_button_learn_more
                            } else {
                                R.string.mystar_leafpage_sxm_button_subscribe
                            },
                        ),
                    ),
                    type = ButtonType.SINGLE_TAP,
                ),
                radioPackageText = siriusXmViewMapper.getRadioPackageStartedActiveText(acc.name),
            )
        } ?: run {
            // A subscription without an end date produces a fresh state holding only the generic
            // popup.
            SiriusXmViewState(popup = Popup.GENERIC_ERROR)
        }
}
