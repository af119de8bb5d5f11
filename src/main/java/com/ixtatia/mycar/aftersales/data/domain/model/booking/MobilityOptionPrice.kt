package com.ixtatia.mycar.aftersales.data.domain.model.booking

import android.os.Parcelable
import com.ixtatia.ris.enterprise.shared.utils.Currency
import kotlinx.parcelize.Parcelize

/**
 * Used to hold a price for a specific product / service.
 */
@Parcelize
data class MobilityOptionPrice(
    val currency: Currency,
    val model: MobilityOptionPriceModel,
    val gross: Double,
    val net: Double?,
    val rate: MobilityOptionPriceRate?
) : Parcelable
