/*
 * Pairs an Int icon reference with an rtlEnabled flag that defaults to false.
 */
package com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.domain

data class ServiceStatusIcon (
    val icon: Int,
    val rtlEnabled: Boolean = false
)
