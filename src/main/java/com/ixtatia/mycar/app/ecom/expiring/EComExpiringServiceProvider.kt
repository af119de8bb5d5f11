/*
 * Publishes which product services are expiring. Feeding stops unless a store-tab flag and an
 * expiring-soon flag are on, the user owns the vehicle, the vehicle is connected, and e-commerce
 * is available for it. While the process is resumed, any change in vehicle info or feature flags
 * re-evaluates these conditions. It then either relays ProductServiceStatusManager's status flow
 * into the shared state flow or resets that state to empty lists. Callers read that state through
 * anyServiceExpiring or observe productServicesStatusFlow directly.
 */
package com.ixtatia.mycar.app.ecom.expiring

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import com.ixtatia.mycar.app.ecom.expiring.data.ProductServiceStatusManager
import com.ixtatia.mycar.carstatus.domain.vehicleinfo.VehicleInfoManager
import com.ixtatia.mycar.carstatus.domain.vehicleinfo.finOrVin
import com.ixtatia.mycar.carstatus.domain.vehicleinfo.isNonConnectedVehicle
import com.ixtatia.mycar.carstatus.domain.vehicleinfo.isOwner
import com.ixtatia.mycar.core.contract.featureflags.ActiveFeatureFlagsManager
import com.ixtatia.mycar.screen.hometab.items.servicepromotion.EComRepository
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.ixtatia.sdk.ecommerce.models.availability.AvailabilityStatus
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class EComExpiringServiceProvider(
    private val expireServiceIdsProvider: ProductServiceStatusManager,
    private val activeFeatureFlagsManager: ActiveFeatureFlagsManager,
    private val vehicleInfoManager: VehicleInfoManager,
    private val eComRepository: EComRepository,
    private val lifecycle: Lifecycle = ProcessLifecycleOwner.get().lifecycle,
    private val mutableProductServicesStatusFlow: MutableStateFlow<ProductServicesStatus> = MutableStateFlow(
        ProductServicesStatus(emptyList(), emptyList())
    ),
) : ExpiringServiceProvider {

    companion object {
        const val TAG = "EComExpiringServiceProvider"
    }

    /**
     * Holds the single active relay from the status manager. It is replaced on every re-evaluation
     * so that at most one collector writes into the state flow.
     */
    private var expireSoonServiceListJob: Job? = null

    override val productServicesStatusFlow: StateFlow<ProductServicesStatus> = mutableProductServicesStatusFlow

    init {
        lifecycle.coroutineScope.launch {
            // Collection only runs while the process lifecycle is at least RESUMED. Returning to
            // that state re-collects the combined flow, which re-evaluates the conditions right
            // away.
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                combine(
                    vehicleInfoManager.vehicleInfoFlow,
                    activeFeatureFlagsManager.activeFeatureFlagsFlow,
                ) { _, _ -> }
                    .collect {
                        provider@ run {
                            // Cancel before deciding, so a relay started under old conditions
                            // cannot keep emitting after the conditions stop holding or a new
                            // relay starts.
                            expireSoonServiceListJob?.cancel()
                            expireSoonServiceListJob = null
                            if (isActive()) {
                                startProductServicesStatusCollectionJob()
                            } else {
                                MyStarLogger.d("Emit null to expire soon services because feature flags/conditions are not met", TAG)
                                // Resetting to empty lists makes anyServiceExpiring return false
                                // for any ids while inactive.
                                mutableProductServicesStatusFlow.emit(
                                    ProductServicesStatus(emptyList(), emptyList())
                                )
                            }
                        }
                    }
            }
        }
    }


    /**
     * A refresh is only requested while the conditions hold. Results reach subscribers through the
     * relay job, not through this call.
     */
    override fun load() {
        lifecycle.coroutineScope.launch {
            if (isActive()) {
                expireServiceIdsProvider.refresh()
            }
        }
    }

    /**
     * Ids are matched as strings. A single non-expiring match vetoes the result. For example, with
     * ids [1, 2], expiring {"1"} and non-expiring {} this gives true, but with non-expiring {"2"}
     * it gives false. An empty id list always gives false.
     */
    override fun anyServiceExpiring(serviceIds: List<Int>): Boolean {
        val containsAnyOfTheServices = serviceIds.any { serviceId ->
            productServicesStatusFlow.value.expiringServiceIds.contains(serviceId.toString())
        }
        val containsAnyNonExpiringService = serviceIds.any { serviceId ->
            productServicesStatusFlow.value.nonExpiringServiceIds.contains(serviceId.toString())
        }
        return containsAnyOfTheServices && !containsAnyNonExpiringService
    }

    private fun startProductServicesStatusCollectionJob() {
        expireSoonServiceListJob = lifecycle.coroutineScope.launch {
            MyStarLogger.d("Starting collection product services status", TAG)
                expireServiceIdsProvider.productServiceStatusFlow.collect {
                    mutableProductServicesStatusFlow.emit(it)
                }
        }
    }

    /**
     * Availability is looked up by finOrVin, with an empty string when that is null.
     */
    private fun isActive() =
        anyFeatureOn() && vehicleInfoManager.isOwner() && !vehicleInfoManager.isNonConnectedVehicle() &&
                eComRepository.getAvailabilityStatus(vehicleInfoManager.finOrVin().orEmpty()) == AvailabilityStatus.AVAILABLE

    /**
     * Requires the store-tab flag plus at least one of the two expiring-soon flags. It reads the
     * current flag set, not a snapshot passed from the combine.
     */
    private fun anyFeatureOn() =
        activeFeatureFlagsManager.activeFeatureFlagsFlow.value
            .contains("ris-mystar-store-tab")
                && (activeFeatureFlagsManager.activeFeatureFlagsFlow.value
            .contains("ris-mystar-expiring-soon-remote-controls") ||
                activeFeatureFlagsManager.activeFeatureFlagsFlow.value
                    .contains("ris-mystar-expiring-soon-vehicle-tab"))

}
