/*
 * Shows an error state as a tinted icon centered above a centered message, inside a full-width
 * column padded on all sides by the theme's default padding. The caller supplies the drawable and
 * the text; sizes, spacing and tint all come from AppTheme.
 */
package com.ixtatia.mycar.usfeature.scheduling.compose.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.Body2
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.ixtatia.mycar.usfeature.R

@Composable
fun ServiceSchedulingPageError(
    modifier: Modifier = Modifier,
    @DrawableRes iconId: Int,
    message: String,
) {
    // Horizontal alignment defaults to Start, but both children override it with
    // CenterHorizontally, so in practice this column sets only the outer padding and the top
    // stacking.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                all = AppTheme.dimensions.paddingDefault,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A null content description leaves the icon out of accessibility announcements, so the
        // message text alone conveys the error.
        Icon(
            painter = painterResource(iconId),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .size(AppTheme.dimensions.errorIconSize),
            tint = AppTheme.colors.grey2_5,
        )
        // Filling the width together with TextAlign.Center centers every wrapped line, not just
        // the block as a whole.
        Body2(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .fillMaxWidth()
                .padding(
                    top = AppTheme.dimensions.paddingLarge,
                ),
            text = message,
            textAlign = TextAlign.Center,
        )
    }
}

@MyStarPreview
@Composable
private fun ErrorPreview() {
    AppTheme {
        // Only the icon and message are required here; the modifier keeps its default.
        ServiceSchedulingPageError(
            iconId = R.drawable.ic_wifi_off_24,
            message = "No internet connection",
        )
    }
}
