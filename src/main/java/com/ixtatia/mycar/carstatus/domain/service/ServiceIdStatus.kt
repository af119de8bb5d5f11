package com.ixtatia.mycar.carstatus.domain.service

/**
 * The service IDs of the selected vehicle sorted by state (see ServiceIdStatusFactory); a list is
 * null when the vehicle's services are unknown.
 */
data class ServiceIdStatus(
    val activatedServiceIds: List<Int>?,
    val couldActivateServiceIds: List<Int>?,
    val activatePendingServiceIds: List<Int>?,
    val purchaseableServiceIds: List<Int>?,
    val availableServiceIds: List<Int>?,
)
