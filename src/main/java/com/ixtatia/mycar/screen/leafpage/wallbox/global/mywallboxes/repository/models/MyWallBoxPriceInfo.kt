/*
 * Carries a price with its currency and a nullable price id; Parcelize generates the Parcelable
 * code.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.models

import android.os.Parcelable
import com.ixtatia.ris.enterprise.shared.utils.Currency
import kotlinx.parcelize.Parcelize

@Parcelize
data class MyWallBoxPriceInfo(
    val priceId: Int?,
    val price: Float,
    val currency: Currency,
) : Parcelable
