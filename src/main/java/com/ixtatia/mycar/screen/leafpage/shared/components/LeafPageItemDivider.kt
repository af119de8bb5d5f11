/*
 * Draws a full-width divider: a thin, rounded grey3 bar, inset by the default padding on each
 * side, over a surface1 strip.
 */
package com.ixtatia.mycar.screen.leafpage.shared.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.utils.MyStarPreview

@Composable
fun LeafPageItemDivider(modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier) {

    // The Row's surface1 background spans the whole width, so the gaps left by the inner padding
    // show that color.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(color = AppTheme.colors.surface1),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Padding comes before background, so grey3 fills only the padded inner area; swapping
        // them would paint the bar edge to edge. Horizontal padding leaves the height unchanged.
        Box(
            modifier = androidx.compose.ui.Modifier
                .fillMaxWidth()
                .height(AppTheme.dimensions.leafPageDividerHeight)
                .padding(horizontal = AppTheme.dimensions.paddingDefault)
                .background(
                    color = AppTheme.colors.grey3,
                    shape = AppTheme.shapes.roundedCornerExtraTinyRadius
                )
        )
    }
}

@MyStarPreview
@Composable
fun LeafPageItemDividerPreview() {
    // Shows the divider with its default Modifier inside AppTheme.
    AppTheme {
        LeafPageItemDivider()
    }
}
