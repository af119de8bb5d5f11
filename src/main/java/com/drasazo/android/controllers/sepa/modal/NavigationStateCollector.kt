package com.drasazo.android.controllers.sepa.modal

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
        sheet.childFragmentManager.beginTransaction()
            .replace(R.id.bottom_sheet_fragment_container, value.fragment).commit()
        sheet.updateTitle(value.title)
        sheet.updateIcon(value.navAction)
    }
}
