package com.drasazo.android.controllers.sepa.modal

import androidx.lifecycle.withStarted
import com.drasazo.android.R
import com.drasazo.android.controllers.shared.conductor.NavigationState
import kotlinx.coroutines.flow.FlowCollector

internal class NavigationStateCollector(private val sheet: CreateSepaMandateBottomSheet) :
    FlowCollector<NavigationState> {
    /**
     * Each state replaces whatever child fragment fills the container. No back stack entry is
     * added. Title and icon follow the new state.
     */
    override suspend fun emit(value: NavigationState) {
        // commit() throws if the state is already saved, so it waits until the sheet is started.
        sheet.lifecycle.withStarted {
            sheet.childFragmentManager.beginTransaction()
                .replace(R.id.bottom_sheet_fragment_container, value.fragment).commit()
        }
        sheet.updateTitle(value.title)
        sheet.updateIcon(value.navAction)
    }
}
