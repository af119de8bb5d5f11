package com.ixtatia.mbmobilesdk.service.userdata.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The user's body height (in the unit of length of the unit preferences), whether the seat is
 * pre-adjusted to it, and the alias of the profile.
 */
@Parcelize
data class UserAdaptionValues(
    val bodyHeight: Int? = null,
    val preAdjustment: Boolean? = null,
    val alias: String? = null
) : Parcelable
