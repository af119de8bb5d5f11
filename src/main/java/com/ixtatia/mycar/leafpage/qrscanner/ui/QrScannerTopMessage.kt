/*
 * Renders a full-width message banner on a themed surface, showing a body line and, when given, a
 * secondary caption beneath it. Both texts come from string resource ids resolved inside the
 * composable, so callers pass ids rather than strings.
 */
package com.ixtatia.mycar.leafpage.qrscanner.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.Body2
import com.ixtatia.mycar.screen.mystarview.Caption
import com.ixtatia.mycar.screen.utils.MyStarPreview
import androidx.compose.foundation.layout.Spacer

/**
 * The caller's modifier is applied before fillMaxWidth and background, so any padding it adds lies
 * outside the coloured surface; a null captionRes drops the caption entirely.
 */
@Composable
fun QrScannerTopMessage(
    @StringRes bodyRes: Int,
    @StringRes captionRes: Int?,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.colors.surface1),
        contentAlignment = Alignment.TopStart,
    ) {
        // Padding sits inside the Box's background, so the surface colour reaches the banner edges
        // while the text is inset by the theme's default horizontal and medium vertical spacing.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = AppTheme.dimensions.paddingDefault,
                    vertical = AppTheme.dimensions.paddingMedium
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Body2(
                text = stringResource(bodyRes)
            )
            // Keeps a fixed tiny gap between body and caption; a message without caption shows the body only.
            if (captionRes != null) {
                Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingTiny))
                // The secondary text colour sets the caption apart from the body line above it.
                Caption(
                    text = stringResource(captionRes),
                    color = AppTheme.colors.textSecondary
                )
            }
        }
    }
}

@Composable
@MyStarPreview
fun TopMessagePreview() {
    AppTheme {
    }
}
