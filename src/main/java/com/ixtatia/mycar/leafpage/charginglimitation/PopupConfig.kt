/*
 * Resource IDs for a popup: header and body text, an optional image, and a button label with a
 * generic default.
 */
package com.ixtatia.mycar.leafpage.charginglimitation

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.ixtatia.mycar.app.leafpages.R

data class PopupConfig(
    @StringRes val header: Int,
    @StringRes val body: Int,
    @DrawableRes val image: Int?,
    @StringRes val buttonText: Int = R.string.mystar_generic_gotit
)
