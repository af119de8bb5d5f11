package com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.models.mmcharge.replacement

import com.ixtatia.ris.enterprise.shared.utils.Currency
import java.util.Date

/**
 * Currency is non-nullable here, unlike the other wallbox models.
 */
data class WallboxPricingHistory41718(

    val currency: Currency,
    val priceId: Int,
    val startDate: Date?,
    val endDate: Date?,
    val pricePerKwh: Float
)
