/*
 * Builds an empty-state block: a tinted icon, a centered title and body text, and an add-location
 * action, stacked in one column. The only input besides the modifier is the click callback, which
 * is handed to AddNewLocation unchanged. A preview renders the block inside AppTheme.
 */
package com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.locations.list.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ixtatia.mycar.charging_experience.R
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.Body1
import com.ixtatia.mycar.screen.mystarview.Subtitle1
import com.ixtatia.mycar.screen.utils.MyStarPreview

/**
 * The caller's modifier applies only to the outer Column, which is always widened to full width.
 * Children start from a fresh Modifier, so caller settings never reach them. Children are spaced
 * by paddingBig.
 */
@Composable
fun NoLocationInfo(modifier: Modifier = Modifier, onAddLocationClicked: () -> Unit) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.paddingBig)
    ) {
        // The null contentDescription marks the icon as decorative. fillMaxWidth already fixes the
        // width, so size(72.dp) effectively sets only the 72dp height. The default Fit scaling
        // centers the drawable, and the tint recolors it in grey2_5.
        Image(
            painter = painterResource(id = R.drawable.ic_wb_location),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .size(72.dp),
            colorFilter = ColorFilter.tint(AppTheme.colors.grey2_5)
        )
        // Title and body share the same horizontal paddingDefault inset and centered alignment.
        Subtitle1(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppTheme.dimensions.paddingDefault),
            text = stringResource(
                id = R.string.mystar_leafpage_mbcx_onboarding_wallbox_location_assign_not_added_title
            ),
            textAlign = TextAlign.Center,
            color = AppTheme.colors.textPrimary,
        )
        Body1(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppTheme.dimensions.paddingDefault),
            text = stringResource(
                id = R.string.mystar_leafpage_mbcx_onboarding_wallbox_location_assign_not_added_text
            ),
            textAlign = TextAlign.Center,
            color = AppTheme.colors.textPrimary,
        )
        // Arrangement.Center centers the add action horizontally inside the full-width row.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center,
        ) {
            AddNewLocation(onAddLocationClicked = onAddLocationClicked)
        }
    }
}

@Composable
@MyStarPreview
fun NoLocationInfoPreview() {
    // AppTheme is required because the block reads AppTheme colors and dimensions; the preview
    // passes a no-op callback.
    AppTheme {
        NoLocationInfo(onAddLocationClicked = {})
    }
}
