/*
 * Renders one tappable row for a charging location, with an optional leading icon, a title over a
 * one-line secondary subtitle, and a trailing chevron. The caller's modifier is applied first, and
 * then the row fills the width, adds default padding and passes clicks to onClick.
 */
package com.ixtatia.mycar.charging_experience.ui.feature.main.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.ixtatia.mycar.core.ui.contract.R
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.Body1
import com.ixtatia.mycar.screen.mystarview.Subtitle1
import com.ixtatia.mycar.screen.utils.MyStarPreview

@Composable
fun ChargingLocationItem(
    modifier: Modifier = Modifier,
    title: String,
    subTitle: String,
    onClick: () -> Unit,
    @DrawableRes icon: Int? = null,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(AppTheme.dimensions.paddingDefault)
            .clickable(
                onClick = { onClick() },
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // When icon is null, neither the icon nor its end padding is drawn, so the text column
        // starts at the row's padded edge.
        icon?.let {
            Icon(
                painter = painterResource(it),
                contentDescription = "",
                modifier =
                Modifier
                    .padding(end = AppTheme.dimensions.paddingMedium)
                    .align(Alignment.Top)
                    .width(32.dp)
                    .height(32.dp),
                tint = AppTheme.colors.contrast,
            )
        }
        Column(
            modifier =
            Modifier
                .fillMaxWidth()
                .weight(weight = 1f),
            verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.paddingSmall),
            horizontalAlignment = Alignment.Start,
        ) {
            Subtitle1(title)
            Body1(
                subTitle,
                color = AppTheme.colors.textSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
        // The chevron is drawn on every row, whether or not an icon is given, and it is centred
        // vertically.
        Icon(
            painter = painterResource(id = R.drawable.ic_chevron_right),
            contentDescription = "",
            modifier = Modifier.align(Alignment.CenterVertically),
            tint = AppTheme.colors.contrast,
        )
    }
}

@MyStarPreview
@Composable
fun ChargingLocationItemPreview() {
    AppTheme {
    }
}
