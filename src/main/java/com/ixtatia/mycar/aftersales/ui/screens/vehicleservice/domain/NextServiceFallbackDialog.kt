/*
 * Bundles a dialog's title, message and contact button text with a callback.
 */
package com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.domain

data class NextServiceFallbackDialog(
    val title: String,
    val message: String,
    val contactButtonText: String,
    val contactButtonAction: () -> Unit
)
