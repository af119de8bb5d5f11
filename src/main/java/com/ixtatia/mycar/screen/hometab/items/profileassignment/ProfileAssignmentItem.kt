/*
 * Home tab card that prompts the user to connect a profile to the selected vehicle. When a
 * lifecycle owner connects, the card registers for its feature key and collects the initialization
 * and feature flag flows, and each change re-runs updateVisibility. That method asks
 * ProfileAssignmentHomeCardVisibility first, then checks in a coroutine whether the vehicle is
 * already connected to a profile. It reports the card through the showEvent or removeEvent
 * callbacks. Profile wizard results and a repository flag read on vehicle status updates feed the
 * same callbacks.
 */
package com.ixtatia.mycar.screen.hometab.items.profileassignment

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.R
import com.ixtatia.mycar.core.contract.featureflags.ActiveFeatureFlagsManager
import com.ixtatia.mycar.core.contract.featureflags.registerForFeatureKeys
import com.ixtatia.mycar.core.contract.featureflags.unregisterForFeatureKeys
import com.ixtatia.mycar.core.contract.initialisation.InitializationStatusService
import com.ixtatia.mycar.screen.hometab.shared.BaseHomeItem
import com.ixtatia.mycar.screen.hometab.shared.HomeItemType
import com.ixtatia.mycar.screen.leafpage.paw.PawActionListener
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.command.SingleLiveEvent
import com.ixtatia.mycar.screen.shared.persistance.CarExtraDataRepository
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import mercedesbenz.feature.common.featuretoggling.domain.OnFeatureChangedListener

class ProfileAssignmentItem(
    private val myCarProvider: MyCarProvider,
    private val commandQueue: SingleLiveEvent<Command>, private val carExtraDataRepository: CarExtraDataRepository,
    private val showEvent: (BaseHomeItem) -> Unit,
    private val removeEvent: (BaseHomeItem) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val initializationStatusService: InitializationStatusService,
    private val profileAssignmentHomeCardVisibility: ProfileAssignmentHomeCardVisibility,
    private val activeFeatureFlagsManager: ActiveFeatureFlagsManager
) : BaseHomeItem(), PawActionListener, OnFeatureChangedListener {
    override val type = HomeItemType.PROFILE_ASSIGNMENT

    override fun getLayoutRes() = R.layout.item_home_profile_assignment_alert

    override fun createViewBinder() = ProfileAssignmentViewBinder(commandQueue)

    /**
     * This is the same key that ProfileAssignmentHomeCardVisibility checks, so toggling it
     * re-evaluates the card through onFeatureChanged.
     */
    private val featureToggleKeys = arrayOf("ris-mystar-rcp-paw-card")

    override fun connectLifecycleOwner(owner: LifecycleOwner) {
        super.connectLifecycleOwner(owner)
        registerForFeatureKeys(this, *featureToggleKeys)

        // Collection is bound to the owner's lifecycleScope and ends with it, and every emission
        // re-runs the full visibility check.
        initializationStatusService.initializationStatusFlow
            .onEach { updateVisibility() }
            .launchIn(owner.lifecycleScope)

        activeFeatureFlagsManager.activeFeatureFlagsFlow
            .onEach { updateVisibility() }
            .launchIn(owner.lifecycleScope)
    }

    override fun onHomeDestroyed(owner: LifecycleOwner) {
        super.onHomeDestroyed(owner)
        // Undoes the key registration made in connectLifecycleOwner.
        unregisterForFeatureKeys(this, *featureToggleKeys)
    }

    override fun onVehicleChanged() {
        // no-op
    }

    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        // The stored flag is cleared before re-checking, so only the first status update after the
        // flag was set triggers a re-evaluation.
        if (carExtraDataRepository.getUpdateProfileAssignmentAlertItem()) {
            carExtraDataRepository.setUpdateProfileAssignmentHomeAlertItem(false)
            updateVisibility()
        }
    }

    fun updateVisibility() {
        if (profileAssignmentHomeCardVisibility.shouldShow()) {
            // With no selected car or a null finOrVin, no event is sent and the card keeps its
            // current state.
            myCarProvider.selectedCar?.finOrVin?.let { vin ->
                coroutineScope.launch {
                    when (val result = myCarProvider.isVehicleConnectedToProfile(vin)) {
                        is MBResult.Success -> {
                            // A vehicle already connected to a profile (true) hides the card, and
                            // false shows it.
                            showItem(!result.data)
                        }

                        is MBResult.Error -> {
                            // Errors hide the card.
                            showItem(false)
                        }
                    }
                }
            }
        } else {
            removeEvent(this)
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
     * Wizard callbacks from PawActionListener set the card directly without re-running the checks.
     */
    override fun onProfileNotConnected() {
        showItem(true)
    }

    override fun onProfileConnected() {
        showItem(false)
    }

    override fun onFeatureChanged(key: String) {
        updateVisibility()
    }
}
