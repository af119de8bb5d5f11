/*
 * Decides whether the home card offering stolen vehicle help, when no theft case is open, is added
 * to or removed from the home screen, by passing itself to the showEvent or removeEvent callback.
 * Three triggers all funnel into updateVisibility: each emission of the initialization status
 * flow, each vehicle status update, and each change to a registered feature toggle.
 * connectLifecycleOwner must run first, because it registers the toggle listener and starts the
 * flow collection. onHomeDestroyed unregisters the toggles, and the flow collection ends with the
 * owner's lifecycle scope.
 */
package com.ixtatia.mycar.screen.hometab.items.stolenvehiclehelp

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.R
import com.ixtatia.mycar.carstatus.domain.vehicleinfo.VehicleInfoManager
import com.ixtatia.mycar.core.contract.featureflags.registerForFeatureKeys
import com.ixtatia.mycar.core.contract.featureflags.unregisterForFeatureKeys
import com.ixtatia.mycar.core.contract.initialisation.InitializationStatusService
import com.ixtatia.mycar.data.StolenVehicleHelpRepository
import com.ixtatia.mycar.screen.hometab.shared.BaseHomeItem
import com.ixtatia.mycar.screen.hometab.shared.HomeItemType
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.business.Status
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.business.SvhVisibility
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.business.toFeatureVisibility
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.command.SingleLiveEvent
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import mercedesbenz.feature.common.featuretoggling.domain.OnFeatureChangedListener

class StolenVehicleHelpNoCaseItem(
    private val commandQueue: SingleLiveEvent<Command>,
    private val stolenVehicleHelpRepository: StolenVehicleHelpRepository,
    private val stolenVehicleHelpFeatureVisibility: StolenVehicleHelpFeatureVisibility,
    private val showEvent: (item: BaseHomeItem) -> Unit,
    private val removeEvent: (item: BaseHomeItem) -> Unit,
    private val vehicleInfoManager: VehicleInfoManager,
    private val initializationStatusService: InitializationStatusService,
) : BaseHomeItem(), OnFeatureChangedListener {
    /**
     * The same array is used to register and to unregister, so both calls cover the same keys.
     */
    private val featureToggleKeys = arrayOf("ris-mystar-stolen-vehicle-tracker")

    override val type = HomeItemType.STOLEN_VEHICLE_HELP_NO_CASE

    override fun getLayoutRes() = R.layout.item_home_stolen_vehicle_help

    override fun createViewBinder() =
        StolenVehicleHelpNoCaseItemViewBinder(
            StolenVehicleHelpBindHelper(commandQueue)
        )

    /**
     * This starts as NO_CASE and is never changed in this class; the view binder observes it to
     * choose the card's texts and image.
     */
    val viewState = MutableLiveData(StolenVehicleStatus.NO_CASE)

    override fun connectLifecycleOwner(lifecycleOwner: LifecycleOwner) {
        super.connectLifecycleOwner(lifecycleOwner)
        registerForFeatureKeys(this, *featureToggleKeys)
        // The collection runs in the owner's lifecycleScope, so it stops when that lifecycle is
        // destroyed. Each emission recomputes visibility using the VIN taken from
        // vehicleInfoManager.
        initializationStatusService.initializationStatusFlow
            .onEach { updateVisibility() }
            .launchIn(lifecycleOwner.lifecycleScope)
    }

    override fun onHomeDestroyed(owner: LifecycleOwner) {
        super.onHomeDestroyed(owner)
        unregisterForFeatureKeys(this, *featureToggleKeys)
    }

    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        // This uses the VIN carried by the status update instead of the one held by
        // vehicleInfoManager.
        updateVisibility(vehicleVin = status.finOrVin)
    }

    @Suppress("ComplexMethod", "ReturnCount")
    fun updateVisibility(vehicleVin: String? = vehicleInfoManager.vehicleInfoFlow.value?.finOrVin) {
        if (vehicleVin == null) {
            MyStarLogger.v("Hiding StolenVehicleHelpNoCaseItem because finOrVin is null", TAG)
            showItem(false)
            return
        }

        // This calls removeEvent directly, which has the same effect as showItem(false).
        if (!initializationStatusService.initializationStatusFlow.value.isFullyInitialized()) {
            MyStarLogger.v("Hiding item as initialization is not fully completed", TAG)
            removeEvent(this)
            return
        }

        if (!stolenVehicleHelpFeatureVisibility.isVisible(vehicleVin)) {
            showItem(false)
            return
        }

        val licenseInfo = stolenVehicleHelpRepository.getCachedLicenseInfo(vehicleVin)
        // Only the VISIBLE_WAITING_PERIOD mapping of the license info counts as the waiting
        // period.
        val isInWaitingPeriod = licenseInfo.toFeatureVisibility() == SvhVisibility.VISIBLE_WAITING_PERIOD

        val theftCase = stolenVehicleHelpRepository.getCachedTheftCase(vehicleVin)
        // Any other status, such as an ongoing case, hides this card.
        when (theftCase?.status) {
            // No open case, so show the "No Case" card unless in the waiting period
            null,
            Status.THEFT_CANCELLED,
            Status.THEFT_CLOSED -> {
                showItem(!isInWaitingPeriod)
            }

            else -> {
                showItem(false)
            }
        }
    }

    /**
     * This is called on every recompute even when visibility has not changed, so either callback
     * can receive repeated calls for the same item.
     */
    private fun showItem(isVisible: Boolean) {
        when (isVisible) {
            true -> showEvent(this)
            false -> removeEvent(this)
        }
    }

    /**
     * The key is ignored: a change to any registered key triggers a full recompute.
     */
    override fun onFeatureChanged(key: String) {
        updateVisibility()
    }

    companion object {
        private const val TAG = "StolenVehicleHelpNoCaseItem"
    }
}
