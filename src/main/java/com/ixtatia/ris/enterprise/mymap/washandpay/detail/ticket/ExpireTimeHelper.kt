/*
 * Turns a product's optional expiration date into display text. It formats the date from epoch
 * milliseconds and inserts it into a string resource.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.detail.ticket

import android.content.Context
import com.ixtatia.ris.enterprise.mymap.washandpay.R
import com.ixtatia.ris.enterprise.mymap.washandpay.domain.WashStationProduct
import com.ixtatia.ris.enterprise.shared.utils.FormatTimeUtils
import java.time.OffsetDateTime

internal class ExpireTimeHelper(private val context: Context, private val formatTimeUtils: FormatTimeUtils) {
    /**
     * A null expiration date yields an empty string rather than the resource text.
     */
    fun getExpireDateText(washStationProduct: WashStationProduct) =
        getFormattedDate(washStationProduct.expirationDate)
            ?.let { context.getString(R.string.mystar_wash_and_pay_ticket_expires_on, it) }
            ?: ""

    private fun getFormattedDate(dateTime: OffsetDateTime?) = dateTime?.toInstant()
        ?.let { formatTimeUtils.date(it.toEpochMilli()) }
}
