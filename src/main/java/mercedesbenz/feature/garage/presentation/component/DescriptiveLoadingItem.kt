/*
 * Shows a centered card for a pending operation: a title, a divider, a large spinner and a short
 * description, stacked vertically and centered. The caller supplies both strings, and the
 * composable keeps no state of its own. A themed preview at the end renders it with sample text.
 */
package mercedesbenz.feature.garage.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.branovex.mbuidesignkit.components.cards.MBBasicCard
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x3
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x5
import com.branovex.mbuidesignkit.widgets.divider.MBDivider
import com.branovex.mbuidesignkit.widgets.loadingindicators.MBSpinner
import com.branovex.mbuidesignkit.widgets.loadingindicators.MBSpinnerSize
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

import mercedesbenz.feature.common.utils.ThemePreviews
import mercedesbenz.feature.garage.R

@Composable
fun DescriptiveLoadingItem(title: String, description: String) {
    // The full-width row with centered arrangement keeps the card in the middle of the available
    // width, whatever size the card content has.
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Center) {
        // This padding sits outside the card, so it acts as a margin between neighbouring list
        // items and the screen edges.
        MBBasicCard(modifier = Modifier.padding(horizontal = MBUnit_x4, vertical = MBUnit_x2)) {
            // The background is applied before the padding, so the layer colour fills the whole
            // column, including its inner padding.
            Column(
                modifier = Modifier
                    .background(colorResource(id = R.color.layer_1))
                    .padding(
                        horizontal = MBUnit_x4,
                        vertical = MBUnit_x5,
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                MBText(
                    text = title,
                    color = MBThemeProvider.colorScheme.textPrimary,
                    style = MBTextStyle.HEADLINE5SERIF,
                    textAlign = TextAlign.Center
                )
                // Horizontal padding is zero, so the divider spans the full padded width of the
                // column, while the vertical padding separates it from the title.
                MBDivider(modifier = Modifier.padding(vertical = MBUnit_x4, horizontal = 0.dp), color = colorResource(id = R.color.grey_3_alpha))
                // The size is passed positionally as the second argument; together with the
                // divider's bottom padding, this top padding adds up the gap above the spinner.
                MBSpinner(modifier = Modifier.padding(top = MBUnit_x3, bottom = MBUnit_x5), MBSpinnerSize.Large
                )
                // Unlike the title, the description is capped at three lines and ends in an
                // ellipsis, so long text cannot grow the card without limit.
                MBText(
                    text = description,
                    color = MBThemeProvider.colorScheme.textPrimary,
                    maxLines = 3,
                    overflow = TextOverflow.Ellipsis,
                    style = MBTextStyle.BODY,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/**
 * The preview wraps the item in MBUiDesignTheme, so the theme colours read by the texts resolve
 * during preview.
 */
@ThemePreviews
@Composable
private fun VehicleUnlinkingItemPreview() {
    MBUiDesignTheme {
        DescriptiveLoadingItem("Hard To Swallow Pills", "Contrary to popular opinion, Android is better than ...")
    }
}
