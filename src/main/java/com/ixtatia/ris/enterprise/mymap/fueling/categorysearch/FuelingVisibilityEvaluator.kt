/*
 * Keeps one state flow saying whether the fueling category is shown in map search. The constructor
 * computes the first value. Each later call to update re-reads the feature checker and publishes
 * the new state.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.categorysearch

import com.ixtatia.ris.enterprise.mymap.features.CategoryVisibilityEvaluator
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.fueling.isFuelingFeatureAvailable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The fueling stations category of the map search: visible while the fueling feature is available, else hidden.
 */
class FuelingVisibilityEvaluator(
    private val featureVisibilityChecker: FeatureVisibilityCheckerAbstraction,
) : CategoryVisibilityEvaluator {

    /**
     * Starts as HIDDEN, but the init block below overwrites it during construction.
     */
    private val mutableVisibilityStateFlow = MutableStateFlow(CategoryVisibilityEvaluator.VisibilityState.HIDDEN)

    /**
     * Exposes a read-only view, so only this class can change the state.
     */
    override val visibilityStateFlow: StateFlow<CategoryVisibilityEvaluator.VisibilityState> = mutableVisibilityStateFlow

    /**
     * Tags this evaluator as the FUELING category.
     */
    override val type = CategoryVisibilityEvaluator.Type.FUELING

    init {
        // Runs after the fields above are set, so the first published state already reflects the
        // checker. Later changes in the checker show only once update is called again.
        update()
    }

    override fun update() {
        // Setting a StateFlow to an equal value emits nothing, so repeated calls with an unchanged
        // result do not notify collectors.
        mutableVisibilityStateFlow.value = if (featureVisibilityChecker.isFuelingFeatureAvailable()) {
            CategoryVisibilityEvaluator.VisibilityState.VISIBLE
        } else {
            CategoryVisibilityEvaluator.VisibilityState.HIDDEN
        }
    }
}
