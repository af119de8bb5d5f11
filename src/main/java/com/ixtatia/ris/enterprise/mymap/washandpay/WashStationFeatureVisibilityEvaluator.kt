/*
 * Derives a three-state visibility for the washing category (VISIBLE, LOCKED or HIDDEN) and
 * publishes it through a StateFlow. The inputs are two or three WashAndPayVisibility checks and
 * the current set of active feature flags. The state starts as HIDDEN, and init runs update() once
 * at construction so collectors see a computed value from the start. Nothing here observes the
 * flag flow or the WashAndPayVisibility checks, so the value changes only when a caller invokes
 * update() again. The backing MutableStateFlow can be injected, so the owner can share or inspect
 * it.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay

import com.ixtatia.mycar.core.contract.featureflags.ActiveFeatureFlagsManager
import com.ixtatia.ris.enterprise.mymap.features.CategoryVisibilityEvaluator
import com.ixtatia.ris.enterprise.mymap.washandpay.domain.WashAndPayVisibility
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Evaluates the visibility of the Wash Station category
 * within the map search and exposes it as a state flow.
 */
class WashStationFeatureVisibilityEvaluator(
        private val activeFeatureFlagsManager: ActiveFeatureFlagsManager,
        private val washAndPayVisibility: WashAndPayVisibility,
        private val mutableVisibilityStateFlow: MutableStateFlow<CategoryVisibilityEvaluator.VisibilityState> =
                MutableStateFlow(CategoryVisibilityEvaluator.VisibilityState.HIDDEN)
) : CategoryVisibilityEvaluator {

        /**
         * Read-only view of the same flow that update() writes to.
         */
        override val visibilityStateFlow: StateFlow<CategoryVisibilityEvaluator.VisibilityState> =
                mutableVisibilityStateFlow

        override val type = CategoryVisibilityEvaluator.Type.WASHING

        init {
                update()
        }

        /**
         * Requires both the feature visibility check and an activated service.
         */
        private fun isVisible() =
                washAndPayVisibility.isWashStationFeatureVisible() &&
                        washAndPayVisibility.isServiceActivated()

        /**
         * Defines if the wash station category
         * should be locked in the map search view.
         */
        private fun isLocked(): Boolean {
                return washAndPayVisibility.isWashStationFeatureVisible() &&
                        washAndPayVisibility.canActivateService() &&
                        activeFeatureFlagsManager.activeFeatureFlagsFlow.value.contains(
                                "ris-mystar-category-washingstations-unavailable"
                        )
        }

        override fun update() {
                // Order matters: visibility is tested first, so a category that also meets the
                // lock conditions is still reported VISIBLE. Example: feature visible, service not
                // activated, service can be activated, flag active gives LOCKED; the same case
                // without the flag gives HIDDEN.
                mutableVisibilityStateFlow.value = when {
                        isVisible() -> CategoryVisibilityEvaluator.VisibilityState.VISIBLE
                        isLocked() -> CategoryVisibilityEvaluator.VisibilityState.LOCKED
                        else -> CategoryVisibilityEvaluator.VisibilityState.HIDDEN
                }
                MyStarLogger.d(
                        "Category visibility for $type: ${mutableVisibilityStateFlow.value}",
                        "CategoryVisibilityEvaluator"
                )
        }
}
