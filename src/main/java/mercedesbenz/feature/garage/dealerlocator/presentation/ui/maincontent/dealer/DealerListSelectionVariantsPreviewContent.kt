/*
 * Renders each DealerItem from the constructor list as a DealerListItem, stacked top to bottom in
 * a padded column that scrolls vertically, with a small spacer after every item. The item
 * callbacks are empty lambdas, so selecting an item or reporting the first item's height has no
 * effect here.
 */
package mercedesbenz.feature.garage.dealerlocator.presentation.ui.maincontent.dealer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.branovex.mbuidesignkit.ui.theme.MBUnit_x1
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.utils.MBSpacer

import mercedesbenz.feature.garage.dealerlocator.presentation.data.DealerItem

internal class DealerListSelectionVariantsPreviewContent(private val dealerCardVariants: List<DealerItem>) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier
                .padding(MBUnit_x4)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // An empty list yields an empty scrolling column, and a spacer also follows the last
            // item.
            dealerCardVariants.forEach { item ->
                DealerListItem(
                    content = item,
                    onProvideFirstItemHeight = {},
                    onSelect = {},
                )
                MBSpacer(MBUnit_x1)
            }
        }
    }
}
