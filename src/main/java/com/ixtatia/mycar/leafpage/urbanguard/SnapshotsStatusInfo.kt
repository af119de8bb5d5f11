/*
 * Holds the title, subtitle, error flag, optional tap action and subtitle visibility for one
 * snapshot status line.
 */
package com.ixtatia.mycar.leafpage.urbanguard

import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig

data class SnapshotsStatusInfo(
    var title: String,
    var subtitle: String,
    val isError: Boolean = false,
    val iconAction: StatusLineConfig.Action?,
    val showSubtitle: Boolean = true
)
