/*
 * Draws a circular progress indicator in the dark accent color, centered over the same background
 * modifier that the error layout uses.
 */
package com.ixtatia.ris.enterprise.shared.appwidget.small.ui

import androidx.compose.runtime.Composable
import androidx.glance.appwidget.CircularProgressIndicator
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.unit.ColorProvider
import com.ixtatia.ris.enterprise.shared.appwidget.risAccentPrimaryDark

@Composable
fun LoadingContent() {
    Box(
        modifier = getBackgroundModifier(),
        contentAlignment = Alignment.Center,
    ){
        CircularProgressIndicator(
            color = ColorProvider(risAccentPrimaryDark)
        )
    }
}
