/*
 * Draws a full-width, shadowed card on the theme's surface color, with an optional uppercase
 * subtitle and divider above the caller's content. The caller's slot sits in an inner column, so
 * the verticalArrangement parameter affects only that content and never the subtitle header.
 */
package com.ixtatia.mycar.usfeature.scheduling.compose.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.Subtitle2
import com.ixtatia.mycar.screen.utils.MyStarPreview

@Composable
fun ServiceSchedulingCard(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    subtitle: String? = null,
    content: @Composable ColumnScope.() -> Unit
) {
    // Padding follows background in the chain, so the default padding falls inside the colored
    // surface rather than around it. This outer column always stacks from the top.
    Column(
        modifier = modifier
            .shadow(AppTheme.dimensions.paddingTiny)
            .background(AppTheme.colors.surface1)
            .fillMaxWidth()
            .padding(AppTheme.dimensions.paddingDefault),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A null subtitle skips both the header text and the divider, so content starts right at
        // the top padding.
        subtitle?.let {
            Subtitle2(it.uppercase(), color = AppTheme.colors.textSecondary)
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = AppTheme.dimensions.paddingDefault),
                thickness = AppTheme.dimensions.expandableListDividerHeight,
                color = AppTheme.colors.grey3
            )
        }
        // Only this column gets verticalArrangement; for example, SpaceBetween spreads the content
        // children apart without moving the subtitle.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = verticalArrangement,
            horizontalAlignment = Alignment.Start,
            content = content
        )
    }
}

/**
 * Renders an empty card with no subtitle, showing just the padded, shadowed surface.
 */
@MyStarPreview
@Composable
private fun PageSectionPreview() {
    AppTheme {
        ServiceSchedulingCard(
            verticalArrangement = Arrangement.Top,
            content = {

            }
        )


    }
}
