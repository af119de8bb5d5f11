/*
 * Decides whether the home screen shows a top warning about a stolen-vehicle help case, and which
 * title and text it carries. `connectLifecycleOwner` registers for the feature toggle and
 * recomputes on each initialization status emission. Feature changes, vehicle status updates and a
 * dismissal also trigger `updateVisibility`. That method maps the cached theft case status to a
 * `HomeTopViewStatus` and combines it with the dismissed flag, the toggle, service activation and
 * license visibility. It then calls `showEvent` or `removeEvent` and posts the title and text
 * through `itemState`. The keys registered at connect are unregistered in `onHomeDestroyed`.
 */
package com.ixtatia.mycar.screen.hometab.header.stolenvehiclewarning

import android.content.Context
import androidx.annotation.StringRes
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.R
import com.ixtatia.mycar.core.contract.featureflags.registerForFeatureKeys
import com.ixtatia.mycar.core.contract.featureflags.unregisterForFeatureKeys
import com.ixtatia.mycar.core.contract.initialisation.InitializationStatusService
import com.ixtatia.mycar.data.StolenVehicleHelpRepository
import com.ixtatia.mycar.screen.hometab.header.TopWarningViewBinder
import com.ixtatia.mycar.screen.hometab.shared.BaseHomeItem
import com.ixtatia.mycar.screen.hometab.shared.HomeItemType
import com.ixtatia.mycar.screen.hometab.shared.TopItem
import com.ixtatia.mycar.screen.hometab.shared.TopItemState
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.business.Status
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.business.SvhVisibility
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.business.toFeatureVisibility
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.command.SingleLiveEvent
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.utils.AppPreferences
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import mercedesbenz.feature.common.featuretoggling.domain.OnFeatureChangedListener
import java.util.Date

class StolenVehicleWarningItem(
    private val myCarProvider: MyCarProvider,
    private val appPreferences: AppPreferences,
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val serviceIdChecker: ServiceIdChecker,
    private val stolenVehicleHelpRepository: StolenVehicleHelpRepository,
    private val commandQueue: SingleLiveEvent<Command>,
    private val showEvent: (BaseHomeItem) -> Unit,
    private val removeEvent: (BaseHomeItem) -> Unit,
    private val initializationStatusService: InitializationStatusService
) : BaseHomeItem(), TopItem, OnFeatureChangedListener {

    companion object {
        private const val TAG = "StolenVehicleWarningItem"
    }

    /**
     * This is the single toggle key; the same string is checked again directly inside
     * `updateVisibility`.
     */
    private val featureToggleKeys =
        arrayOf("ris-mystar-stolen-vehicle-tracker")
    private var stolenVehicleItemState = MutableLiveData<TopItemState>()

    /**
     * Holds the last status computed by `updateVisibility`, and stays `CONTINUE_CASE` until a
     * vehicle is first evaluated after full initialization.
     */
    var status =
        HomeTopViewStatus.CONTINUE_CASE

    /**
     * Each status carries the string resources posted to `itemState`; `HIDE` uses empty strings
     * because the item is removed in that case anyway.
     */
    enum class HomeTopViewStatus(@StringRes val title: Int, @StringRes val text: Int) {
        HIDE(
            title = R.string.empty_string,
            text = R.string.empty_string
        ),
        NEW_UPDATES(
            title = R.string.mystar_home_top_stolen_vehicle_help_new_updates_title,
            text = R.string.mystar_home_top_stolen_vehicle_help_new_updates_text
        ),
        CONTINUE_CASE(
            title = R.string.mystar_home_top_stolen_vehicle_help_continue_case_title,
            text = R.string.mystar_home_top_stolen_vehicle_help_continue_case_text
        )
    }

    override fun connectLifecycleOwner(owner: LifecycleOwner) {
        super.connectLifecycleOwner(owner)
        // This registration is paired with the unregistration in `onHomeDestroyed`, so the
        // listener does not outlive the home screen.
        registerForFeatureKeys(this, *featureToggleKeys)

        // Collection runs in the owner's `lifecycleScope` and stops with it; each emission
        // recomputes visibility for the currently selected vehicle.
        initializationStatusService.initializationStatusFlow
            .onEach { updateVisibility() }
            .launchIn(owner.lifecycleScope)
    }

    override fun onHomeDestroyed(owner: LifecycleOwner) {
        super.onHomeDestroyed(owner)
        unregisterForFeatureKeys(this, *featureToggleKeys)
    }

    override val itemState get() = stolenVehicleItemState

    override fun onItemClosed() {
        dismissStolenVehicleTopItem()
    }

    override fun onItemClicked(context: Context) {
        commandQueue.send(Command.Navigation.LeafPage.StolenVehicleHelp())
    }

    override val type = HomeItemType.STOLEN_VEHICLE_WARING
    override fun createViewBinder(): TopWarningViewBinder = TopWarningViewBinder()
    override fun getLayoutRes() = R.layout.item_home_header_service_warning

    /**
     * Uses the FIN/VIN carried by the status update rather than the selected car.
     */
    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        updateVisibility(status.finOrVin)
    }

    /**
     * Without a selected car nothing is stored or recomputed. Otherwise the current time is saved
     * as last seen for this vehicle and the global flag is set. The recompute then hides an
     * ongoing case unless the status comes out as `NEW_UPDATES`.
     */
    private fun dismissStolenVehicleTopItem() {
        val finOrVin = myCarProvider.selectedCar?.finOrVin ?: return
        stolenVehicleHelpRepository.saveLastSeenUpdateTime(finOrVin, Date().time)
        appPreferences.setStolenVehicleTopDismissed(true)
        updateVisibility(finOrVin)
    }

    /**
     * The default argument is evaluated on each call, so calls without an argument use whichever
     * vehicle is selected at that moment.
     */
    fun updateVisibility(finOrVin: String? = myCarProvider.selectedFinOrVin) {
        // Before full initialization the item is removed without touching `status` or posting
        // state.
        if (initializationStatusService.initializationStatusFlow.value.isFullyInitialized().not()) {
            MyStarLogger.v("Hiding item as initialization is not fully completed", TAG)
            removeEvent(this)
            return
        }

        if (finOrVin != null) {
            val licenseInfo = stolenVehicleHelpRepository.getCachedLicenseInfo(finOrVin)
            val latestTheftCase = stolenVehicleHelpRepository.getCachedTheftCase(finOrVin)

            // A missing theft case or an unlisted status falls to the else branch and gives
            // `HIDE`.
            status = when (latestTheftCase?.status) {
                Status.CAR_BACK_IN_POSSESSION,
                Status.CAR_FOUND,
                Status.CAR_NOT_FOUND,
                Status.CAR_NOT_FOUND_CONFIRMATION,
                Status.THEFT_CANCELLED_BY_SOC,
                Status.THEFT_MANAGED_BY_SOC -> {
                    // For a finished case this resets the global dismissed flag every time it
                    // runs, so a later open case is shown again even if it was dismissed before.
                    appPreferences.setStolenVehicleTopDismissed(false);
                    if (stolenVehicleHelpRepository.hasNewUpdates(
                            finOrVin,
                            latestTheftCase
                        )
                    )
                        HomeTopViewStatus.NEW_UPDATES
                    else
                        HomeTopViewStatus.HIDE
                }
                Status.CRN_REQUESTED,
                Status.CUSTOMER_DATA_REQUESTED,
                Status.POLICE_CONTACT_REQUESTED,
                Status.THEFT_STARTED -> HomeTopViewStatus.CONTINUE_CASE
                else -> HomeTopViewStatus.HIDE
            }

            // For example, with the flag dismissed and status `CONTINUE_CASE`, the first clause is
            // false and the item is hidden. With the flag dismissed and status `NEW_UPDATES`, it
            // is shown if the toggle is on, service 793 is activated and the license is not
            // `HIDDEN`.
            val isVisible = (!appPreferences.isStolenVehicleTopDismissed()
                || status == HomeTopViewStatus.NEW_UPDATES)
                    && featureVisibilityChecker.isFeatureVisible("ris-mystar-stolen-vehicle-tracker")
                    && serviceIdChecker.isServiceActivated(793)
                    && status != HomeTopViewStatus.HIDE
                    && licenseInfo.toFeatureVisibility() != SvhVisibility.HIDDEN

            showItem(isVisible)
            // State is posted even when the item is hidden; `postValue` delivers on the main
            // thread and keeps only the latest value.
            stolenVehicleItemState.postValue(TopItemState(status.title, status.text))

        } else {
            // With no vehicle the item is removed, and `status` and the posted state keep their
            // previous values.
            showItem(false)
        }
    }

    private fun showItem(isVisible: Boolean) {
        if (isVisible) {
            showEvent(this)
        } else {
            removeEvent(this)
        }
    }

    /**
     * The key is ignored, so any registered feature change triggers a full recompute for the
     * selected vehicle.
     */
    override fun onFeatureChanged(key: String) {
        updateVisibility()
    }
}
