/*
 * Renders a dealer selection tile with a title of up to two lines, an optional trailing arrow, and
 * a description of up to two lines below it. The tile reads the garage navigator from
 * LocalNavigation and, on tap, passes it to the item's onClick callback. Taps are handled only
 * when isClickable is true and onClick is set. The arrow appears whenever onClick is set, whatever
 * isClickable is, so a tile can show the arrow yet ignore taps.
 */
package mercedesbenz.feature.garage.dealer.presentation.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.stringResource
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x0_5
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2_5
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x6
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle
import mercedesbenz.feature.common.utils.ThemePreviews
import mercedesbenz.feature.garage.R
import mercedesbenz.feature.garage.dealer.presentation.data.DealerSelectItemData
import mercedesbenz.feature.garage.presentation.navigation.LocalNavigation

@Composable
fun SelectInfoTile(dealerSelectItemData: DealerSelectItemData, isClickable: Boolean = false) {
    // The click lambda captures this navigator, so onClick receives the instance read during the
    // latest composition.
    val garageNavigator = LocalNavigation.current.garageNavigator
    // Both conditions must hold to attach clickable. For example, isClickable=true with
    // onClick=null falls back to the plain Modifier, and so does isClickable=false with any
    // onClick.
    val mod: Modifier = if (isClickable) {
        dealerSelectItemData.onClick?.let { onClick ->
            Modifier.clickable {
                onClick(garageNavigator)
            }
        } ?: run {
            Modifier
        }
    } else {
        Modifier
    }
    // mod comes before padding in the chain, so the tap target covers the vertical padding as well
    // as the content.
    Column(
        modifier = mod.padding(vertical = MBUnit_x2_5),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            MBText(
                text = dealerSelectItemData.tileTitle,
                style = MBTextStyle.SUBTITLE1,
                modifier = Modifier.weight(1f),
                color = MBThemeProvider.colorScheme.textPrimary,
                maxLines = 2
            )
            // Only onClick decides whether the arrow shows. isClickable has no effect here.
            dealerSelectItemData.onClick?.let {
                Image(imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                    contentDescription = stringResource(R.string.general_merchant),
                    modifier = Modifier
                        .size(MBUnit_x6)
                        .align(alignment = Alignment.Top),
                    colorFilter = ColorFilter.tint(color = MBThemeProvider.colorScheme.contrast)

                )

            }
        }
        Spacer(Modifier.height(MBUnit_x0_5))
        MBText(
            text = dealerSelectItemData.description,
            style = MBTextStyle.BODY,
            modifier = Modifier
                .padding(end = MBUnit_x6)
                .fillMaxWidth(),
            color = MBThemeProvider.colorScheme.textSecondary,
            maxLines = 2,
        )
    }
}

@ThemePreviews
@Composable
private fun SelectInfoTilePreview() {
    // The preview uses the default isClickable=false, so no tap handler is attached even if the
    // data carries onClick.
    MBUiDesignTheme { SelectInfoTile(DealerSelectItemData("Merchant", "Merchant Description")) }
}
