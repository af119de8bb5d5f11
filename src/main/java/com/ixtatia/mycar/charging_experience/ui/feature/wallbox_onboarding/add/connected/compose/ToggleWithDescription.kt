/*
 * Shows a full-width row with a fixed label about automatic updates on the left and a toggle on
 * the right. The composable keeps no state of its own: the toggle shows only the checked value
 * passed in, and taps are passed straight to onCheckChange, so the caller must store the new value
 * and recompose.
 */
package com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.add.connected.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.ixtatia.mycar.charging_experience.R
import com.ixtatia.mycar.charging_experience.ui.common.compose.ToggleComposable
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.Body1
import com.ixtatia.mycar.screen.utils.MyStarPreview

@Composable
fun ToggleWithDescription(
    modifier: Modifier = Modifier,
    checked: Boolean,
    onCheckChange: (checked: Boolean) -> Unit
) {
    // SpaceBetween puts the label at the start and the toggle at the end, whatever the width,
    // while CenterVertically keeps both aligned if the label wraps.
    Row(
        modifier = modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Body1(
            text = stringResource(R.string.mystar_leafpage_mbcx_onboarding_wallbox_auto_updates_label),
            color = AppTheme.colors.textPrimary
        )
        ToggleComposable(
            checked = checked,
            onCheckedChange = onCheckChange
        )
    }
}

@MyStarPreview
@Composable
fun WallboxOnboardingSecondStepPreview() {
    AppTheme {

    }
}
