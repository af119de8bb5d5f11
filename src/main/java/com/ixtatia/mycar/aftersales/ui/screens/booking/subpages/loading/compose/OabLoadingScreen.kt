/*
 * Shows a full-screen placeholder with a calendar icon, a centered title from the prepare-booking
 * string resource and a loading spinner, stacked at the top of a column on the visual-area surface
 * color. It takes no parameters and holds no state, so it looks the same on every call. Callers
 * decide when to show it and when to replace it. The preview wraps it in AppTheme, which supplies
 * the colors and dimensions the layout reads.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.loading.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.ixtatia.mycar.aftersales.R
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.MyStarLoadingSpinner
import com.ixtatia.mycar.screen.mystarview.Subtitle1
import com.ixtatia.mycar.screen.utils.MyStarPreview

@Composable
fun OabLoadingScreen() {
    // The Box fills the screen so the background color covers all of it, and TopCenter places the
    // column at the top middle rather than in the vertical center.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = AppTheme.colors.surfaceVisualArea),
        contentAlignment = Alignment.TopCenter
    ) {
        // The column aligns children to Start, so each child adds its own CenterHorizontally
        // alignment. Its top padding reuses the error-screen dimension, so the content starts at
        // the same height as on the error screen.
        Column(
            modifier = Modifier.padding(
                start = AppTheme.dimensions.paddingXLarge,
                top = AppTheme.dimensions.errorScreenTopPadding,
                end = AppTheme.dimensions.paddingXLarge,
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // With a null contentDescription, accessibility services skip the icon and the title
            // alone carries the meaning.
            Icon(
                modifier = Modifier
                    .align(alignment = Alignment.CenterHorizontally)
                    .size(AppTheme.dimensions.errorIconSize),
                painter = painterResource(id = R.drawable.ic_reservation_calendar),
                contentDescription = null,
                tint = AppTheme.colors.grey2_5,
            )
            // The align modifier centers the text block, while TextAlign.Center centers each
            // wrapped line inside it.
            Subtitle1(
                modifier = Modifier
                    .align(alignment = Alignment.CenterHorizontally)
                    .padding(top = AppTheme.dimensions.paddingXLarge),
                text = stringResource(R.string.mystar_leafpage_oab_prepare_booking_title),
                textAlign = TextAlign.Center
            )

            // The spinner sits below the title with the same paddingXLarge gap that separates the
            // title from the icon.
            MyStarLoadingSpinner(
                modifier = Modifier
                    .align(alignment = Alignment.CenterHorizontally)
                    .padding(top = AppTheme.dimensions.paddingXLarge)
            )
        }

    }
}

@MyStarPreview
@Composable
fun OabScreenPreview() {
    // AppTheme must wrap the screen because the layout reads AppTheme.colors and
    // AppTheme.dimensions.
    AppTheme {
        OabLoadingScreen()
    }
}
