/*
 * Carries a price check's validity plus formatted and restricted price strings.
 */
package com.ixtatia.mycar.charging_experience.domain.model.validations

data class PriceValidationResult(
    val isValid: Boolean,
    val formattedPrice: String,
    val restrictedPrice: String
)
