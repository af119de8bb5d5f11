/*
 * Renders a read-only summary of a location the user has picked: a localized heading, a divider,
 * then a row with a location icon, the location name above its address, and an edit icon. The
 * composable holds no state. The caller supplies both strings and both drawable IDs, and taps on
 * the edit icon are passed back through onEditLocation.
 */
package com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.locations.add.compose.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

import com.ixtatia.mycar.charging_experience.R
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.Body1
import com.ixtatia.mycar.screen.mystarview.Body2
import com.ixtatia.mycar.screen.mystarview.CustomText
import com.ixtatia.mycar.screen.utils.MyStarPreview

/**
 * The given modifier is applied only to the outer column. The heading, divider and row each build
 * their own modifiers from Modifier, so padding from the caller wraps the whole item.
 */
@Composable
fun ChosenAddressItem(
    modifier: Modifier = Modifier,
    location: String,
    address: String,
    @DrawableRes editIconRes: Int,
    @DrawableRes locationIconRes: Int,
    onEditLocation: () -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.Start,
    ) {
        // Chosen Address title
        CustomText(
            text = stringResource(R.string.mystar_leafpage_mbcx_onboarding_wallbox_location_search_chosen_address),
            modifier = Modifier.padding(
                vertical = AppTheme.dimensions.paddingDefault,
            ),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.body2,
            fontWeight = FontWeight(600),
            letterSpacing = 0.13.sp,
        )

        // The bottom padding on the divider sets the gap before the icon row, since the heading's
        // vertical padding only separates it from the divider.
        HorizontalDivider(
            modifier = Modifier.padding(
                bottom = AppTheme.dimensions.paddingSmall,
            ),
        )

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The location icon is sized with a padding dimension, paddingBig, and tinted with the
            // primary text color to match the name.
            Icon(
                modifier = Modifier.size(AppTheme.dimensions.paddingBig),
                painter = painterResource(id = locationIconRes),
                contentDescription = null,
                tint = AppTheme.colors.textPrimary,
            )
            Spacer(modifier = Modifier.width(AppTheme.dimensions.paddingDefault))
            // weight(1f) gives this column all the width left after the two icons and the spacer,
            // so long text ellipsizes instead of pushing the edit icon out of the row.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.paddingTiny),
            ) {
                Body1(
                    text = location,
                    color = AppTheme.colors.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                // No maxLines is set here, unlike the name above, so how far the address wraps
                // depends on Body2's defaults.
                Body2(
                    text = address,
                    color = AppTheme.colors.textSecondary,
                    overflow = TextOverflow.Ellipsis,
                )
            }
            // Only the edit icon is clickable. The rest of the item does not respond to taps.
            Icon(
                modifier = Modifier.clickable { onEditLocation() },
                painter = painterResource(id = editIconRes),
                contentDescription = null,
                tint = AppTheme.colors.accentPrimary,
            )
        }
    }
}

@MyStarPreview
@Composable
fun ChosenAddressItemPreview() {
    AppTheme {
    }
}
