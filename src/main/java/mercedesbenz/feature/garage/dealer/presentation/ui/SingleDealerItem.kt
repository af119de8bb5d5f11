/*
 * Renders one dealer entry as a full-width card whose taps pass the garage navigator to the item's
 * optional click handler. The card holds a tinted, padded box around the dealer info tile, where
 * the detail feature flag and the ownership flag shape the tile's divider and edit controls. A
 * preview entry renders the design theme with no content.
 */
package mercedesbenz.feature.garage.dealer.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource

import com.branovex.mbuidesignkit.components.cards.MBBasicCard
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2_5
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4

import mercedesbenz.feature.common.utils.ThemePreviews
import mercedesbenz.feature.garage.R
import mercedesbenz.feature.garage.dealer.presentation.data.DealerContentItemData
import mercedesbenz.feature.garage.presentation.navigation.LocalNavigation

/**
 * Shows single dealer.
 */
@Composable
fun SingleDealerItem(
    dealerContentItemData: DealerContentItemData,
    finOrVin: String,
    dealerDetailFeatureEnabled: Boolean,
    isOwner: Boolean
) {
    val navigation = LocalNavigation.current
    // The navigator is handed to the item's own handler, so the item data, not this composable,
    // picks the navigation target.
    val centralNavigator = navigation.garageNavigator

    // Clickable comes before padding in this chain, so the tap area spans the padded region as
    // well as the card.
    Modifier
        .let { modifier ->
            // Only clickable when the item carries a click handler
            val onClick = dealerContentItemData.onClick
            if (onClick != null) modifier.clickable { onClick(centralNavigator) } else modifier
        }
        .padding(horizontal = MBUnit_x4, vertical = MBUnit_x2)
        .fillMaxWidth()
        .let { modifier ->
            MBBasicCard(
                modifier = modifier,
                onClick = {
                    dealerContentItemData.onClick?.invoke(centralNavigator)
                }
            ) {
                // Background is set before the inner padding, so the layer colour fills the padded
                // area too.
                Modifier
                    .background(colorResource(id = R.color.layer_1))
                    .padding(horizontal = MBUnit_x4, vertical = MBUnit_x2_5)
                    .let { modifier ->
                        Box(
                            modifier = modifier
                        ) {
                            // The divider follows the dealer-detail feature flag, and editing is
                            // enabled only for owners.
                            DealerInfoTile(
                                data = dealerContentItemData,
                                showDivider = dealerDetailFeatureEnabled,
                                isEditEnabled = isOwner
                            )
                        }
                    }
            }
        }
}

@ThemePreviews
@Composable
private fun SingleDealerItemPreview() {
    // The theme wrapper has an empty body, so this preview shows no dealer item.
    MBUiDesignTheme {
    }
}
