package com.ixtatia.mycar.shared.menu.entry

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * An entry of the profile menu: its text, icon, tag (also its tracking link name), place and
 * whether it shows, and what a click does.
 */
data class MyStarMenuEntry(
    @StringRes val titleRes: Int,
    @DrawableRes val drawableRes: Int,
    val tag: String,
    val index: Int,
    val showEntry: Boolean,
    val onClick: () -> Unit,
    val trackingLinkName: String = tag,
)
