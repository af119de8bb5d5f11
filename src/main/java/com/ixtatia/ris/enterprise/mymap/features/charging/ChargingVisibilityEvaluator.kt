/*
 * Decides whether the charging category is shown and publishes the result as a StateFlow. The
 * state starts as HIDDEN, and init calls update once so the flow reflects the feature checks at
 * once. Callers call update again whenever those checks may have changed. update requires the
 * charging category feature and at least one of two service checks, sets VISIBLE or HIDDEN, and
 * logs the new value.
 */
package com.ixtatia.ris.enterprise.mymap.features.charging

import com.ixtatia.ris.enterprise.mymap.features.CategoryVisibilityEvaluator
import com.ixtatia.ris.enterprise.mymap.features.CategoryVisibilityEvaluator.Type
import com.ixtatia.ris.enterprise.mymap.features.CategoryVisibilityEvaluator.VisibilityState
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ChargingVisibilityEvaluator(
    private val featureVisibilityCheckerAbstraction: FeatureVisibilityCheckerAbstraction,
    private val mutableVisibilityStateFlow: MutableStateFlow<VisibilityState> =
        MutableStateFlow(VisibilityState.HIDDEN)
) : CategoryVisibilityEvaluator {

    /**
     * Exposes the same flow read-only, so outside code sees every update but cannot set the value.
     */
    override val visibilityStateFlow: StateFlow<VisibilityState> = mutableVisibilityStateFlow

    override val type: Type
        get() = Type.CHARGING

    /**
     * Runs after the property initializers, so the flow holds a computed state before any caller
     * reads it.
     */
    init {
        update()
    }

    override fun update() {
        mutableVisibilityStateFlow.value = if (isFeatureVisible()) {
            VisibilityState.VISIBLE
        } else {
            VisibilityState.HIDDEN
        }

        MyStarLogger.d(
            "Category visibility for $type: ${mutableVisibilityStateFlow.value}",
            "CategoryVisibilityEvaluator"
        )
    }

    private fun isFeatureVisible(): Boolean =
        featureVisibilityCheckerAbstraction.isChargingFeatureAvailable()

    // Charging category feature plus at least one of the two charge point services
    private fun FeatureVisibilityCheckerAbstraction.isChargingFeatureAvailable() =
        this.isFeatureVisible("ris-mystar-category-chargingstations") &&
            (this.isFeatureWithServiceVisible(716) ||
                this.isFeatureWithServiceVisible(543))
}
