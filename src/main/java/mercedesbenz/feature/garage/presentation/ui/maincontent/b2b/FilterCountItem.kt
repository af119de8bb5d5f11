/*
 * Renders, inside a lazy list item, a label that states how many vehicles the current filter
 * matches. The label uses the overline style in the theme's secondary text color. The count
 * chooses the singular or plural wording and is also the formatted value. Nothing is emitted while
 * the fleet details state reports loading.
 */
package mercedesbenz.feature.garage.presentation.ui.maincontent.b2b

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle
import mercedesbenz.feature.garage.R

class FilterCountItem(
    private val state: FleetDetailsState
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        with(scope) {
            // While loading, this item produces no content at all, so the row takes no space.
            if (state.isLoading.not()) {
                // Only an exact count of 1 selects the singular resource; every other count, such
                // as 0 or 12, uses the plural one.
                val textResId = if (state.filterCount == 1) {
                    R.string.garage_fleet_search_vehicle_in_fleet
                } else {
                    R.string.garage_fleet_search_vehicles_in_fleet
                }
                // Limited to two lines with an ellipsis, so a long localized sentence cannot make
                // the row taller.
                MBText(
                    text = stringResource(
                        textResId, state.filterCount
                    ), style = MBTextStyle.OVERLINE, modifier = Modifier.padding(
                        start = MBUnit_x4,
                        top = MBUnit_x4,
                        end = MBUnit_x4,
                        bottom = MBUnit_x2
                    ), maxLines = 2, overflow = TextOverflow.Ellipsis, color = MBThemeProvider.colorScheme.textSecondary
                )
            }
        }
    }
}
