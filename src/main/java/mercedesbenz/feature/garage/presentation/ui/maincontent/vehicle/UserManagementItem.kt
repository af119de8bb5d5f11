/*
 * Shows a clickable card that leads to user management for one vehicle, identified by its FIN or
 * VIN. The public composable reads the garage navigator from the composition and builds the card.
 * The card's body is made of two private composables, a title row with a trailing arrow and a
 * description row. Clicking the card passes the vehicle identifier and the edit flag straight to
 * the navigator, and nothing is held between recompositions.
 */
package mercedesbenz.feature.garage.presentation.ui.maincontent.vehicle

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.stringResource

import com.branovex.mbuidesignkit.components.cards.MBBasicCard
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x6
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

import mercedesbenz.feature.common.utils.ThemePreviews
import mercedesbenz.feature.garage.R
import mercedesbenz.feature.garage.presentation.navigation.LocalNavigation

@Composable
fun UserManagementItem(
    finOrVin: String,
    isEditable: Boolean = false
) {
    // LocalNavigation is read during composition, so the navigator must already be provided higher
    // in the tree. The click lambda captures the navigator resolved here.
    val navigation = LocalNavigation.current
    val garageNavigator = navigation.garageNavigator

    // isEditable defaults to false, so a caller that omits it opens user management with false
    // unless it passes true.
    MBBasicCard(
        modifier = Modifier
            .padding(horizontal = MBUnit_x4, vertical = MBUnit_x2)
            .fillMaxWidth(),
        onClick = {
            garageNavigator.openUserManagement(finOrVin, isEditable)
        }
    ) {
        // The header is emitted before the description, so the title and arrow come first inside
        // the card.
        UserManagementHeader()
        UserManagementDescription()
    }
}

@Composable
private fun UserManagementHeader(
) {
    // SpaceBetween places the title at the start and the arrow at the trailing edge.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        MBText(
            text = stringResource(id = R.string.garage_vehicle_details_user_management_title),
            style = MBTextStyle.SUBTITLE1,
            color = MBThemeProvider.colorScheme.textPrimary
        )

        Image(
            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
            contentDescription = stringResource(id = R.string.garage_vehicle_details_user_management_title),
            modifier = Modifier
                .size(MBUnit_x6)
                .align(Alignment.Top),
            colorFilter = ColorFilter.tint(MBThemeProvider.colorScheme.contrast)
        )
    }
}

@Composable
private fun UserManagementDescription(
) {
    Row(
        modifier = Modifier
            .padding(end = MBUnit_x6)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        MBText(
            text = stringResource(id = R.string.garage_vehicle_details_user_management_description),
            style = MBTextStyle.BODY,
            color = MBThemeProvider.colorScheme.textSecondary
        )
    }
}
@ThemePreviews
@Composable
private fun UserManagementItemPreview() {
    MBUiDesignTheme {
        // The preview relies on the default, so it shows the card with isEditable set to false.
        UserManagementItem("")
    }
}
