package com.ixtatia.mbmobilesdk.service.userdata.domain.model

/**
 * The user's body height (in the unit of length of the unit preferences), whether the seat is
 * pre-adjusted to it, and the alias of the profile.
 */
data class UserAdaptionValues(
    val bodyHeight: Int? = null,
    val preAdjustment: Boolean? = null,
    val alias: String? = null
)
