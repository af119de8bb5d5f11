/*
 * Renders the given dealers as DealerListItem cards stacked top to bottom in a padded, scrollable
 * column, passing empty lambdas so selection and height reporting are ignored.
 */
package mercedesbenz.feature.garage.dealerlocator.presentation.ui.maincontent.dealer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x1
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.utils.MBSpacer
import mercedesbenz.feature.garage.dealerlocator.presentation.data.DealerItem

internal class DealerListWithVehiclePreviewContent(private val dealerCardVariants: List<DealerItem>) {
    @Composable
    fun Content() {
        // Because padding is applied before verticalScroll, the inset stays put while the cards
        // scroll within it.
        Column(
            modifier = Modifier
                .padding(MBUnit_x4)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            for (item in dealerCardVariants) {
                DealerListItem(content = item, onProvideFirstItemHeight = {}, onSelect = {})
                // The spacer is added after each card, the last one too, so n dealers yield n
                // spacers, and an empty list renders nothing inside the padding.
                MBSpacer(MBUnit_x1)
            }
        }
    }
}
