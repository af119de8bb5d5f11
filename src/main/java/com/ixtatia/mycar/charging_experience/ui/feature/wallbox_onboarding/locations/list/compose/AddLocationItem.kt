/*
 * Supplies a lazy-list item whose only content is a row that reports
 * LocationListEvent.AddLocationClicked to the onEvent callback when clicked.
 */
package com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.locations.list.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.locations.list.LocationListEvent

/**
 * List item that lets the user add a new location.
 */
internal class AddLocationItem(
    private val onEvent: (LocationListEvent) -> Unit,
) : @Composable LazyItemScope.() -> Unit {

    /**
     * The LazyItemScope receiver is not used, since the row needs no scope-dependent modifier.
     */
    @Composable
    override fun invoke(
        scope: LazyItemScope,
    ) {
        AddNewLocationRow(
            onClick = { onEvent(LocationListEvent.AddLocationClicked) },
        )
    }
}
