/*
 * Draws one list row with a label on the left and a value on the right, optionally followed by a
 * tinted icon. Callers supply the two texts and may override the value colour and the icon, which
 * default to the theme's secondary text colour and a chevron drawable.
 */
package com.ixtatia.mycar.screen.mystarview

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign

import com.ixtatia.mycar.core.ui.contract.R
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.utils.MyStarPreview

@Composable
fun MyStarListCellItem(
    modifier: Modifier = Modifier,
    leftText: String,
    rightText: String,
    rightTextColor: Color = AppTheme.colors.textSecondary,
    showIcon: Boolean = false,
    @DrawableRes iconRes: Int = R.drawable.ic_chevron_right,
) {
    // The theme's default padding is appended after the caller's modifier, so any size or click
    // modifiers passed in wrap outside that padding.
    Row(
        modifier = modifier.padding(AppTheme.dimensions.paddingDefault),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both texts have weight 1f, so they split equally whatever width the unweighted icon
        // leaves. For example, an icon taking 24dp of a 300dp row leaves each text 138dp.
        Body1(text = leftText, modifier = Modifier.weight(1f))
        Subtitle2(
            text = rightText,
            modifier = Modifier.weight(1f),
            color = rightTextColor,
            textAlign = TextAlign.End
        )
        // The icon is added only when showIcon is true. Otherwise the two texts share the whole
        // row width.
        if (showIcon) {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = "",
                modifier = Modifier.align(Alignment.CenterVertically),
                tint = AppTheme.colors.textSecondary
            )
        }
    }
}

@MyStarPreview
@Composable
fun MyStarListCellItemPreview() {
    // The preview wraps the cell in AppTheme because its defaults read AppTheme colours and
    // dimensions.
    AppTheme {
        MyStarListCellItem(
            leftText = "label",
            rightText = "value",
            showIcon = true
        )
    }
}
