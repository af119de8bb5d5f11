/*
 * Draws a clickable card around a dealer selection tile. On a tap, it passes the garage navigator
 * from LocalNavigation to the item's onClick. The item data decides what the tap does, and a null
 * onClick makes the tap do nothing. The preview shows only the theme.
 */
package mercedesbenz.feature.garage.dealer.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource

import com.branovex.mbuidesignkit.components.cards.MBBasicCard
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2_5
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4

import mercedesbenz.feature.common.utils.ThemePreviews
import mercedesbenz.feature.garage.R
import mercedesbenz.feature.garage.dealer.presentation.data.DealerSelectItemData
import mercedesbenz.feature.garage.presentation.navigation.LocalNavigation

@Composable
fun SelectDealerItem(
    dealerSelectItemData: DealerSelectItemData
) {
    // Read during composition, so an ancestor must provide LocalNavigation before this item is
    // composed.
    val navigation = LocalNavigation.current
    val garageNavigator = navigation.garageNavigator

    MBBasicCard(
        modifier = Modifier
            .padding(horizontal = MBUnit_x4, vertical = MBUnit_x2)
            .fillMaxWidth(),
        onClick = {
            dealerSelectItemData.onClick?.invoke(garageNavigator)
        }
    ) {
        // Adds the layer_1 background and inner padding inside the card's outer padding.
        Box(
            modifier = Modifier
                .background(colorResource(R.color.layer_1))
                .padding(horizontal = MBUnit_x4, vertical = MBUnit_x2_5),
            contentAlignment = Alignment.TopStart
        ) {
            SelectInfoTile(dealerSelectItemData)
        }
    }
}

@Composable
@ThemePreviews
private fun SelectDealerItemPreview() {
    // The theme has no content, so this preview renders nothing from the item.
    MBUiDesignTheme { }
}
