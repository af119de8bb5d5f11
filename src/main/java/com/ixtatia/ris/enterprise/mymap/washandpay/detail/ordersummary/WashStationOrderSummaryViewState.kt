/*
 * Holds the immutable state for a wash order summary screen: prebuilt display texts, the chosen
 * payment method, loading flags, an optional error popup and a legal-text click handler.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.detail.ordersummary

import androidx.compose.ui.text.AnnotatedString
import com.ixtatia.ris.enterprise.mymap.washandpay.detail.WashAndPayPopup

/**
 * As a data class, changes go through copy() and equality compares every property, including the
 * handler lambda; the last four properties default to not loading, no popup and no handler, so
 * they can be omitted.
 */
data class WashStationOrderSummaryViewState (
    val selectedPaymentMethod: PaymentMethodState,
    val yourOrderText: String,
    val legalTitle: String,
    val legalText: AnnotatedString,
    val washStationName: String,
    val washStationAddressFormatted: String,
    val washProgramName: String,
    val washProgramDescription: List<String>,
    val washProgramQuantityTitle: String,
    val washProgramQuantityAmountText: String,
    val netPriceTitle: String,
    val netPriceAmountText: String,
    val vatTitle: String,
    val vatAmountText: String,
    val totalPriceTitle: String,
    val totalPriceAmountText: String,
    val buttonText: String,
    val buttonLoading: Boolean = false,
    val assetLoading: Boolean = false,
    val errorPopup: WashAndPayPopup? = null,
    val onLegalDescriptionClicked: ((String) -> Unit)? = null
)
