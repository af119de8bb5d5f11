/*
 * Renders a header row that shows a caller-supplied update-time string beside a tinted refresh
 * icon, inside the app theme so its dimension tokens resolve; a preview supplies a fixed sample
 * string.
 */
package com.ixtatia.mycar.screen.hometab.header.updatetime

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign

import com.ixtatia.mycar.R
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.Body2
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.branovex.mbuidesignkit.mbdesigntheme.color.White_Alpha58

@Composable
fun UpdateTimeItemComposeView(
  updateTime: String
) {
  AppTheme {
    // Padding comes before fillMaxWidth, so the box fills the width left after the start and end
    // insets; no bottom padding is added.
    Box(
      modifier = Modifier
        .padding(
          start = AppTheme.dimensions.paddingDefault,
          end = AppTheme.dimensions.paddingDefault,
          top = AppTheme.dimensions.paddingDefault,
        )
        .fillMaxWidth()
    ) {
      // TopCenter centres the row across the full-width box, so the icon and text sit together in
      // the middle.
      Row(
        modifier = Modifier
          .align(Alignment.TopCenter),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
      ) {
        // The icon is a square with paddingMedium on each side and is centred vertically against
        // the text; its White_Alpha58 tint matches the text colour.
        Image(
          painter = painterResource( R.drawable.ic_refresh),
          contentDescription = "Refresh icon",
          modifier = Modifier
            .align(Alignment.CenterVertically)
            .height(AppTheme.dimensions.paddingMedium)
            .width(AppTheme.dimensions.paddingMedium),
          colorFilter = ColorFilter.tint(White_Alpha58)
        )
        // wrapContentSize keeps the text at its own width, so the row stays centred, and
        // paddingTiny spaces it from the icon.
        Body2(
          modifier = Modifier
            .wrapContentSize()
            .padding(start = AppTheme.dimensions.paddingTiny),
          text = updateTime,
          textAlign = TextAlign.Center,
          color = White_Alpha58
        )
      }
    }
  }
}


@MyStarPreview
@Composable
fun RangeAndFuelPreview() {
  // Renders the view with a fixed sample string for the design preview.
  UpdateTimeItemComposeView(updateTime = "Updated on 11/09/2024 - 15:20")
}
