package com.drasazo.android.controllers.unifiedtransaction.full

import androidx.fragment.app.Fragment
import androidx.lifecycle.withStarted
import com.drasazo.android.R
import com.drasazo.android.controllers.shared.conductor.NavigationState
import kotlinx.coroutines.flow.FlowCollector

class NavigationStateCollector(
    private val activity: UnifiedTransactionActivity,
) : FlowCollector<NavigationState> {

    /**
     * Each state replaces whatever fragment is in the container. Nothing goes on the back stack,
     * so back is left to the controller.
     */
    override suspend fun emit(value: NavigationState) {
        val fragment: Fragment = value.fragment

        // commit() throws if the activity has already saved its state, so wait until it is started.
        activity.lifecycle.withStarted {
            activity.supportFragmentManager
                .beginTransaction()
                .replace(R.id.unified_transaction_activity_container, fragment)
                .commit()
        }
    }
}
