/*
 * Shows the medium widget's loading state: a circular progress indicator in risAccentPrimaryDark,
 * centred on the shared medium background.
 */
package com.ixtatia.ris.enterprise.shared.appwidget.medium.ui

import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.appwidget.CircularProgressIndicator
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxSize
import androidx.glance.unit.ColorProvider
import com.ixtatia.ris.enterprise.shared.appwidget.risAccentPrimaryDark
import com.ixtatia.ris.enterprise.shared.appwidget.small.ui.getMediumBackgroundModifier

@Composable
fun LoadingMediumContent() {
    Box(modifier = getMediumBackgroundModifier(), contentAlignment = Alignment.Center) {
        // The row fills the box and centres on both axes, so the indicator stays in the middle at
        // any widget size.
        Row(
            modifier = GlanceModifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalAlignment = Alignment.CenterVertically
        ) {
            CircularProgressIndicator(color = ColorProvider(risAccentPrimaryDark))
        }
    }
}
