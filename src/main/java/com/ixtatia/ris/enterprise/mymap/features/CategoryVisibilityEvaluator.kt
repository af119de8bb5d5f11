/*
 * Declares an evaluator tied to one place category, with an update() method and a StateFlow that
 * holds a three-way visibility state.
 */
package com.ixtatia.ris.enterprise.mymap.features

import kotlinx.coroutines.flow.StateFlow

interface CategoryVisibilityEvaluator {

    val type: Type
    fun update()
    val visibilityStateFlow: StateFlow<VisibilityState>

    enum class Type {
        CHARGING,
        FUELING,
        PARKING,
        WASHING
    }

    enum class VisibilityState {
        VISIBLE,
        LOCKED,
        HIDDEN
    }

    companion object {

        const val TAG = "CategoryVisibilityEvaluator"
    }
}
