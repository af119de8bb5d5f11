/*
 * Draws a full-width row: a leading icon, then a column holding the location name (with an
 * optional uppercased label at its right) above the address, then an optional trailing icon.
 * Whether a trailing icon is passed also picks the background. With none, the row gets a 10%-alpha
 * accent tint, and with one it has no background. The preview shows the tinted form, using only
 * the required arguments.
 */
package com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.locations.add.compose.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight

import com.ixtatia.mycar.charging_experience.R
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.Body1
import com.ixtatia.mycar.screen.mystarview.Body2
import com.ixtatia.mycar.screen.mystarview.CustomText
import com.ixtatia.mycar.screen.utils.MyStarPreview

/**
 * The caller's modifier comes first in the chain, so any padding it adds sits outside the tint and
 * the inner padding.
 */
@Composable
fun LocationCard(
    modifier: Modifier = Modifier,
    location: String,
    address: String,
    label: String? = null,
    @DrawableRes iconRes: Int,
    @DrawableRes endIconRes: Int? = null,
) {
    // The background is applied before the padding, so the tint also covers the padded area around
    // the content.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .fillMaxWidth()
            .then(
                when (endIconRes) {
                    // The preview passes no endIconRes, so it takes this branch and is tinted.
                    null -> Modifier.background(
                        color = AppTheme.colors.fixAccentPrimary.copy(alpha = 0.1f),
                    )
                    else -> Modifier
                },
            )
            .padding(all = AppTheme.dimensions.paddingDefault),
    ) {
        // With a null contentDescription, accessibility services treat the icon as decorative.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            Modifier.size(size = AppTheme.dimensions.paddingBig),
            tint = AppTheme.colors.textPrimary,
        )

        Spacer(
            modifier = Modifier.width(
                width = AppTheme.dimensions.paddingDefault,
            ),
        )

        // weight(1f) gives this column the width left after the icons and spacer, so long text
        // wraps instead of pushing the trailing icon out.
        Column(
            verticalArrangement = Arrangement.Top,
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
        ) {
            // SpaceBetween pins the label to the right edge; with no label, only the location name
            // shows.
            Row(
                verticalAlignment = Alignment.Top,
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                Body1(
                    color = AppTheme.colors.textPrimary,
                    text = location,
                )
                label?.let {
                    // The label is uppercased when drawn, and weight 600 overrides the body2
                    // style's weight.
                    CustomText(
                        color = AppTheme.colors.textSecondary,
                        text = it.uppercase(),
                        fontWeight = FontWeight(weight = 600),
                        style = AppTheme.typography.body2,
                    )
                }
            }
            Body2(
                color = AppTheme.colors.textSecondary,
                text = address,
            )
        }

        // No spacer separates this icon from the text column.
        endIconRes?.let {
            Icon(
                painter = painterResource(it),
                contentDescription = null,
                Modifier.size(size = AppTheme.dimensions.paddingBig),
                tint = AppTheme.colors.textPrimary,
            )
        }
    }
}

@MyStarPreview
@Composable
fun VehicleLocationCardPreview() {
    // LocationCard reads AppTheme colors and dimensions, so it needs this wrapper.
    AppTheme {
        LocationCard(
            location = "Home",
            address = "360 Groove St, Los Santos FAIRLIGHT, San Andreas",
            iconRes = R.drawable.ic_location,
        )
    }
}
