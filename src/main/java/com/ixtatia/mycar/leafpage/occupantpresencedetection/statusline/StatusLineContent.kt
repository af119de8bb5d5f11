/*
 * Pairs a status header's string resource id with a warning flag.
 */
package com.ixtatia.mycar.leafpage.occupantpresencedetection.statusline

import androidx.annotation.StringRes

data class StatusLineContent(
    @StringRes val headerId: Int,
    val isWarning: Boolean
)
