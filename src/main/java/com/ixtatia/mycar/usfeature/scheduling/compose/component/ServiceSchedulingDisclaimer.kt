/*
 * Shows disclaimer text in the secondary text color, optionally headed by an overline, in a column
 * inset horizontally by the default padding.
 */
package com.ixtatia.mycar.usfeature.scheduling.compose.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.Caption
import com.ixtatia.mycar.screen.mystarview.Overline

@Composable
fun ServiceSchedulingDisclaimer(
    overline: String? = null,
    text: String
) {
    // spacedBy adds the small gap only between children, so a lone caption gets no extra space.
    Column(
        modifier = Modifier.padding(
            horizontal = AppTheme.dimensions.paddingDefault
        ),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.paddingSmall),
        horizontalAlignment = Alignment.Start
    ) {
        // A null overline leaves the caption as the only child.
        overline?.let {
            Overline(
                text = it,
                color = AppTheme.colors.textSecondary
            )
        }
        // The caption is drawn on every call, since text has no default.
        Caption(
            text = text,
            color = AppTheme.colors.textSecondary
        )
    }
}
