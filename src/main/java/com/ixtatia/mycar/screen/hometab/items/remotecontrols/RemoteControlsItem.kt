/*
 * A home-tab card listing the user's remote controls, which adds or removes itself from the home
 * list through the `showEvent` and `removeEvent` callbacks. In `connectLifecycleOwner`, the
 * view-service state flow feeds `viewState`, initialization changes re-run `toggleVisibility`, and
 * navigation commands are forwarded to the home context's queue. Vehicle status updates,
 * feature-toggle changes and refreshes also re-run `toggleVisibility`. Feature-key registration
 * happens in `connectLifecycleOwner` and is undone in `onHomeDestroyed`, so the two calls belong
 * together.
 */
package com.ixtatia.mycar.screen.hometab.items.remotecontrols

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.R
import com.ixtatia.mycar.core.contract.featureflags.registerForFeatureKeys
import com.ixtatia.mycar.core.contract.featureflags.unregisterForFeatureKeys
import com.ixtatia.mycar.core.contract.initialisation.InitializationStatusService
import com.ixtatia.mycar.screen.hometab.items.remotecontrols.tracking.RemoteControlsEvent
import com.ixtatia.mycar.screen.hometab.shared.BaseHomeItem
import com.ixtatia.mycar.screen.hometab.shared.HomeItemContext
import com.ixtatia.mycar.screen.hometab.shared.HomeItemType
import com.ixtatia.mycar.screen.hometab.tracking.HomeImpressionEventTracking
import com.ixtatia.mycar.screen.leafpage.remotecontrol.RemoteControlsService
import com.ixtatia.mycar.screen.leafpage.remotecontrol.adapter.items.RemoteControlPlaceholderItem
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.HomeRemoteControlsViewState
import com.ixtatia.mycar.screen.leafpage.remotecontrol.service.HomeRemoteControlsViewService
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.recyclerview.BaseRecyclerItem
import com.ixtatia.mycar.screen.shared.recyclerview.IRecyclerItemClickListener
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import mercedesbenz.feature.common.featuretoggling.domain.OnFeatureChangedListener

class RemoteControlsItem(
    private val remoteControlsViewService: HomeRemoteControlsViewService,
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val showEvent: (BaseHomeItem) -> Unit,
    private val removeEvent: (BaseHomeItem) -> Unit,
    private val initializationStatusService: InitializationStatusService,
    private val homeItemContext: HomeItemContext,
    private val homeImpressionEventTracking: HomeImpressionEventTracking,
    private val remoteControlsService: RemoteControlsService
) : BaseHomeItem(), OnFeatureChangedListener {

    override val type = HomeItemType.REMOTE_CONTROLS
    /**
     * Holds the latest non-null state for the view binder to observe; while it is still null,
     * `isRemoteControlsVisible` returns false and the card stays hidden.
     */
    val viewState = MutableLiveData<HomeRemoteControlsViewState>()
    private val featureToggleKeys = arrayOf(
        REMOTE_CONTROLS_FEATURE_TOGGLE_KEY
    )

    companion object {
        private const val TAG = "RemoteControlsItem"
        private const val REMOTE_CONTROLS_FEATURE_TOGGLE_KEY =
            "ris-mystar-remote-controls-home-card"
    }

    /**
     * A click on the placeholder item sends the same `RemoteControls(false)` command as the
     * Customize text, into the queue that `connectLifecycleOwner` forwards to the home context.
     */
    override fun createViewBinder() = RemoteControlsViewBinder(
        remoteControlsViewService.navigationCommandQueue,
        object : IRecyclerItemClickListener {
            override fun onClick(item: BaseRecyclerItem) {
                // Only placeholder clicks react here; clicks on any other item are ignored by this
                // listener.
                if (item is RemoteControlPlaceholderItem) {
                    RemoteControlsEvent.RemoteControlsCustomizeEvent.trackEvent()
                    remoteControlsViewService.navigationCommandQueue.send(
                        Command.Navigation.LeafPage.RemoteControls(false)
                    )
                }
            }
        }
    )

    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        toggleVisibility()
    }

    override fun onFeatureChanged(key: String) {
        toggleVisibility()
    }

    override fun onHomeDestroyed(owner: LifecycleOwner) {
        super.onHomeDestroyed(owner)
        // Pairs with the registration in `connectLifecycleOwner`; without it, `onFeatureChanged`
        // could keep firing on this item after the home screen is gone.
        unregisterForFeatureKeys(this, *featureToggleKeys)
    }

    override fun onHomeItemRefresh() {
        toggleVisibility()
    }

    override fun connectLifecycleOwner(owner: LifecycleOwner) {
        registerForFeatureKeys(this, *featureToggleKeys)
        remoteControlsViewService.homeRemoteControlsViewState
            .onEach {
                // Null emissions are skipped, so `viewState` keeps the last non-null state instead
                // of being reset.
                it?.let { viewState.value = it }
            }
            .launchIn(owner.lifecycleScope)
        initializationStatusService.initializationStatusFlow
            .onEach {
                toggleVisibility()
            }
            .launchIn(owner.lifecycleScope)
        // Each command is posted to the home context's queue and then this queue is cleared.
        remoteControlsViewService.navigationCommandQueue.observe(
            owner,
            {
                homeItemContext.commandQueue.postValue(it)
                remoteControlsViewService.navigationCommandQueue.clear()
            }
        )
    }

    override fun getLayoutRes(): Int = R.layout.item_home_remote_controls

    private fun toggleVisibility() {
        // The initialization check comes first: until initialization is complete, the card is
        // removed without reporting any impression.
        if (!initializationStatusService.initializationStatusFlow.value.isFullyInitialized()) {
            MyStarLogger.v(
                "Hiding item as initialization is not fully completed",
                TAG
            )
            removeEvent(this)
            return
        }

        if (!isRemoteControlsVisible()) {
            removeEvent(this)
            // Hidden cards report a null impression, while shown cards report the current favorite
            // remote controls.
            homeImpressionEventTracking.onRemoteControls(null)
        } else {
            showEvent(this)
            homeImpressionEventTracking.onRemoteControls(remoteControlsService.getFavoriteRemoteControls())
        }
    }

    private fun isRemoteControlsVisible(): Boolean {
        if (viewState.value == null) {
            return false
        }
        // Both the toggle and a non-empty controls list are required: with the toggle on and zero
        // controls, `isNullOrEmpty` is true, its `not` is false, and the card hides; a null chain
        // falls back to false.
        return featureVisibilityChecker.isFeatureVisible(REMOTE_CONTROLS_FEATURE_TOGGLE_KEY) &&
                viewState.value?.controls?.isNullOrEmpty()?.not() ?: false
    }

}
