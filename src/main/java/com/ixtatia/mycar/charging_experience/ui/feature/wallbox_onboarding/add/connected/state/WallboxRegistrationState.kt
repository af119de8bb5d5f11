/*
 * Holds the inputs of a wallbox registration form as an immutable value, pairing each text field
 * with a validity flag and keeping the price in both raw and formatted form beside a currency
 * symbol and code.
 */
package com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.add.connected.state

/**
 * With the defaults, every field is empty and every validity flag is false, so a fresh form starts
 * invalid, while passwordsEqual starts true because two empty passwords match.
 */
data class WallboxRegistrationState(
    val name: String = "",
    val nameValid: Boolean = false,
    val rawPrice: String = "",
    val formattedPrice: String = "",
    val priceValid: Boolean = false,
    val chargingStationId: String = "",
    val chargingStationIdValid: Boolean = false,
    val securityCode: String = "",
    val securityCodeValid: Boolean = false,
    val serialNumber: String = "",
    val serialNumberValid: Boolean = false,
    val identity: String = "",
    val identityValid: Boolean = false,
    val password: String = "",
    val passwordValid: Boolean = false,
    val passwordsEqual: Boolean = true,
    val confirmPassword: String = "",
    val confirmPasswordValid: Boolean = false,
    val currencySymbol: String = "€",
    val currencyCode: String = "EUR",
)
