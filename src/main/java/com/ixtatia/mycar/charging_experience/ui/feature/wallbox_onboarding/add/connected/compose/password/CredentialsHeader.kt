/*
 * Lays out one full-width row with the upper-cased wallbox credentials label on the left and an
 * info icon on the right, both centered vertically. The header keeps no state of its own. Taps on
 * the icon are passed to the caller's onInfoClick. A preview renders it inside AppTheme with a
 * no-op callback.
 */
package com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.add.connected.compose.password

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.ixtatia.mycar.charging_experience.R
import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.add.common.compose.helper.InfoIcon
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.CustomText
import com.ixtatia.mycar.screen.utils.MyStarPreview

@Composable
fun CredentialsHeader(
    onInfoClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // fillMaxWidth is chained after the caller's modifier so that SpaceBetween has the row's full
    // width to push the label to the start and the icon to the end.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        CustomText(
            text = stringResource(R.string.mystar_leafpage_mbcx_onboarding_wallbox_credentials_label).uppercase(),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.body2,
            fontWeight = FontWeight.SemiBold,
            letterSpacing = 0.13.sp
        )

        InfoIcon(onClick = { onInfoClick() })
    }
}

@MyStarPreview
@Composable
fun CredentialsHeaderPreview() {
    // The preview needs AppTheme because the label reads its colors and typography from it.
    AppTheme {
        CredentialsHeader(
            onInfoClick = {},
        )
    }
}
