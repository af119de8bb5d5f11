/*
 * Renders one row of a location search list as a clickable card followed by a divider; each
 * instance holds the results and click callback, and is invoked once per row index.
 */
package com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.locations.add.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.ixtatia.mycar.charging_experience.R
import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.locations.add.compose.components.LocationCard
import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.locations.helper.LocationSearchResult
import com.ixtatia.mycar.screen.leafpage.shared.components.LeafPageItemDivider

class SearchResultItemContent(
    private val items: List<LocationSearchResult>,
    private val onItemClick: (LocationSearchResult) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie in 0 until items.size, otherwise this lookup throws
        // IndexOutOfBoundsException.
        val result = items[index]
        // Click handler is kept across recompositions until the callback or the result changes
        val onClick = remember(onItemClick, result) { { onItemClick(result) } }

        // A tap anywhere on the card reports this row's result, not its index.
        LocationCard(
            modifier = Modifier.clickable(onClick = onClick),
            location = result.name,
            address = result.address,
            iconRes = R.drawable.ic_location,
            endIconRes = R.drawable.ic_location_arrow
        )
        // The divider is drawn after every row, the last included.
        LeafPageItemDivider()
    }
}
