/*
 * Renders one tappable settings row with a setting's name on the left and its current value pushed
 * to the right, and reports taps through onClick. The caller supplies both strings and the tap
 * action, and the row keeps no state of its own.
 */
package com.ixtatia.mycar.charging_experience.ui.feature.main.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.Body1
import com.ixtatia.mycar.screen.mystarview.Subtitle2
import com.ixtatia.mycar.screen.utils.MyStarPreview

@Composable
fun ChargingSettingItem(
    modifier: Modifier = Modifier,
    name: String,
    value: String,
    onClick: () -> Unit
) {
    // Because padding comes before clickable in the chain, the click area and ripple cover only
    // the content inside the padding, not the padded margin.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(AppTheme.dimensions.paddingDefault)
            .clickable { onClick() },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The weights 0.5 and 1 split the width one to two. With 300dp left after padding, the
        // name gets 100dp and the value gets 200dp. CenterVertically overrides the row's Top
        // alignment for this column.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(0.5f)
                .align(Alignment.CenterVertically),

            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Body1(
                name,
                modifier = Modifier
                    .align(Alignment.Start)
            )
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .align(Alignment.CenterVertically),

            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Aligning to End overrides the column's Start alignment, so the value sits against
            // the row's right edge.
            Subtitle2(
                value,
                modifier = Modifier
                    .align(Alignment.End),
                color = AppTheme.colors.textSecondary
            )
        }
    }
}

@MyStarPreview
@Composable
fun ChargingSettingItemPreview() {
    // AppTheme wraps the preview so that the AppTheme dimensions and colors the row reads can
    // resolve.
    AppTheme {
        ChargingSettingItem(
            modifier = Modifier,
            name = "title",
            value = "item info",
            onClick = {}
        )
    }
}
