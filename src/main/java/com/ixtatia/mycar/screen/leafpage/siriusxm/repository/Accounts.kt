package com.ixtatia.mycar.screen.leafpage.siriusxm.repository

/**
 * The satellite radio accounts of a vehicle: its subscriptions and its radios.
 */
data class Accounts(
    val subscriptions: List<Subscription>? = null,
    val vehicles: List<SiriusXmVehicle>? = null
)
