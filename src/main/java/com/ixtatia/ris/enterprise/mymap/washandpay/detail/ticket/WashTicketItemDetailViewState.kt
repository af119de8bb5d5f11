/*
 * Display data for one wash ticket card; goToDetailsAction stays null unless a caller supplies
 * one.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.detail.ticket

data class WashTicketItemDetailViewState(
    val title: String,
    val code: String,
    val badgeText: String,
    val programName: String,
    val programDescription: List<String>,
    val totalPriceWithUnit: String,
    val isRedeemed: Boolean,
    val goToDetailsAction: Action? = null
)
