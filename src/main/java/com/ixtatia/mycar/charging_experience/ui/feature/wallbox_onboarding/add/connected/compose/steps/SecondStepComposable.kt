/*
 * Draws a padded, full-size column holding an uppercased heading from a string resource, followed
 * by a thin full-width divider bar built by a private helper.
 */
package com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.add.connected.compose.steps

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.ixtatia.mycar.charging_experience.R
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.CustomText

/**
 * The caller's modifier is placed before the fill and padding in the chain, so any size or padding
 * it sets wraps around the theme's default padding.
 */
@Composable
fun SecondStepComposable(
    onToggleChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(AppTheme.dimensions.paddingDefault),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The string is uppercased after it is resolved, so the resource text may be in any case;
        // the bottom padding keeps the heading apart from the divider.
        CustomText(
            text = stringResource(R.string.mystar_leafpage_mbcx_onboarding_wallbox_charger_settings_label).uppercase(),
            modifier = Modifier.padding(bottom = AppTheme.dimensions.paddingDefault),
            color = AppTheme.colors.textSecondary,
            fontWeight = FontWeight(600),
            letterSpacing = 0.13.sp
        )
        SectionDivider()
    }
}

/**
 * The passed modifier reaches only the outer row and not the inner bar.
 */
@Composable
private fun SectionDivider(modifier: Modifier = Modifier) {
    // The row wraps its height around the single 2 dp bar, so the divider is 2 dp tall in total.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(
                color = AppTheme.colors.surface1,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The grey3 fill is drawn in the rounded shape, so the row's surface1 colour shows through
        // only at the rounded corners.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(2.dp)
                .background(
                    color = AppTheme.colors.grey3,
                    shape = AppTheme.shapes.roundedCornerExtraTinyRadius
                )
        )
    }
}
