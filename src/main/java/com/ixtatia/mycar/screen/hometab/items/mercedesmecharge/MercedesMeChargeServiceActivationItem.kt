/*
 * Decides whether a service activation card appears on the home screen, and holds the vehicle
 * identifier the card's button uses. Three triggers all run update: initialization status
 * emissions, vehicle status updates and feature toggle changes. Update then calls either showEvent
 * or removeEvent. Toggle keys are registered when a lifecycle owner connects and unregistered when
 * the home is destroyed.
 */
package com.ixtatia.mycar.screen.hometab.items.mercedesmecharge

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.R
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatusManager
import com.ixtatia.mycar.core.contract.featureflags.registerForFeatureKeys
import com.ixtatia.mycar.core.contract.featureflags.unregisterForFeatureKeys
import com.ixtatia.mycar.core.contract.initialisation.InitializationStatusService
import com.ixtatia.mycar.screen.hometab.shared.BaseHomeItem
import com.ixtatia.mycar.screen.hometab.shared.HomeItemType
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model.CapabilityElectricVehicleType
import com.ixtatia.ris.enterprise.shared.utils.VehicleCapabilitiesProvider
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import mercedesbenz.feature.common.featuretoggling.domain.OnFeatureChangedListener

class MercedesMeChargeServiceActivationItem constructor(
    private val initializationStatusService: InitializationStatusService,
    private val myCarProvider: MyCarProvider,
    private val capabilities: VehicleCapabilitiesProvider,
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val showEvent: (BaseHomeItem) -> Unit,
    private val removeEvent: (BaseHomeItem) -> Unit,
    private val carStatusManager: CarStatusManager
) : BaseHomeItem(), OnFeatureChangedListener {

    override val type: HomeItemType
        get() = HomeItemType.MERCEDES_ME_CHARGE_CARD
    override fun getLayoutRes(): Int
        = R.layout.item_mercedes_me_charge_card_service_activation

    /**
     * Toggle keys whose changes reach onFeatureChanged. The first key is also the one update
     * checks for visibility.
     */
    private val featureToggleKeys = arrayOf("ris-mystar-show-missing-charge-activation-card")

    override fun createViewBinder() = MercedesMeChargeServiceActivationViewBinder()

    override fun connectLifecycleOwner(owner: LifecycleOwner) {
        super.connectLifecycleOwner(owner)
        registerForFeatureKeys(this, *featureToggleKeys)

        // Each initialization status emission reruns update. The collection runs in the owner's
        // lifecycleScope, so it stops when that scope is cancelled.
        initializationStatusService.initializationStatusFlow.onEach {
            update()
        }
            .launchIn(owner.lifecycleScope)
    }

    override fun onHomeDestroyed(owner: LifecycleOwner) {
        super.onHomeDestroyed(owner)
        // Matches the registration in connectLifecycleOwner, so toggle changes stop reaching this
        // item.
        unregisterForFeatureKeys(this, *featureToggleKeys)
    }

    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        update(status)
    }

    /**
     * The default argument is evaluated on every call. A call without an argument uses the latest
     * status held by carStatusManager, and a null anywhere in that chain hides the card.
     */
    private fun update(status: VehicleStatus? = carStatusManager.carStatusFlow.value?.vehicleStatus?.vehicleStatus) {
        // This check comes first, so the card stays hidden until initialization completes,
        // whatever the status or toggles.
        if (!initializationStatusService.initializationStatusFlow.value.isFullyInitialized) {
            MyStarLogger.v("Hiding item as initialization is not fully completed", TAG)
            removeEvent(this)
            return
        }
        if (status == null) {
            MyStarLogger.d("Hiding item as status is null", TAG)
            removeEvent(this)
            return
        }
        // All four conditions must hold. Example: toggle on, service 683 not visible, isOwner true
        // and BATTERY shows the card. A null selectedCar makes the owner test false, which hides
        // the card.
        if (featureVisibilityChecker.isFeatureVisible("ris-mystar-show-missing-charge-activation-card") &&
            !featureVisibilityChecker.isFeatureWithServiceVisible(683) &&
            myCarProvider.selectedCar?.isOwner == true &&
            capabilities.electricVehicleType == CapabilityElectricVehicleType.BATTERY
        ) {
            // postValue works from any thread. The binder reads this value only when the button is
            // clicked.
            finOrVin.postValue(status.finOrVin)
            showEvent(this)
        } else {
            removeEvent(this)
        }
    }

    override fun onFeatureChanged(key: String) {
        update()
    }

    /**
     * Starts with the provider's selected identifier. It is overwritten with status.finOrVin each
     * time the card is shown.
     */
    internal val finOrVin: MutableLiveData<String?> = MutableLiveData(myCarProvider.selectedFinOrVin)

    companion object {
        private const val TAG = "MercedesMeChargeServiceActivationItem"
    }
}
