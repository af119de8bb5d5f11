/*
 * Collects navigation states and shows each state's fragment in the activity's container,
 * replacing the current one. withStarted suspends until the activity is at least started, so a
 * transaction is committed only while it is started.
 */
package com.drasazo.android.controllers.sepa.full

import androidx.lifecycle.withStarted
import com.drasazo.android.R
import com.drasazo.android.controllers.shared.conductor.NavigationState
import kotlinx.coroutines.flow.FlowCollector

internal class NavigationStateCollector(val activity: CreateSepaMandateActivity):
    FlowCollector<NavigationState> {

    override suspend fun emit(value: NavigationState) {
        activity.lifecycle.withStarted {
            activity.supportFragmentManager
                .beginTransaction()
                .replace(
                    R.id.create_sepa_mandate_activity_container,
                    value.fragment
                )
                .commit()
        }
    }
}
