package com.drasazo.android.controllers.hpp.full

import androidx.lifecycle.withStarted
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
     * Each state replaces the container's fragment; commit() throws if the activity has already
     * saved its state, so it waits until the activity is started.
     */
    override suspend fun emit(state: NavigationState) {
        activity.lifecycle.withStarted {
            activity.supportFragmentManager.beginTransaction()
                .replace(R.id.hpp_challenge_activity_container, state.fragment)
                .commit()
        }
    }
}
