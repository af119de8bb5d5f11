/*
 * Formats a product's optional purchase date as date text, giving an empty string when the date is
 * absent.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.detail.ticket

import com.ixtatia.ris.enterprise.mymap.washandpay.domain.WashStationProduct
import com.ixtatia.ris.enterprise.shared.utils.FormatTimeUtils
import java.time.OffsetDateTime

internal class PurchaseTimeHelper(private val formatTimeUtils: FormatTimeUtils) {
    fun getPurchaseDateText(washStationProduct: WashStationProduct) =
        getFormattedDate(washStationProduct.purchaseDate) ?: ""

    /**
     * Converts through Instant to epoch milliseconds, the form formatTimeUtils.date takes.
     */
    private fun getFormattedDate(dateTime: OffsetDateTime?) = dateTime?.toInstant()
        ?.let { formatTimeUtils.date(it.toEpochMilli()) }
}
