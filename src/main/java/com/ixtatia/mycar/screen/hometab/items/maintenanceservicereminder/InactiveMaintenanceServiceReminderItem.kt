/*
 * Decides whether the maintenance-service enrollment card appears on the home tab by calling
 * showEvent or removeEvent with itself. The decision is recomputed on every initialization status
 * emission, every vehicle status update and every change to a registered feature key.
 * connectLifecycleOwner registers the feature listener and starts collecting initialization status
 * in the owner's lifecycleScope, and onHomeDestroyed unregisters the same keys. Taps on the card
 * are handled by the view binder created here.
 */
package com.ixtatia.mycar.screen.hometab.items.maintenanceservicereminder

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.R
import com.ixtatia.mycar.aftersales.AftersalesInfoProvider
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.maintenance.common.ServiceStatus
import com.ixtatia.mycar.aftersales.data.domain.utils.services.AftersalesServiceIds
import com.ixtatia.mycar.core.contract.featureflags.registerForFeatureKeys
import com.ixtatia.mycar.core.contract.featureflags.unregisterForFeatureKeys
import com.ixtatia.mycar.core.contract.initialisation.InitializationStatusService
import com.ixtatia.mycar.screen.hometab.items.maintenanceservicereminder.tracking.InactiveMaintenanceServiceReminderTracker
import com.ixtatia.mycar.screen.hometab.shared.BaseHomeItem
import com.ixtatia.mycar.screen.hometab.shared.HomeItemType
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import mercedesbenz.feature.common.featuretoggling.domain.OnFeatureChangedListener

/**
 * Home item to enroll the customer to maintenance management service
 */
class InactiveMaintenanceServiceReminderItem(
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val aftersalesServiceIds: AftersalesServiceIds,
    private val aftersalesInfoProvider: AftersalesInfoProvider,
    private val tracker: InactiveMaintenanceServiceReminderTracker,
    private val showEvent: (BaseHomeItem) -> Unit,
    private val removeEvent: (BaseHomeItem) -> Unit,
    private val initializationStatusService: InitializationStatusService,
) : BaseHomeItem(), OnFeatureChangedListener {

    /**
     * The same array is used to register and unregister, so the listener is removed for exactly
     * the keys it was added for.
     */
    private val featureToggleKeys = arrayOf("ris-mystar-show-maintenance-management-service-card")

    override fun connectLifecycleOwner(owner: LifecycleOwner) {
        super.connectLifecycleOwner(owner)
        // The spread operator passes each array entry as a separate vararg key.
        registerForFeatureKeys(this, *featureToggleKeys)

        // Collection runs in the owner's lifecycleScope, so it stops when that scope is cancelled,
        // and each emission re-runs the visibility check.
        initializationStatusService.initializationStatusFlow
            .onEach {
                updateVisibility()
            }
            .launchIn(owner.lifecycleScope)
    }

    override fun onHomeDestroyed(owner: LifecycleOwner) {
        super.onHomeDestroyed(owner)
        unregisterForFeatureKeys(this, *featureToggleKeys)
    }

    override val type: HomeItemType = HomeItemType.AFTERSALES_INACTIVE_SERVICE_REMINDER_MAINTENANCE

    override fun getLayoutRes(): Int = R.layout.item_home_inactive_service_reminder_maintenance_card

    /**
     * The binder receives the same service ids and tracker that this item holds.
     */
    override fun createViewBinder(): InactiveMaintenanceServiceReminderViewBinder {
        return InactiveMaintenanceServiceReminderViewBinder(
            aftersalesServiceIds = aftersalesServiceIds,
            tracker = tracker
        )
    }

    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        updateVisibility()
    }

    private fun updateVisibility() {

        // This gate comes first. Until initialization is complete, the card is removed no matter
        // what the other checks would say.
        if (!initializationStatusService.initializationStatusFlow.value.isFullyInitialized()) {
            MyStarLogger.v("Hiding item as initialization is not fully completed", TAG)
            removeEvent(this@InactiveMaintenanceServiceReminderItem)
            return
        }

        // The three checks are joined with &&, which stops at the first false. For example, if the
        // feature is not visible, neither the next service nor the activation state is read.
        val isShow =  isInactiveServiceReminderItemAvailable()
                && hasMaintenanceService()
                && canActivateAnyMaintenanceService()

        if(isShow) {
            showEvent(this@InactiveMaintenanceServiceReminderItem)
        } else {
            removeEvent(this@InactiveMaintenanceServiceReminderItem)
        }
    }

    private fun isInactiveServiceReminderItemAvailable(): Boolean {
        return featureVisibilityChecker.isFeatureVisible("ris-mystar-show-maintenance-management-service-card")
    }

    /**
     * A null next service gives false. A service whose status is null counts as present, because
     * null is neither DISABLED nor UNKNOWN_DEFAULT_API.
     */
    private fun hasMaintenanceService(): Boolean = aftersalesInfoProvider.nextServiceFlow
        .value?.let {
            it.status?.value != ServiceStatus.DISABLED && it.status?.value != ServiceStatus.UNKNOWN_DEFAULT_API
        } ?: false

    /**
     * This is true only when no maintenance service is active yet and at least one can be
     * activated. If either is already active, the card is hidden.
     */
    private fun canActivateAnyMaintenanceService(): Boolean = !aftersalesServiceIds.isAnyMaintenanceServiceActivated()
            && aftersalesServiceIds.isAnyMaintenanceServicePossibleToActivate()

    /**
     * The key is ignored, so a change to any registered key triggers the same full re-evaluation.
     */
    override fun onFeatureChanged(key: String) {
        updateVisibility()
    }

    companion object {
        private const val TAG = "InactiveMaintenanceServiceReminderItem"
    }
}
