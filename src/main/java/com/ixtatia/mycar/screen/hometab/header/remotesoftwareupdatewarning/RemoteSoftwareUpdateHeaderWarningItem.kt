/*
 * Decides whether the home header shows a remote software update warning for the selected vehicle,
 * and with which text. updateVisibility does the work and runs again when the initialization or
 * car status flows emit, when a vehicle status update arrives, or when a feature toggle changes.
 * Each run either sets the item state and calls showEvent, or calls removeEvent.
 * connectLifecycleOwner must run first, because it registers the toggle key and starts collecting
 * the flows. Dismissing stores a timestamp for the vehicle and a preference flag, which keep the
 * item hidden until the repository reports new updates.
 */
package com.ixtatia.mycar.screen.hometab.header.remotesoftwareupdatewarning

import android.content.Context
import androidx.annotation.VisibleForTesting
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
import com.ixtatia.mycar.screen.hometab.header.TopWarningViewBinder
import com.ixtatia.mycar.screen.hometab.header.shortcuts.ShortcutType
import com.ixtatia.mycar.screen.hometab.shared.BaseHomeItem
import com.ixtatia.mycar.screen.hometab.shared.HomeItemType
import com.ixtatia.mycar.screen.hometab.shared.TopItem
import com.ixtatia.mycar.screen.hometab.shared.TopItemState
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.command.SingleLiveEvent
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model.VehicleSoftwareUpdateStatus
import com.ixtatia.ris.enterprise.shared.utils.AppPreferences
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import java.util.Date
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import mercedesbenz.feature.common.featuretoggling.domain.OnFeatureChangedListener

/**
 * Both the show and remove callbacks are always invoked with this instance itself.
 */
class RemoteSoftwareUpdateHeaderWarningItem(
    private val myCarProvider: MyCarProvider,
    private val remoteSoftwareUpdateRepository: RemoteSoftwareUpdateRepository,
    private val appPreferences: AppPreferences,
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val commandQueue: SingleLiveEvent<Command>,
    private val showEvent: (BaseHomeItem) -> Unit,
    private val removeEvent: (BaseHomeItem) -> Unit,
    val carStatusManager: CarStatusManager,
    private val initializationStatusService: InitializationStatusService
) : BaseHomeItem(),
    TopItem,
    OnFeatureChangedListener {

    /**
     * Represents remote software update item state data
     */
    val remoteSoftwareUpdateItemState = MutableLiveData<TopItemState>()
    /**
     * Returns the same LiveData object as remoteSoftwareUpdateItemState, so values written in
     * updateVisibility reach observers of either property.
     */
    override val itemState: MutableLiveData<TopItemState>
        get() = remoteSoftwareUpdateItemState

    override val type: HomeItemType = HomeItemType.REMOTE_SOFTWARE_HEADER_WARNING

    override fun getLayoutRes(): Int
        = R.layout.item_home_header_service_warning

    /**
     * The same key string is checked by name in updateVisibility. Registering it lets a change to
     * that toggle trigger onFeatureChanged, which recomputes visibility.
     */
    private val featureToggleKeys = arrayOf("ris-mystar-new-home-warnings")

    override fun createViewBinder(): TopWarningViewBinder = TopWarningViewBinder()

    override fun onItemClosed() {
        dismiss()
    }

    override fun onItemClicked(context: Context) {
        commandQueue.send(Command.Navigation.LeafPage.RemoteSoftwareUpdate())
    }

    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        updateVisibility(status)
    }

    override fun connectLifecycleOwner(owner: LifecycleOwner) {
        super.connectLifecycleOwner(owner)
        registerForFeatureKeys(*featureToggleKeys)
        // combine emits only after both flows have emitted once. The lambda ignores the emitted
        // values and rereads carStatusFlow.value, so updateVisibility sees the current car status.
        // Collection ends when the owner's lifecycle scope is cancelled.
        combine(
            initializationStatusService.initializationStatusFlow,
            carStatusManager.carStatusFlow
        ) { _ ->
            val status = carStatusManager.carStatusFlow.value?.vehicleStatus?.vehicleStatus
            updateVisibility(status)
        }.launchIn(owner.lifecycleScope)
    }

    override fun onHomeDestroyed(owner: LifecycleOwner) {
        super.onHomeDestroyed(owner)
        unregisterForFeatureKeys(*featureToggleKeys)
    }

    private fun dismiss() {
        // When no vehicle is selected, nothing is saved and the item stays as it is.
        myCarProvider.selectedFinOrVin?.let { selectedFinOrVin ->
            remoteSoftwareUpdateRepository.saveDismissUpdateTime(
                selectedFinOrVin,
                Date().time
            )
            // This flag takes no vehicle argument, unlike the saved dismiss time, which is stored
            // per FIN or VIN.
            appPreferences.setSoftwareUpdateItemTopDismissed(true)
            showItem(false)
        }
    }

    fun showItem(isVisible: Boolean) {
        if (isVisible) {
            showEvent.invoke(this)
        } else {
            removeEvent.invoke(this)
        }
    }

    @VisibleForTesting
    internal fun updateVisibility(vehicleStatus: VehicleStatus?) {
        // The checks run in a fixed order: initialization, then car status, then the home-warnings
        // toggle, then shortcut visibility, and only then the update data. The first failing check
        // hides the item and returns, so later repository calls are skipped.
        if (initializationStatusService.initializationStatusFlow.value.isFullyInitialized.not()) {
            MyStarLogger.v(
                "Hiding item as initialization is not fully completed",
                tag = TAG
            )
            removeEvent.invoke(this)
            return
        }

        vehicleStatus ?: run {
            MyStarLogger.v(
                "Hiding item as car status is not available",
                tag = TAG
            )
            removeEvent.invoke(this)
            return
        }

        // When the new home warnings toggle is visible, this item is always hidden, because the
        // two are mutually exclusive.
        if (featureVisibilityChecker.isFeatureVisible("ris-mystar-new-home-warnings")) {
            MyStarLogger.v(
                "Hiding item as home warnings is enabled and they are mutually exclusive",
                tag = TAG
            )
            removeEvent.invoke(this)
            return
        }

        if (featureVisibilityChecker.isShortcutItemVisible(
                vehicleStatus,
                ShortcutType.REMOTE_SOFTWARE_UPDATE
            ).not()
        ) {
            showItem(false)
            return
        }

        // Only the first entry of the list filtered with ValidityTime.HOME is used. When the list
        // is empty, remoteSoftwareUpdate is null and the item is hidden by the outer elvis branch.
        val remoteSoftwareUpdate = remoteSoftwareUpdateRepository
            .getRemoteSoftwareUpdateInformation(vehicleStatus.finOrVin)
            .getFilteredUpdateList(ValidityTime.HOME)
            .firstOrNull()

        remoteSoftwareUpdate?.let { remoteSoftwareUpdateInformationDomain ->
            val hasNewUpdates = remoteSoftwareUpdateRepository
                .hasNewUpdates(vehicleStatus.finOrVin, remoteSoftwareUpdateInformationDomain)

            // New updates clear an earlier dismissal, so the warning can appear again even though
            // the user closed it.
            if (hasNewUpdates) {
                appPreferences.setSoftwareUpdateItemTopDismissed(false)
            }

            // Only SUCCESSFUL and PENDING produce text, and both use an empty title resource. Any
            // other status writes null to the state, which leads to the item being hidden below.
            remoteSoftwareUpdateItemState.value =
                when (remoteSoftwareUpdateInformationDomain.status) {
                    VehicleSoftwareUpdateStatus.SUCCESSFUL ->
                        TopItemState(
                            R.string.empty_string,
                            R.string.mystar_home_top_vehicle_software_update_updates_installed
                        )
                    VehicleSoftwareUpdateStatus.PENDING ->
                        TopItemState(
                            R.string.empty_string,
                            R.string.mystar_home_top_vehicle_software_update_new_updates_available
                        )
                    else -> null
                }

            remoteSoftwareUpdateItemState.value?.let {
                // For example, if the item was dismissed and hasNewUpdates is false, the
                // expression is false || false and the item is hidden. If hasNewUpdates is true,
                // the flag was already reset above and the item is shown. The state value stays
                // set even when the item is hidden.
                showItem(!appPreferences.isSoftwareUpdateItemTopDismissed() || hasNewUpdates)
            } ?: showItem(false)
        } ?: showItem(false)
    }

    /**
     * Whichever key changed, the full visibility check runs again using the latest car status held
     * by carStatusManager.
     */
    override fun onFeatureChanged(key: String) {
        val status = carStatusManager.carStatusFlow.value?.vehicleStatus?.vehicleStatus
        updateVisibility(status)
    }

    companion object {
        private const val TAG = "RemoteSoftwareUpdateHeaderWarningItem"
    }
}
