package com.ixtatia.mycar.aftersales.data.domain.model.booking

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Used to hold a price rate for a specific product / service.
 */
@Parcelize
data class MobilityOptionPriceRate(
    val gross: Double,
    val unit: MobilityOptionPriceRateUnit,
    val quantity: Int?,
    val net: Double?,
    val taxes: List<MobilityOptionDistanceTaxes>?
) : Parcelable
