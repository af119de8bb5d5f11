package com.ixtatia.mycar.aftersales.data.domain.model.booking

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Used to define how much time is needed to wait for additional item to be available.
 */
@Parcelize
data class MobilityOptionLeadTime(
    val value: Int,
    val unit: MobilityOptionLeadTimeUnit
) : Parcelable
