/*
 * Holds the resource ids for one popup: header, body, optional icon and icon colour, plus a button
 * label that defaults to the generic close string.
 */
package com.ixtatia.mycar.leafpage.occupantpresencedetection.statusline

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.ixtatia.mycar.app.leafpages.R

data class PopupConfig(
    @StringRes val header: Int,
    @StringRes val body: Int,
    @DrawableRes val icon: Int?,
    @ColorRes val iconColor: Int,
    @StringRes val buttonText: Int = R.string.mystar_generic_close
)
