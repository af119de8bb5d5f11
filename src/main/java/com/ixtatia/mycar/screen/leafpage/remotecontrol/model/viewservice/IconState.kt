/*
 * Describes a remote control's icon as either a static drawable or an animated layout whose
 * padding defaults to the standard margin.
 */
package com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice

import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import com.ixtatia.mycar.R

sealed class IconState {

    class Icon(@DrawableRes val iconRes: Int) : IconState()
    class Animation(@LayoutRes val animationRes: Int, @DimenRes val padding: Int = R.dimen.mb_margin_default) : IconState()
}
