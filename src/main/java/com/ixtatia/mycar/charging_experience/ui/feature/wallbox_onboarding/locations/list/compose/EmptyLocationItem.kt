package com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.locations.list.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.locations.list.LocationListEvent

/**
 * List item shown when there are no locations; fills the list and offers to add one.
 */
internal class EmptyLocationItem(
    private val onEvent: (LocationListEvent) -> Unit,
) : @Composable LazyItemScope.() -> Unit {

    @Composable
    override fun invoke(
        scope: LazyItemScope,
    ) {
        // fillParentMaxSize is only available on LazyItemScope, hence with(scope); it sizes the
        // item to the list's viewport so the empty view fills it.
        EmptyItem(
            modifier = with(scope) { Modifier.fillParentMaxSize() },
            onAddLocationClicked = { onEvent(LocationListEvent.AddLocationClicked) },
        )
    }
}
