/*
 * Shared composable pieces for navigation bar items: a single-line centred caption label, a status
 * badge moved by a fixed pixel offset, Material 3 item colours taken from the theme, and an icon
 * size and item height chosen by whether a label is present. Every value is read from
 * MBThemeProvider, so these functions run only inside composition.
 */
package com.branovex.mbuidesignkit.components.navigationbar

import androidx.compose.foundation.layout.offset
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.utils.StatusType
import com.branovex.mbuidesignkit.widgets.badge.MBBadge
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

@Composable
fun NavBarLabel(text: String) {
    MBText(
        text = text,
        style = MBTextStyle.CAPTION,
        color = Color.Unspecified,
        textAlign = TextAlign.Center,
        maxLines = 1
    )
}

@Composable
fun NavBarIconBadge(statusType: StatusType) {
    MBBadge(
        modifier = Modifier
            .offset {
                // The lambda form of offset works in raw pixels, not dp, so the badge moves 23 px
                // right and 20 px up whatever the screen density.
                IntOffset(
                    x = 23,
                    y = -20
                )
            },
        type = statusType
    )
}

/**
 * A transparent indicatorColor hides the Material 3 pill behind the selected item, so selection
 * shows only through the change in icon and text colour.
 */
@Composable
fun getNavBarContentColors() = NavigationBarItemDefaults.colors(
    selectedIconColor = MBThemeProvider.colorScheme.navigationBarSelectedContent,
    selectedTextColor = MBThemeProvider.colorScheme.navigationBarSelectedContent,
    indicatorColor = Color.Transparent,
    unselectedIconColor = MBThemeProvider.colorScheme.navigationBarContent,
    unselectedTextColor = MBThemeProvider.colorScheme.navigationBarContent
)

@Composable
fun getNavBarIconSize(label: String?) = if (label?.isNotEmpty() == true) {
    MBThemeProvider.shape.navigationBarIconSize
} else {
    MBThemeProvider.shape.navigationBarIconSizeWithNoLabel
}

@Composable
fun getNavBarItemHeight(label: String?) = if (label.isNullOrEmpty()) {
    MBThemeProvider.shape.navigationBarItemHeightWithNoLabel
} else {
    MBThemeProvider.shape.navigationBarItemHeight
}
