package com.drasazo.android.controllers.hpp.modal

import androidx.lifecycle.withStarted
import com.drasazo.android.R
import com.drasazo.android.controllers.shared.conductor.NavigationState
import kotlinx.coroutines.flow.FlowCollector

internal class NavigationStateCollector(private val sheet: HppChallengeBottomSheet) :
    FlowCollector<NavigationState> {

    override suspend fun emit(value: NavigationState) {
        // Each state replaces the fragment in the container, then title and icon are updated to
        // match.
        // commit() throws if the state is already saved, so it waits until the sheet is started.
        this.sheet.lifecycle.withStarted {
            this.sheet.childFragmentManager.beginTransaction()
                .replace(R.id.bottom_sheet_fragment_container, value.fragment)
                .commit()
        }
        this.sheet.updateTitle(value.title)
        this.sheet.updateIcon(value.navAction)
    }
}
