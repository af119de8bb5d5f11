/*
 * Holds suggested amounts in one currency, with an optional preselected index.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.api.model

import com.ixtatia.payment.berthapaysdk.fuelling.model.Money

data class PriceSuggestions(
    val isoCurrency: String,
    val denominator: Int?,
    val values: List<Int>,
    val preSelectedIndex: Int?
) {
    /**
     * Recomputed on each access: every entry in values becomes a Money with this currency and
     * denominator, and the denominator may be null.
     */
    val minMaxAmounts: List<Money>
        get() = values.map { Money(it, isoCurrency, denominator) }
}
