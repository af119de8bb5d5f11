/*
 * Renders one fleet row of a lazy list. It reads the entry at the given index from the shared item
 * list and passes it to the fleet list item, together with the garage state and the navigator.
 */
package mercedesbenz.feature.garage.presentation.ui.maincontent.garage

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import mercedesbenz.feature.garage.presentation.data.FleetCardItemContentData
import mercedesbenz.feature.garage.presentation.ui.GarageState
import mercedesbenz.feature.garage.presentation.ui.maincontent.b2b.FleetListItem

class FleetItemContent(
    private val items: List<Any?>,
    private val state: GarageState,
    private val navigator: DestinationsNavigator,
) {
    /**
     * Throws if the index is out of range, or if the entry is null or is not fleet card data.
     */
    @Composable
    fun LazyItemScope.Content(index: Int) = FleetListItem(
        index = index,
        state = state,
        cardItem = items[index] as FleetCardItemContentData,
        destinationNavigator = navigator,
    )
}
