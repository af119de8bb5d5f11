package com.ixtatia.mbmobilesdk.service.merchants.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One opening period of a day, as times of day.
 */
@Parcelize
data class Period(
    val from: String? = null,
    val until: String? = null
) : Parcelable
