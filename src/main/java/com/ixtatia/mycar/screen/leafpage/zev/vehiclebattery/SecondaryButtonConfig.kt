/*
 * Describes a secondary button: a required text resource, plus an optional left icon and an
 * optional click handler.
 */
package com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

internal data class SecondaryButtonConfig(
    @StringRes val textResId: Int,
    @DrawableRes val leftImgResId: Int? = null,
    val onClicked: (() -> Unit)? = null
)
