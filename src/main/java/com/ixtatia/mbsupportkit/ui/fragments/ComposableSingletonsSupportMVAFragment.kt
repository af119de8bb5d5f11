/*
 * Holds one composable lambda, created once and shared, that draws the close icon at MBUnit_x5
 * size, tinted with the theme's primary text color.
 */
package com.ixtatia.mbsupportkit.ui.fragments

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.ixtatia.mbsupportkit.R
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x5

/**
 * The lambda only draws, so any close action comes from whatever the caller wraps it in, such as a
 * button.
 */
internal object ComposableSingletonsSupportMVAFragment {
  // Close icon of the MVA screen
  val closeIcon: @Composable () -> Unit = {
    Icon(
      painter = painterResource(R.drawable.ic_close_large),
      contentDescription = "MVA Screen Close Icon",
      modifier = Modifier.size(MBUnit_x5),
      tint = MBThemeProvider.colorScheme.textPrimary
    )
  }
}
