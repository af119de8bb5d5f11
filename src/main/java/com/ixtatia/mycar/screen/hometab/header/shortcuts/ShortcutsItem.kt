/*
 * Home screen item that is shown only while initialization is complete, a car status is available
 * and the home range toggle is off. After connectLifecycleOwner, car status emissions rebuild the
 * shortcuts through ShortcutsProvider and then recheck visibility, initialization emissions only
 * recheck visibility, and toggle changes either recheck visibility or rebuild. Visibility is
 * reported through showEvent and removeEvent, not kept in a field; onHomeDestroyed undoes the
 * toggle registration.
 */
package com.ixtatia.mycar.screen.hometab.header.shortcuts

import androidx.annotation.LayoutRes
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.ixtatia.mycar.R
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatusManager
import com.ixtatia.mycar.carstatus.domain.carstatus.getLegacyVehicleStatus
import com.ixtatia.mycar.core.contract.featureflags.registerForFeatureKeys
import com.ixtatia.mycar.core.contract.featureflags.unregisterForFeatureKeys
import com.ixtatia.mycar.core.contract.initialisation.InitializationStatusService
import com.ixtatia.mycar.screen.hometab.provider.ShortcutsProvider
import com.ixtatia.mycar.screen.hometab.shared.BaseHomeItem
import com.ixtatia.mycar.screen.hometab.shared.HomeItemType
import com.ixtatia.mycar.screen.hometab.shared.LeafPageOpener
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.command.SingleLiveEvent
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import mercedesbenz.feature.common.featuretoggling.domain.OnFeatureChangedListener

class ShortcutsItem(
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    val carStatusManager: CarStatusManager,
    val shortcutsProvider: ShortcutsProvider,
    private val viewMapper: ShortcutsViewMapper,
    private val commandQueue: SingleLiveEvent<Command>,
    private val leafPageOpener: LeafPageOpener,
    private val showEvent: (BaseHomeItem) -> Unit,
    private val removeEvent: (BaseHomeItem) -> Unit,
    private val initializationStatusService: InitializationStatusService
) : BaseHomeItem(),
    OnFeatureChangedListener {

    companion object {
        private const val TAG = "ShortcutsItem"
    }

    /**
     * The provider's keys plus the home range toggle, whose literal is repeated in reloadShortcuts
     * and updateVisibility and must match in all three places. The same array goes to register and
     * unregister.
     */
    private val featureToggleKeys = ShortcutsProvider.FEATURE_KEYS + arrayOf("ris-mystar-new-home-range")

    override fun connectLifecycleOwner(owner: LifecycleOwner) {
        registerForFeatureKeys(this, *featureToggleKeys)
        carStatusManager.carStatusFlow.onEach { carStatus ->
            carStatus?.run {
                shortcutsProvider.getShortcuts(vehicleStatus.vehicleStatus, viewMapper)
            }
            updateVisibility()
        }.launchIn(owner.lifecycleScope)

        // These emissions only recheck visibility and never rebuild the shortcuts.
        initializationStatusService.initializationStatusFlow.onEach {
            updateVisibility()
        }.launchIn(owner.lifecycleScope)
    }

    override fun onHomeDestroyed(owner: LifecycleOwner) {
        shortcutsProvider.clearShortcuts()
        unregisterForFeatureKeys(this, *featureToggleKeys)
    }

    override val type: HomeItemType = HomeItemType.SHORT_CUTS

    @LayoutRes
    override fun getLayoutRes() = R.layout.item_home_header_short_cuts

    override fun createViewBinder(): ShortcutsViewBinder = ShortcutsViewBinder(commandQueue, viewMapper, leafPageOpener)

    override fun onFeatureChanged(key: String) {
        reloadShortcuts(key)
    }

    /**
     * The home range toggle only changes whether the item is shown; any other key, or a call with
     * no key, rebuilds from the legacy status without touching visibility, and does nothing when
     * no legacy status is available.
     */
    fun reloadShortcuts(key: String? = null) {
        if (key == "ris-mystar-new-home-range")
            updateVisibility()
        else {
            val legacyStatus = getLegacyVehicleStatus(carStatusManager)
            legacyStatus?.run {
                shortcutsProvider.getShortcuts(legacyStatus, viewMapper)
            }
        }
    }

    /**
     * Checks run in order and the first failing one hides the item: with initialization complete,
     * the toggle on and a status present, the toggle check still removes it. showEvent fires only
     * when all three pass, and either callback can repeat on each trigger.
     */
    private fun updateVisibility() {
        if (initializationStatusService.initializationStatusFlow.value.isFullyInitialized().not()) {
            MyStarLogger.v("Hiding item as initialization is not fully completed", TAG)
            removeEvent(this)
        } else if (featureVisibilityChecker.isFeatureVisible("ris-mystar-new-home-range")) {
            MyStarLogger.v(
                "Hiding item as home range feature toggle is enabled and they are " +
                    "mutually exclusive",
                TAG
            )
            removeEvent(this)
        } else if (carStatusManager.carStatusFlow.value == null) {
            MyStarLogger.v("Hiding item as car status is not available ", TAG)
            removeEvent(this)
        } else {
            MyStarLogger.v("Showing item as all requirements were met ", TAG)
            showEvent(this)
        }
    }
}
