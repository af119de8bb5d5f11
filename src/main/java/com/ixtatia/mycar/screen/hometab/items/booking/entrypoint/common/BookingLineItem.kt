package com.ixtatia.mycar.screen.hometab.items.booking.entrypoint.common

import androidx.annotation.DrawableRes

/**
 * Represents booking status line information.
 *
 * @property iconRes The resource id pointing to the corresponding icon file to be displayed.
 * @property itemLabel The displayed text of the booking status line.
 * @property lastUpdateTime The last update to the booking status.
 */
data class BookingLineItem(
    @DrawableRes val iconRes: Int,
    val itemLabel: String,
    val lastUpdateTime: Long? = null,
)
