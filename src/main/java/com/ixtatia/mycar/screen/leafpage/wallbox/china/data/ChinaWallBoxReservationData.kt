package com.ixtatia.mycar.screen.leafpage.wallbox.china.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A wallbox's charging preset: start and end as "HH:mm" (no end: charge until full).
 */
@Parcelize
data class ChinaWallBoxReservationData(
    val id: String? = null,
    val startTime: String? = null,
    val endTime: String? = null,
    val wallBoxId: String? = null,
    val isEnable: Boolean? = true,
    val autoFill: Boolean? = false
) : Parcelable
