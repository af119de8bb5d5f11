/*
 * Holds the state of the registration form for a non-connected wallbox: the raw name, price and
 * power inputs, a formatted price, a validity flag for each field and the currency. By default
 * every field is empty and invalid, and the currency is euros.
 */
package com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.add.non_connected.state

data class WallboxNonConnectedRegistrationState(
    val name: String = "",
    val nameValid: Boolean = false,
    val rawPrice: String = "",
    val formattedPrice: String = "",
    val priceValid: Boolean = false,
    val rawPower: String = "",
    val powerValid: Boolean = false,
    val currencySymbol: String = "€",
    val currencyCode: String = "EUR",
)
