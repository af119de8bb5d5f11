/*
 * Draws a full-width row with a text label on the left and a toggle on the right. The card keeps
 * no state of its own. The caller owns the checked value and must update it from
 * onShowLocationToggleChange for the toggle to change.
 */
package com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.locations.add.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.ixtatia.mycar.charging_experience.R
import com.ixtatia.mycar.charging_experience.ui.common.compose.ToggleComposable
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.Body1
import com.ixtatia.mycar.screen.utils.MyStarPreview

/**
 * The caller's modifier goes only on the outer Column, and fillMaxWidth is chained after it.
 * Horizontal insets therefore have to come from the caller.
 */
@Composable
fun ShowInMapToggleCard(
    modifier: Modifier = Modifier,
    checked: Boolean, onShowLocationToggleChange: (Boolean) -> Unit
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The theme gives this row only vertical padding, so the label and toggle sit flush with
        // the card's horizontal edges.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    vertical = AppTheme.dimensions.paddingDefault
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Body1(
                text = stringResource(R.string.mystar_leafpage_mbcx_onboarding_wallbox_location_search_showlocation_toggle),
                color = AppTheme.colors.textPrimary
            )
            // Pushes the toggle to the end of the row
            Spacer(modifier = Modifier.weight(1f))
            // The new value is passed straight through, so the caller receives exactly the
            // requested state.
            ToggleComposable(
                checked = checked,
                onCheckedChange = onShowLocationToggleChange
            )
        }
    }
}

/**
 * The preview fixes checked to true and passes an empty callback, so the toggle stays on even in
 * interactive preview.
 */
@MyStarPreview
@Composable
fun ShowInMapToggleCardPreview() {
    AppTheme {
        ShowInMapToggleCard(
            checked = true,
            onShowLocationToggleChange = { isChecked ->

            }
        )
    }
}
