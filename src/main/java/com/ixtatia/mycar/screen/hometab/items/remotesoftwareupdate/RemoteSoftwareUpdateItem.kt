/*
 * Home-screen card that appears only when the current vehicle has a pending remote software
 * update. Three triggers all call updateVisibility: emissions of the initialization status flow,
 * pushed vehicle status updates, and feature-toggle changes. updateVisibility runs a chain of
 * checks, writes the card's view state, and reports itself through the injected show or remove
 * callbacks. connectLifecycleOwner starts the flow collection and the toggle registration.
 * onHomeDestroyed undoes the registration.
 */
package com.ixtatia.mycar.screen.hometab.items.remotesoftwareupdate

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.R
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatusManager
import com.ixtatia.mycar.core.contract.featureflags.registerForFeatureKeys
import com.ixtatia.mycar.core.contract.featureflags.unregisterForFeatureKeys
import com.ixtatia.mycar.core.contract.initialisation.InitializationStatusService
import com.ixtatia.mycar.screen.leafpage.remotesoftwareupdate.extension.ValidityTime
import com.ixtatia.mycar.leafpage.remotesoftwareupdate.extension.getFilteredUpdateList
import com.ixtatia.mycar.leafpage.remotesoftwareupdate.repository.RemoteSoftwareUpdateRepository
import com.ixtatia.mycar.screen.hometab.header.shortcuts.ShortcutType
import com.ixtatia.mycar.screen.hometab.shared.BaseHomeItem
import com.ixtatia.mycar.screen.hometab.shared.HomeItemType
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.command.SingleLiveEvent
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model.VehicleSoftwareUpdateStatus
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import mercedesbenz.feature.common.featuretoggling.domain.OnFeatureChangedListener

class RemoteSoftwareUpdateItem(
    private val initializationStatusService: InitializationStatusService,
    private val remoteSoftwareUpdateRepository: RemoteSoftwareUpdateRepository,
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val commandQueue: SingleLiveEvent<Command>,
    private val showEvent: (BaseHomeItem) -> Unit,
    private val removeEvent: (BaseHomeItem) -> Unit,
    private val carStatusManager: CarStatusManager
) : BaseHomeItem(), OnFeatureChangedListener {

    companion object {
        private const val TAG = "RemoteSoftwareUpdateItem"
    }

    /**
     * The same key is checked in updateVisibility, and any change to it re-runs that check through
     * onFeatureChanged.
     */
    private val featureToggleKeys = arrayOf(
        "ris-mystar-new-home-warnings"
    )

    /**
     * Null means there is no pending update to show. updateVisibility uses this to decide between
     * showing and removing the card.
     */
    var softwareUpdateCardViewState = MutableLiveData<RemoteSoftwareUpdateCardViewState>()

    override val type = HomeItemType.REMOTE_SOFTWARE_UPDATE
    override fun getLayoutRes() = R.layout.item_home_remote_software_update
    override fun createViewBinder() = RemoteSoftwareUpdateViewBinder(commandQueue)

    /**
     * The flow is collected in the owner's lifecycleScope, so re-evaluation on initialization
     * changes stops when that scope is cancelled.
     */
    override fun connectLifecycleOwner(owner: LifecycleOwner) {
        super.connectLifecycleOwner(owner)
        registerForFeatureKeys(*featureToggleKeys)
        initializationStatusService.initializationStatusFlow
            .onEach {
                updateVisibility()
            }.launchIn(owner.lifecycleScope)
    }

    /**
     * Undoes the registration made in connectLifecycleOwner, so toggle changes stop reaching
     * onFeatureChanged.
     */
    override fun onHomeDestroyed(owner: LifecycleOwner) {
        super.onHomeDestroyed(owner)
        unregisterForFeatureKeys(*featureToggleKeys)
    }

    /**
     * Uses the pushed status directly rather than the default read from carStatusManager.
     */
    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        updateVisibility(status)
    }

    /**
     * The item passes itself, so the callbacks decide how the card is added or removed.
     */
    private fun showItem(show: Boolean) {
        if (show) {
            showEvent(this)
        } else {
            removeEvent(this)
        }
    }

    /**
     * By default the status comes from the car status flow's current value, and any null step
     * gives null. The checks run in order: initialization, status, home-warnings toggle, shortcut
     * visibility. The first failing check hides the card and returns before the repository is
     * queried. Those early returns leave softwareUpdateCardViewState as it was.
     */
    private fun updateVisibility(
        status: VehicleStatus? = carStatusManager.carStatusFlow.value?.vehicleStatus?.vehicleStatus
    ) {
        // Calls removeEvent directly, which has the same effect as showItem(false).
        if (!initializationStatusService.initializationStatusFlow.value.isFullyInitialized()) {
            MyStarLogger.v("Hiding item as initialization is not fully completed", TAG)
            removeEvent(this)
            return
        }

        if (status == null) {
            MyStarLogger.v("Hiding item as status is null", TAG)
            showItem(false)
            return
        }

        // When this toggle is visible the card is hidden, since the log treats home warnings and
        // this card as mutually exclusive.
        if (featureVisibilityChecker.isFeatureVisible("ris-mystar-new-home-warnings")) {
            MyStarLogger.v("Hiding item as home warnings is enabled and they are mutually exclusive", TAG)
            showItem(false)
            return
        }

        if (!featureVisibilityChecker.isShortcutItemVisible(status, ShortcutType.REMOTE_SOFTWARE_UPDATE)) {
            showItem(false)
            return
        }

        // Looks up updates by finOrVin, filters them for ValidityTime.HOME, and keeps only the
        // first entry. An empty list gives null.
        val availableUpdateStatus = remoteSoftwareUpdateRepository.getRemoteSoftwareUpdateInformation(
            status.finOrVin
        ).getFilteredUpdateList(
            ValidityTime.HOME
        ).firstOrNull()

        // Only a PENDING status produces card content. If the first entry has any other status,
        // the state becomes null and the card is removed.
        softwareUpdateCardViewState.value =
            if (availableUpdateStatus != null && VehicleSoftwareUpdateStatus.PENDING == availableUpdateStatus.status) {
                RemoteSoftwareUpdateCardViewState(
                    softwareName = availableUpdateStatus.title,
                    softwareDescription = availableUpdateStatus.description
                )
            } else {
                null
            }

        // Visibility follows whether card content was just set.
        showItem(softwareUpdateCardViewState.value != null)
    }

    /**
     * The key is not inspected, so a change to any registered key triggers a full re-evaluation.
     */
    override fun onFeatureChanged(key: String) {
        updateVisibility()
    }

}
