/*
 * Decides whether e-commerce UI is shown. The store tab gets a live flow that turns true only when
 * the current vehicle info says the user is the owner and the store-tab flag is active.
 * Subscription locking and service promotions are one-off synchronous checks of the owner state
 * and the flags at call time.
 */
package com.ixtatia.mycar.app.ecom

import com.ixtatia.mycar.carstatus.domain.vehicleinfo.VehicleInfoManager
import com.ixtatia.mycar.carstatus.domain.vehicleinfo.isOwner
import com.ixtatia.mycar.core.contract.featureflags.ActiveFeatureFlagsManager
import com.ixtatia.mycar.core.contract.featureflags.filterBy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf

class EComVisibility(
    private val vehicleInfoManager: VehicleInfoManager,
    private val activeFeatureFlagsManager: ActiveFeatureFlagsManager,
    private val alwaysVisible: Boolean = false
) {


    suspend fun getStoreTabVisibilityFlow(scope: CoroutineScope): Flow<Boolean> {
        // alwaysVisible skips both the owner check and the flag check, but only for this flow; the
        // two methods below ignore it.
        if (alwaysVisible) return flowOf(true)
        return vehicleInfoManager.vehicleInfoFlow.combine(
            activeFeatureFlagsManager.activeFeatureFlagsFlow.filterBy(
                listOf("ris-mystar-store-tab"), scope
            )
        ) { vehicleInfo, flags ->
            return@combine vehicleInfo?.isOwner() == true
                    && flags.contains("ris-mystar-store-tab")
        }
    }

    fun isSubscriptionViewLocked(): Boolean {
        return !vehicleInfoManager.isOwner()
    }

    fun areServicePromotionsVisible(): Boolean {
        return vehicleInfoManager.isOwner() && activeFeatureFlagsManager.isFeatureActive("ris-mystar-individual-recommendation-card")
    }

}
