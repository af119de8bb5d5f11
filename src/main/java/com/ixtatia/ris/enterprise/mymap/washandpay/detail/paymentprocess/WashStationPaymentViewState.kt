/*
 * Holds the title, button text, processing flag and text, and error flag and text shown on the
 * payment process screen.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.detail.paymentprocess

data class WashStationPaymentViewState(
    val leafPageTitle: String,
    val isPaymentProcessing: Boolean,
    val processingStateText: String?,
    val hasPaymentError: Boolean,
    val errorText: String?,
    val btnBackToCheckoutText: String
)
