package com.ixtatia.mbmobilesdk.service.merchants.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Whether a merchant opens on a weekday, and the periods it is open.
 */
@Parcelize
data class Day(
    val openingStatus: OpeningStatus? = null,
    val periods: List<Period>? = null
) : Parcelable
