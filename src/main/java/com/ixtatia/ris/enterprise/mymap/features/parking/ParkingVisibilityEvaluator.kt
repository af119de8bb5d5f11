/*
 * Works out whether the parking category is visible, locked or hidden, and publishes the answer on
 * a StateFlow. It reads snapshots of service status, vehicle info and active feature flags. The
 * init block calls update() once, so collectors start from a computed state rather than the HIDDEN
 * default. Each check reads the current value of its source flow instead of collecting it, so
 * later changes appear only when a caller invokes update() again. Every service check requires all
 * IDs from the provider to be present in the relevant list.
 */
package com.ixtatia.ris.enterprise.mymap.features.parking

import com.ixtatia.mycar.carstatus.domain.service.ServiceIdStatusManager
import com.ixtatia.mycar.carstatus.domain.vehicleinfo.VehicleInfoManager
import com.ixtatia.mycar.core.contract.featureflags.ActiveFeatureFlagsManager
import com.ixtatia.ris.enterprise.mymap.features.CategoryVisibilityEvaluator
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ParkingVisibilityEvaluator(
    private val serviceIdStatusManager: ServiceIdStatusManager,
    private val vehicleInfoManager: VehicleInfoManager,
    private val featureFlagsManager: ActiveFeatureFlagsManager,
    private val mutableVisibilityStateFlow: MutableStateFlow<CategoryVisibilityEvaluator.VisibilityState> =
        MutableStateFlow(CategoryVisibilityEvaluator.VisibilityState.HIDDEN),
    private val parkingServiceIdsProvider: ParkingServiceIdsProvider
) : CategoryVisibilityEvaluator {

    override val visibilityStateFlow: StateFlow<CategoryVisibilityEvaluator.VisibilityState> =
        mutableVisibilityStateFlow

    override val type: CategoryVisibilityEvaluator.Type
        get() = CategoryVisibilityEvaluator.Type.PARKING

    init {
        update()
    }

    override fun update() {
        // Visible takes precedence over locked. For example, an activated car with the off-street
        // flag on is VISIBLE even if the locked conditions also hold.
        mutableVisibilityStateFlow.value = when {
            isFeatureVisible() -> CategoryVisibilityEvaluator.VisibilityState.VISIBLE
            isFeatureLocked() -> CategoryVisibilityEvaluator.VisibilityState.LOCKED
            else -> CategoryVisibilityEvaluator.VisibilityState.HIDDEN
        }
        MyStarLogger.d(
            "Category visibility for $type: ${mutableVisibilityStateFlow.value}",
            "CategoryVisibilityEvaluator"
        )
    }

    private fun isFeatureVisible() =
        isActivated() && (
            isFeatureOn("ris-mystar-category-offstreet-parking") ||
                isFeatureOn("ris-mystar-category-onstreet-parking") ||
                isFeatureOn("ris-mystar-category-realtime-parking")
            )

    /**
     * Locked needs the IDs to be available or purchasable, the user to be the owner, and the
     * unavailable flag to be on. For example, purchasable IDs with a non-owner give HIDDEN.
     */
    private fun isFeatureLocked(): Boolean =
        (isAvailable() || isPurchasable()) && isOwner() && isFeatureOn("ris-mystar-category-parking-unavailable")

    /**
     * A null status snapshot or a null ID list counts as false. If the provider ever returned an
     * empty set, containsAll would give true for any non-null list.
     */
    private fun isAvailable(): Boolean =
        serviceIdStatusManager.serviceStatusFlow.value?.availableServiceIds?.containsAll(serviceIdSet())
            ?: false

    private fun isActivated(): Boolean =
        serviceIdStatusManager.serviceStatusFlow.value?.activatedServiceIds?.containsAll(
            serviceIdSet()
        ) ?: false

    private fun isPurchasable(): Boolean =
        serviceIdStatusManager.serviceStatusFlow.value?.purchaseableServiceIds?.containsAll(
            serviceIdSet()
        ) ?: false

    private fun isOwner(): Boolean = vehicleInfoManager.vehicleInfoFlow.value?.isOwner ?: false

    private fun isFeatureOn(featureFlag: String): Boolean =
        featureFlagsManager.activeFeatureFlagsFlow.value.contains(featureFlag)

    fun serviceIdSet(): Set<Int> = parkingServiceIdsProvider.parkingServiceIds
}
