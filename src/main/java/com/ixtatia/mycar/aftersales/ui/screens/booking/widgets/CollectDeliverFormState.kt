/*
 * Holds the four address fields of a collect-and-deliver form, all empty strings by default.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.widgets

data class CollectDeliverFormState(
    val street: String = "",
    val number: String = "",
    val postalCode: String = "",
    val city: String = "",
)
