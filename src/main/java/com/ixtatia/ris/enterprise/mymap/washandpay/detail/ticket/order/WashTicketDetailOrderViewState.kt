/*
 * Holds the display-ready texts for the order section; description is a list of lines, empty when
 * the product has none.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.detail.ticket.order

data class WashTicketDetailOrderViewState(
    val title: String,
    val programName: String,
    val description: List<String>,
    val quantityText: String,
    val quantityAmountText: String,
    val totalCostsText: String,
    val totalCostsAmountWithUnit: String,
    val purchaseDateTitle: String,
    val purchaseDateText: String,
)
