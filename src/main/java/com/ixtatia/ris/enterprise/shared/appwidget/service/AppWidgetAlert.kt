package com.ixtatia.ris.enterprise.shared.appwidget.service

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * One alert of the selected vehicle that the app widget can show: its icon and title, and when the vehicle
 * reported it (milliseconds, 0 when unknown).
 */
data class AppWidgetAlert(
    @DrawableRes val iconRes: Int,
    @StringRes val titleRes: Int,
    val updateTime: Long,
)
