/*
 * Decides whether this home-screen card is shown or removed by combining the provider's
 * dataAvailable LiveData with the app's initialization status. connectLifecycleOwner must run
 * first: it registers for feature-key changes, observes dataAvailable and collects
 * initializationStatusFlow in the owner's lifecycleScope. All three routes end in
 * updateVisibility, which calls showEvent or removeEvent. Each vehicle status update launches the
 * provider's initData in the injected coroutineScope, and onHomeDestroyed unregisters the feature
 * keys.
 */
package com.ixtatia.mycar.screen.hometab.items.mmealert

import androidx.annotation.LayoutRes
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.R
import com.ixtatia.mycar.core.contract.featureflags.registerForFeatureKeys
import com.ixtatia.mycar.core.contract.featureflags.unregisterForFeatureKeys
import com.ixtatia.mycar.core.contract.initialisation.InitializationStatusService
import com.ixtatia.mycar.screen.hometab.provider.MmeAlertProvider
import com.ixtatia.mycar.screen.hometab.shared.BaseHomeItem
import com.ixtatia.mycar.screen.hometab.shared.HomeItemType
import com.ixtatia.mycar.shared.helper.DeepLinkProvider
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import mercedesbenz.feature.common.featuretoggling.domain.OnFeatureChangedListener

/**
 * The class is responsible to hold the logic for [MmeAlertViewBinder].
 */
internal class MmeAlertItem(
    private val initializationStatusService: InitializationStatusService,
    val mmeAlertItemRepository: MmeAlertProvider,
    private val deepLinkProvider: DeepLinkProvider,
    private val showEvent: (BaseHomeItem) -> Unit,
    private val removeEvent: (BaseHomeItem) -> Unit,
    private val coroutineScope: CoroutineScope
) : BaseHomeItem(), OnFeatureChangedListener {

    companion object {
        private const val TAG = "MmeAlertItem"
    }

    /**
     * The same keys are spread into both registerForFeatureKeys and unregisterForFeatureKeys, so a
     * change to any of them reaches onFeatureChanged while the home screen is alive.
     */
    private val featureToggleKeys = arrayOf(
        "ris-mycar-app-switcher"
    )

    override val type: HomeItemType = HomeItemType.MME_ALERT

    override fun createViewBinder(): MmeAlertViewBinder {
        return MmeAlertViewBinder(deepLinkProvider)
    }

    override fun connectLifecycleOwner(owner: LifecycleOwner) {
        registerForFeatureKeys(this, *featureToggleKeys)
        // Passes the emitted value straight through instead of re-reading it. The observer is
        // bound to owner, so it stops once that owner is destroyed.
        mmeAlertItemRepository.dataAvailable.observe(owner) { isDataAvailable ->
            updateVisibility(isDataAvailable)
        }

        // Initialization changes use the default argument, so the latest dataAvailable value is
        // re-read. Collection ends when the owner's lifecycleScope is cancelled.
        initializationStatusService.initializationStatusFlow
            .onEach {
                updateVisibility()
            }.launchIn(owner.lifecycleScope)
    }

    /**
     * A null dataAvailable (nothing posted yet) counts as false, so the card stays hidden until
     * the provider posts true.
     */
    private fun updateVisibility(isVisible: Boolean = mmeAlertItemRepository.dataAvailable.value == true) {
        // The initialization gate overrides the data flag. For example, dataAvailable true but not
        // fully initialized still calls removeEvent.
        if (!initializationStatusService.initializationStatusFlow.value.isFullyInitialized) {
            MyStarLogger.v("Hiding item as initialization is not fully completed", TAG)
            removeEvent(this)
            return
        }
        if (isVisible) {
            showEvent(this)
        } else {
            removeEvent(this)
        }
    }

    override fun onHomeDestroyed(owner: LifecycleOwner) {
        super.onHomeDestroyed(owner)
        unregisterForFeatureKeys(this, *featureToggleKeys)
    }

    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        // The launch runs in the injected scope rather than the owner's lifecycle, and every
        // status update starts a new initData call.
        coroutineScope.launch {
            mmeAlertItemRepository.initData()
        }
    }

    override fun onFeatureChanged(key: String) {
        // The key is ignored; any watched flag change re-evaluates visibility from current state.
        updateVisibility()
    }

    @LayoutRes
    override fun getLayoutRes() = R.layout.item_home_app_info_card
}
