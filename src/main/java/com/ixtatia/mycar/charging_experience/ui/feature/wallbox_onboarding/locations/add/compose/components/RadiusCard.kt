/*
 * Renders a full-width row with a localized label on the left and a tappable info icon on the
 * right. Tapping the icon only invokes the caller's callback, so the card keeps no state and
 * leaves the info action to its caller.
 */
package com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.locations.add.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixtatia.mycar.charging_experience.R
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.CustomText
import com.ixtatia.mycar.screen.utils.MyStarPreview

@Composable
fun RadiusCard(
    modifier: Modifier = Modifier,
    onInfoButtonClicked: () -> Unit
) {
    // The caller's modifier is applied before background, so any padding it carries falls outside
    // the surface1 fill. fillMaxWidth with SpaceBetween pushes the label to the start edge and the
    // icon to the end edge.
    Row(
        modifier = modifier
            .background(AppTheme.colors.surface1)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Kotlin's uppercase() with no argument is locale-invariant, so translated strings are
        // capitalized in code rather than stored in capitals.
        CustomText(
            text = stringResource(R.string.mystar_leafpage_mbcx_onboarding_wallbox_location_search_radius).uppercase(),
            style = AppTheme.typography.body2,
            fontWeight = FontWeight.W600,
            letterSpacing = 0.13.sp,
            color = AppTheme.colors.textSecondary,
        )

        // Because clickable comes before padding, the touch area covers the start padding as well
        // as the 24dp icon.
        Image(
            painter = painterResource(id = R.drawable.ic_info_vector),
            contentDescription = null,
            modifier = Modifier
                .clickable { onInfoButtonClicked() }
                .padding(start = AppTheme.dimensions.paddingDefault)
                .size(24.dp)
                .align(Alignment.CenterVertically)
        )
    }
}

/**
 * Wraps the card in AppTheme because it reads colors, typography and dimensions from that theme.
 * The callback does nothing.
 */
@MyStarPreview
@Composable
fun RadiusCardPreview() {
    AppTheme {
        RadiusCard(onInfoButtonClicked = {})
    }
}
