/*
 * Builds small Compose decorations for the trailing side of a field: a row that draws a thin grey
 * vertical divider before any icon passed to it, and four clickable 24 dp icons (error, info,
 * cancel, map). Any of the icons can be passed as iconComposable, and each one forwards taps to an
 * optional callback that does nothing by default.
 */
package com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.add.common.compose.helper

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.ixtatia.mycar.charging_experience.R
import com.ixtatia.mycar.core.ui.theme.AppTheme

/**
 * Padding is applied before the size, so the divider box takes 36 + 6 + 6 = 48 dp of height and 0
 * + 1 + 10 = 11 dp of width, of which only the 1 by 36 dp centre is painted.
 */
private val dividerVerticalPadding = 6.dp
private val dividerEndPadding = 10.dp
private val dividerHeight = 36.dp
private val dividerWidth = 1.dp

@Composable
fun ItemWithDividerAndIcon(
    iconComposable: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The end padding keeps the icon off the row's trailing edge. Vertical centring lines up the
    // 48 dp divider box with a shorter icon.
    Row(
        modifier = modifier
            .wrapContentSize()
            .padding(end = AppTheme.dimensions.paddingMedium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .padding(
                    start = 0.dp,
                    top = dividerVerticalPadding,
                    end = dividerEndPadding,
                    bottom = dividerVerticalPadding,
                )
                .width(dividerWidth)
                .height(dividerHeight)
                .background(AppTheme.colors.grey3),
        )
        // The icon is drawn after the divider, so it sits to the right of it in left-to-right
        // layouts.
        iconComposable()
    }
}

@Composable
fun ErrorIcon(onClick: () -> Unit = {}) {
    Icon(
        painter = painterResource(id = R.drawable.ic_error_field),
        contentDescription = null,
        modifier = Modifier
            .size(24.dp)
            .clickable { onClick() },
    )
}

@Composable
fun InfoIcon(onClick: () -> Unit = {}) {
    Icon(
        painter = painterResource(id = R.drawable.ic_info_vector),
        contentDescription = null,
        modifier = Modifier
            .size(24.dp)
            .clickable { onClick() },
        tint = AppTheme.colors.accentPrimary,
    )
}

@Composable
fun CancelIcon(onClick: () -> Unit = {}) {
    Icon(
        painter = painterResource(id = R.drawable.ic_cancel_search),
        contentDescription = null,
        modifier = Modifier
            .size(24.dp)
            .clickable { onClick() },
        tint = AppTheme.colors.grey2,
    )
}
@Composable
fun MapIcon(@DrawableRes iconRes: Int? = null,onClick: () -> Unit = {}) {
    // A null iconRes falls back to ic_location. Color.Unspecified keeps the drawable's own colours
    // instead of tinting it like the other icons.
    Icon(
        painter = painterResource(id = iconRes ?: R.drawable.ic_location),
        contentDescription = null,
        modifier = Modifier
            .size(24.dp)
            .clickable { onClick() },
        tint = Color.Unspecified,
    )
}
