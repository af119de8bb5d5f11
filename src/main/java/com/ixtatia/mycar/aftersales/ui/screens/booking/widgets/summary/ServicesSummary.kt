/*
 * Describes one service line; the comment has a default, but the price does not.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.widgets.summary

data class ServicesSummary(
    val title: String,
    val comment: String? = null,
    val formattedPrice: String?
)
