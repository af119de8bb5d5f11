/*
 * Describes one tab: its title, an optional icon resource, an optional click action and optional
 * composable content.
 */
package com.ixtatia.mycar.screen.shared.components

import androidx.compose.runtime.Composable

data class TabItem(
    val title: String,
    val iconResId: Int? = null,
    val onClick: (() -> Unit)? = null,
    val content: (@Composable () -> Unit)? = null,
)
