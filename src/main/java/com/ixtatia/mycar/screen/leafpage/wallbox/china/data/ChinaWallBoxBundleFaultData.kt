package com.ixtatia.mycar.screen.leafpage.wallbox.china.data

/**
 * The fault a wallbox reports, with the text shown in the status line's info dialog.
 */
data class ChinaWallBoxBundleFaultData(
    val code: String? = null,
    val message: String? = null
)
