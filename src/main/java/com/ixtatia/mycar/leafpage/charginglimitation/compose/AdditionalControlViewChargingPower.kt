/*
 * Draws one full-width row about vehicle battery charging limitation. A two-line cell shows the
 * config's title and description with a trailing arrow. When the config marks charging as reduced,
 * a tag is laid over the row's right end. A tap on the padded row calls the config's action
 * callback.
 */
package com.ixtatia.mycar.leafpage.charginglimitation.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.ixtatia.mycar.app.leafpages.R
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.VehicleBatteryChargingLimitationConfig
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.branovex.mbuidesignkit.components.cells.MBTwoLineCell
import com.branovex.mbuidesignkit.utils.MBIconDefaults
import com.branovex.mbuidesignkit.widgets.tags.MBTag

/**
 * Charging currently reduced tag implementation
 */
@Composable
internal fun AdditionalControlViewChargingPower(
    uiState: VehicleBatteryChargingLimitationConfig
) {
    // Background comes before padding, so the surface colour spans the full width. Clickable comes
    // after padding, so only the inner, padded area responds to taps.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = AppTheme.colors.surface1)
            .padding(
                end = AppTheme.dimensions.paddingDefault,
                start = AppTheme.dimensions.paddingDefault
            )
            .clickable(onClick = { uiState.action.callback() })
    ) {
        MBTwoLineCell(
            modifier = Modifier.fillMaxWidth(),
            title = uiState.title,
            subtitle = uiState.description,
            trailingIcon = MBIconDefaults.iconResource(R.drawable.ic_arrow_end)
        )
        if (uiState.isReduced) {
            // Box stacks its children, so the tag is drawn on top of the cell. The 44dp end inset
            // keeps it to the left of the cell's trailing arrow.
            MBTag(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = 44.dp),
                text = stringResource(
                    id = R.string.mystar_leafpage_vehiclebattery_charging_power_limitation_reduced
                )
            )
        }
    }
}

@MyStarPreview
@Composable
fun ChargingLimitationsV2ItemPreview() {
    AppTheme {
    }
}
