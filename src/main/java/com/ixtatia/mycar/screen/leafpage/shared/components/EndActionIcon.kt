package com.ixtatia.mycar.screen.leafpage.shared.components

import androidx.annotation.DrawableRes

/**
 * An icon button at the end of a leaf page's header or status line.
 */
data class EndActionIcon(
    @DrawableRes val icon: Int,
    val onIconClick: () -> Unit
)
