/*
 * Shows an MBSpinner centered in a box that takes all the space its parent allows, painted with
 * the theme's visual-area surface color.
 */
package com.ixtatia.mbsupportkit.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.widgets.loadingindicators.MBSpinner

@Composable
fun LoadingSpinner() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MBThemeProvider.colorScheme.surfaceVisualArea),
        contentAlignment = Alignment.Center
    ) {
        // contentAlignment on the Box, not on the spinner, keeps the spinner centered whatever its
        // own size.
        MBSpinner()
    }
}
