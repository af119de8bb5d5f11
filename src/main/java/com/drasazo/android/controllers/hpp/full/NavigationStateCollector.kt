package com.drasazo.android.controllers.hpp.full

import com.drasazo.android.R
import com.drasazo.android.controllers.shared.conductor.NavigationState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows the fragment of each emitted navigation state in the activity's container.
 */
internal class NavigationStateCollector(
    private val activity: HppChallengeActivity
) : FlowCollector<NavigationState> {

    /**
     * Each state replaces the container's fragment; commit() runs later and throws if the activity
     * has already saved its state.
     */
    override suspend fun emit(state: NavigationState) {
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.hpp_challenge_activity_container, state.fragment)
            .commit()
    }
}
