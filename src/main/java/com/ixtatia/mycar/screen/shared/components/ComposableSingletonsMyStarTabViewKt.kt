/*
 * Previews MyStarTabView with two titled tabs whose content is empty, and holds an internal
 * divider lambda drawn in the theme's grey3 colour.
 */
package com.ixtatia.mycar.screen.shared.components

import androidx.compose.runtime.Composable
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.branovex.mbuidesignkit.widgets.divider.MBDivider

@Suppress("UnusedPrivateMember")
private val myStarTabViewPreview =
    @Composable {
        val tabItems = listOf(
            TabItem(title = "Tab1", content = {}),
            TabItem(title = "Tab2", content = {}),
        )
        MyStarTabView(tabs = tabItems)
    }

internal val myStarTabViewDivider =
    @Composable {
        MBDivider(color = AppTheme.colors.grey3)
    }
