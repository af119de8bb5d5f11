/*
 * Pairs a status type with an optional mapper and description, both null by default.
 */
package com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.domain

data class ServiceStatusItem(
    val type: ServiceStatusType,
    val status: ServiceStatusViewMapper? = null,
    val description: String? = null,
)
