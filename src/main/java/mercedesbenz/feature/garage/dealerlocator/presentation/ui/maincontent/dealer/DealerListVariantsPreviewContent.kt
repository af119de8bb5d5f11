/*
 * Displays the constructor's DealerItem list as DealerListItem rows in a column with MBUnit_x4
 * padding that scrolls vertically once its content is taller than the available space. Both item
 * callbacks are no-op lambdas, so taps and first-item height reports are discarded.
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

internal class DealerListVariantsPreviewContent(private val dealerCardVariants: List<DealerItem>) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier
                .padding(MBUnit_x4)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Items render in list order, each followed by an MBUnit_x1 spacer, including the
            // final one.
            dealerCardVariants.forEach { item ->
                DealerListItem(item, onProvideFirstItemHeight = {}, onSelect = {})
                MBSpacer(MBUnit_x1)
            }
        }
    }
}
