/*
 * Draws a fixed grey bar, 16 dp wide and 1 dp high, with small padding on its left and right.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.widgets.overview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixtatia.mycar.core.ui.theme.AppTheme

/**
 * The short line between two step circles.
 */
@Composable
fun VerticalStepDivider(modifier: Modifier = Modifier) {
  // Padding comes before size and background, so the grey fills only the 16 by 1 dp bar and not
  // the gaps beside it.
  Box(
    modifier = modifier
      .padding(horizontal = AppTheme.dimensions.paddingSmall)
      .size(width = 16.dp, height = 1.dp)
      .background(AppTheme.colors.grey3)
  )
}
