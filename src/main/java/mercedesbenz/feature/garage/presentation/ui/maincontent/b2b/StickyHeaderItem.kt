/*
 * Renders the fleet search field inside a card with square corners. The field text lives in the
 * shared searchText state, and every edit is forwarded to onSearchFleet. The trailing icon shows
 * search when the field is empty and clear when it holds text. Clearing resets both the state and
 * the search with an empty query. Whether the field is visible and enabled comes from the fleet
 * details state.
 */
package mercedesbenz.feature.garage.presentation.ui.maincontent.b2b

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import com.branovex.mbuidesignkit.components.cards.MBBasicCard
import com.branovex.mbuidesignkit.components.cards.styles.mbBasicCardStyle
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x0
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.utils.MBIconDefaults
import com.branovex.mbuidesignkit.widgets.formelements.IconType
import com.branovex.mbuidesignkit.widgets.formelements.MBTextField
import com.branovex.mbuidesignkit.widgets.formelements.MBTextFieldDefaults
import mercedesbenz.feature.garage.R

class StickyHeaderItem(
    private val state: FleetDetailsState,
    private val searchText: MutableState<TextFieldValue>,
    private val onSearchFleet: (String) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {

        with(scope) {
            MBBasicCard(style = mbBasicCardStyle().copy(shape = RoundedCornerShape(MBUnit_x0))) {
                // Only the plain text is shown. Each edit builds a new TextFieldValue from the
                // string alone, so any earlier selection held in the state is dropped.
                MBTextField(
                    text = searchText.value.text,
                    modifier = Modifier
                        .testTag("fleet_search_text_field")
                        .fillMaxWidth().padding(MBUnit_x4),
                    properties = MBTextFieldDefaults.textProperties(
                        labelText = stringResource(id = R.string.garage_fleet_search_hint)
                    ),
                    isVisible = state.noVehiclesInFleet.not(),
                    isEnabled = !(state.isLoading && state.filterCount == 0),
                    onValueChange = { newText ->
                        searchText.value = TextFieldValue(newText)
                        onSearchFleet(newText)
                    },
                    iconProperties = MBTextFieldDefaults.iconProperties(
                        trailingIconType = IconType.CUSTOM,
                        trailingIcon = MBIconDefaults.iconResource(
                            when {
                                // Non-empty text shows the cancel icon and empty text the search
                                // icon; the hint string doubles as the icon's description.
                                searchText.value.text.isNotEmpty() -> R.drawable.ic_cancel_filled
                                else -> R.drawable.ic_search
                            }, stringResource(id = R.string.garage_fleet_search_hint)
                        ),
                        trailingIconClick = if (searchText.value.text.isNotEmpty()) {
                            {
                                // Clearing empties the field state first and then runs the search
                                // again with an empty query.
                                searchText.value = TextFieldValue("")
                                onSearchFleet("")
                            }
                        } else {
                            // With empty text the search icon gets no click handler, so tapping it
                            // does nothing.
                            null
                        }
                    )
                )
            }
        }
    }

}
