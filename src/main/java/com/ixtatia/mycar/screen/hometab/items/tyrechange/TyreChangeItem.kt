/*
 * Decides whether a tyre change card appears on the home tab and holds the card's view state. Each
 * trigger ends in updateVisibility: emissions from vehicle info, initialization status and active
 * feature flags, vehicle status updates, feature changes and the "next season" reminder. That
 * method hides the card through removeEvent until initialization completes or when homeItemType
 * does not match the vehicle's connectivity. Otherwise it refreshes the season from the repository
 * and shows the card through showEvent only if a season is set, the reminder was not deferred and
 * the campaign flag is active.
 */
package com.ixtatia.mycar.screen.hometab.items.tyrechange

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.R
import com.ixtatia.mycar.aftersales.data.domain.model.tyrechange.TyreChangeSeason
import com.ixtatia.mycar.aftersales.ui.utils.ContactServiceCoordinator
import com.ixtatia.mycar.carstatus.domain.vehicleinfo.VehicleInfoManager
import com.ixtatia.mycar.carstatus.domain.vehicleinfo.isNonConnectedVehicle
import com.ixtatia.mycar.core.contract.featureflags.ActiveFeatureFlagsManager
import com.ixtatia.mycar.core.contract.initialisation.InitializationStatusService
import com.ixtatia.mycar.screen.hometab.items.tyrechange.tracking.TyreChangeCampaignTracker
import com.ixtatia.mycar.screen.hometab.shared.BaseHomeItem
import com.ixtatia.mycar.screen.hometab.shared.HomeItemType
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import mercedesbenz.feature.common.featuretoggling.domain.OnFeatureChangedListener

@Suppress("LongParameterList")
class TyreChangeItem(
    private val vehicleInfoManager: VehicleInfoManager,
    private val activeFeatureFlagsManager: ActiveFeatureFlagsManager,
    private val tyreChangeRepository: TyreChangeRepository,
    private val contactServiceCoordinator: ContactServiceCoordinator,
    private val tyreChangeCampaignTracker: TyreChangeCampaignTracker,
    private val showEvent: (BaseHomeItem) -> Unit,
    private val removeEvent: (BaseHomeItem) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val initializationStatusService: InitializationStatusService,
    private val homeItemType: HomeItemType
) : BaseHomeItem(), OnFeatureChangedListener {

    companion object {
        private const val TAG = "TyreChangeItem"
    }

    /**
     * Starts non-null with defaults; every update goes through ?.let or ?.copy, so a null value
     * would stay null and hide the card for good.
     */
    private val viewStateFlow = MutableStateFlow<TyreChangeViewState?>(TyreChangeViewState())
    val viewState: StateFlow<TyreChangeViewState?> = viewStateFlow.asStateFlow()

    override fun getLayoutRes(): Int = R.layout.item_home_tyre_change_card

    /**
     * Derived from the current connectivity, not from the constructor's homeItemType; missing
     * vehicle info counts as connected.
     */
    override val type: HomeItemType get() {
        return when {
            isVehicleNotConnected() -> HomeItemType.TYRE_CHANGE_NON_CONNECTED
            else -> HomeItemType.TYRE_CHANGE_CONNECTED
        }
    }

    override fun connectLifecycleOwner(owner: LifecycleOwner) {
        super.connectLifecycleOwner(owner)

        // combine calls the lambda only after all three flows have emitted once; the values are
        // ignored because updateVisibility reads each flow's current value itself. Collection is
        // tied to the owner's lifecycleScope, so it stops with the owner.
        combine(
            vehicleInfoManager.vehicleInfoFlow,
            initializationStatusService.initializationStatusFlow,
            activeFeatureFlagsManager.activeFeatureFlagsFlow
        ) { _, _, _ ->
            MyStarLogger.v("New state for Tyre change item", TAG)
            updateVisibility()
        }.launchIn(owner.lifecycleScope)

    }

    /**
     * updateVisibility suspends, so it is launched in the injected scope; the status itself is not
     * read.
     */
    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        coroutineScope.launch { updateVisibility() }
    }

    override fun createViewBinder(): TyreChangeViewBinder {
        return TyreChangeViewBinder(contactServiceCoordinator, tyreChangeCampaignTracker)
    }

    override fun onFeatureChanged(key: String) {
        coroutineScope.launch { updateVisibility() }
    }

    /**
     * The flag is only set in memory and the card is removed at once. Later recomputations keep it
     * hidden while the flag survives in the state returned by getTyreSeason.
     */
    fun remindMeLater() {
        viewStateFlow.value = viewStateFlow.value?.copy(remindMeLater = true)
        removeEvent(this)
    }

    /**
     * Persists the reminder with the current state first, so the following recomputation sees the
     * repository's updated season.
     */
    fun remindMeNextSeason() {
        coroutineScope.launch {
            viewStateFlow.value?.let { tyreChangeRepository.updateReminderNextSeason(it) }
            updateVisibility()
        }
    }

    private suspend fun updateVisibility() {
        // Checked first so that nothing, including the repository, is queried before
        // initialization is complete.
        if (!initializationStatusService.initializationStatusFlow.value.isFullyInitialized()) {
            MyStarLogger.v(
                "Hiding item as initialization is not fully completed",
                TAG
            )
            removeEvent(this)
            return
        }

        // Each item type only applies to vehicles with the matching connectivity
        if (isVehicleNotConnected() && HomeItemType.TYRE_CHANGE_CONNECTED == homeItemType) {
            MyStarLogger.v(
                "Hiding $homeItemType since it is not connected",
                TAG
            )
            removeEvent(this)
            return
        }

        if (!isVehicleNotConnected() && HomeItemType.TYRE_CHANGE_NON_CONNECTED == homeItemType) {
            MyStarLogger.v("Hiding $homeItemType since it is connected", TAG)
            removeEvent(this)
            return
        }
        // Runs before the visibility check because isViewStateValid reads the season this refresh
        // stores.
        updateView()

        if (isTyreChangeCarVisible()) {
            showEvent(this)
            return
        }
        removeEvent(this)
    }

    private suspend fun updateView() {
        viewStateFlow.value = viewStateFlow.value?.let {
            tyreChangeRepository.getTyreSeason(it)
        }
    }

    private fun isTyreChangeCarVisible(): Boolean {
        if (isViewStateValid() && isFeatureTyreChangeAvailable()) {
            return true
        }
        return false
    }

    private fun isFeatureTyreChangeAvailable(): Boolean {
        return "ris-mystar-tire-change-campaign-home-card" in activeFeatureFlagsManager.activeFeatureFlagsFlow.value
    }

    /**
     * Null vehicle info or connectivity yields false. For example, with no vehicle info yet, an
     * item built as TYRE_CHANGE_NON_CONNECTED is removed.
     */
    private fun isVehicleNotConnected(): Boolean {
        return vehicleInfoManager.vehicleInfoFlow.value?.vehicleConnectivity?.let {
            it.isNonConnectedVehicle()
        } ?: false
    }

    /**
     * Season NONE gives false, a set season with remindMeLater false gives true, and a null state
     * gives false.
     */
    private fun isViewStateValid(): Boolean {
        return viewState.value?.let {
            val tyreChangeViewState = it.tyreChangeSeason != TyreChangeSeason.NONE
            val remindMeLaterViewState = !it.remindMeLater
            tyreChangeViewState && remindMeLaterViewState
        } ?: false
    }
}
