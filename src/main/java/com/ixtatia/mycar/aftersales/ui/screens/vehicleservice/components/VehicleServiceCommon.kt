/*
 * Shared Compose pieces for vehicle service screens: a grey divider inset from both sides, two
 * vertical spacers of different heights, and an uppercase card title. Sizes and colours come from
 * AppTheme, except the divider thickness and the default spacer height, which are fixed values in
 * this file.
 */
package com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ixtatia.mycar.core.ui.theme.AppTheme

/**
 * Set as the divider's height through its modifier, giving a hairline rule.
 */
private val dividerDefaultHeight = 0.5.dp

/**
 * Used only by VehicleServiceDefaultMargin, so that spacer does not follow theme dimensions.
 */
private val dividerDefaultMargin = 10.dp

@Composable
fun VehicleServiceDivider(
    horizontalMargin: Dp = AppTheme.dimensions.paddingDefault
) {
    // Padding comes before background, so the horizontal margin stays uncoloured and the grey
    // covers only the inset width.
    Divider(
        modifier = Modifier
            .padding(horizontal = horizontalMargin, vertical = 0.dp)
            .background(color = AppTheme.colors.grey3)
            .height(dividerDefaultHeight)
    )
}


@Composable
fun VehicleServiceSmallMargin() {
    Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingSmall))
}

@Composable
fun VehicleServiceDefaultMargin() {
    Spacer(modifier = Modifier.height(dividerDefaultMargin))
}

@Composable
fun VehicleServiceCardTitle(title: String) {
    // Callers pass normal-case text because it is uppercased here; the smaller bottom padding
    // keeps the title close to the content below.
    Text(
        text = title.uppercase(),
        modifier = Modifier.padding(
            start = AppTheme.dimensions.paddingDefault,
            top = AppTheme.dimensions.paddingDefault,
            end = AppTheme.dimensions.paddingDefault,
            bottom = AppTheme.dimensions.paddingSmall,
        ),
        color = AppTheme.colors.textSecondary,
        fontWeight = FontWeight.W600,
        style = AppTheme.typography.overline,
    )

}
