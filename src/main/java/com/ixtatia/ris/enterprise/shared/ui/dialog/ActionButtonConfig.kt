package com.ixtatia.ris.enterprise.shared.ui.dialog

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * One button of a leaf page's command action bar: its text, whether the bar shows the slide hint
 * with it, and the icon left of the text.
 */
data class ActionButtonConfig(
    @StringRes val textResId: Int,
    val includeSlideHint: Boolean = true,
    @DrawableRes val leftImgResId: Int? = null,
)
