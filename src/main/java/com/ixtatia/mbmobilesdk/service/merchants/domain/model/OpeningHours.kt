package com.ixtatia.mbmobilesdk.service.merchants.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The opening hours of a merchant for each weekday.
 */
@Parcelize
data class OpeningHours(
    val monday: Day = Day(),
    val tuesday: Day = Day(),
    val wednesday: Day = Day(),
    val thursday: Day = Day(),
    val friday: Day = Day(),
    val saturday: Day = Day(),
    val sunday: Day = Day()
) : Parcelable
