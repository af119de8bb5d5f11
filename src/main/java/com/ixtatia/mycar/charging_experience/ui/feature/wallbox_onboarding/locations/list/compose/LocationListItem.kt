/*
 * Renders one charging location of a lazy list by its index: a padded divider, then a row that is
 * marked selected when its id equals the state's selectedLocationId. Clicks on the row go to
 * onEvent as LocationItemClicked. The items list must be the one the list was sized from, because
 * the index is looked up in it directly.
 */
package com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.locations.list.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.locations.list.LocationListEvent
import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.locations.list.state.LocationListState
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.wallbox.domain.location.model.ChargingLocation

internal class LocationListItem(
    private val items: List<ChargingLocation>,
    private val state: LocationListState,
    private val onEvent: (LocationListEvent) -> Unit,
) : @Composable LazyItemScope.(Int) -> Unit {

    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // An index outside items throws IndexOutOfBoundsException.
        val location = items[index]
        HorizontalDivider(
            modifier = Modifier
                .padding(
                    horizontal = AppTheme.dimensions.paddingDefault,
                    vertical = AppTheme.dimensions.paddingMedium,
                )
                .background(color = AppTheme.colors.grey3),
        )
        // A location whose id is null never matches a non-null selectedLocationId.
        val isSelected = location.id == state.selectedLocationId
        // A null id is sent as 0 in the click event.
        LocationRow(
            location = location,
            isSelected = isSelected,
            onClick = {
                onEvent(
                    LocationListEvent.LocationItemClicked(
                        locationId = location.id ?: 0,
                    ),
                )
            },
        )
    }
}
