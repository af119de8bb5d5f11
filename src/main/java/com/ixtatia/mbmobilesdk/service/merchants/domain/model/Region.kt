package com.ixtatia.mbmobilesdk.service.merchants.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Sales region of a merchant.
 */
@Parcelize
data class Region(
    val region: String? = null,
    val subRegion: String? = null
) : Parcelable
