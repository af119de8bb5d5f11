/*
 * Checks a typed wallbox price and returns its validity together with the unchanged input text,
 * with comma and dot both accepted as the decimal separator.
 */
package com.ixtatia.mycar.charging_experience.domain.usecases

import com.ixtatia.mycar.charging_experience.domain.model.validations.PriceValidationResult

class ValidateWallboxPriceUseCase {
    fun execute(price: String): PriceValidationResult {
        val sanitizedPrice = price.replace(',', '.')
        val priceIsValid = isValidPrice(sanitizedPrice)
        // Both strings are the original input, so a typed comma is kept in the result.
        return PriceValidationResult(
            priceIsValid,
            price,
            price
        )
    }

    // No leading/trailing . sign
    // Only one . sign
    // Not empty
    private fun isValidPrice(price: String): Boolean {
        if (price.isEmpty())
            return false

        if (price == ".")
            return false

        if (price.startsWith('.'))
            return false
        if (price.endsWith('.'))
            return false

        // Parsing returns null for text such as "1.2.3", which fails the check.
        val priceDouble = price.toDoubleOrNull()

        // For example, "3,5" is valid as 3.5, while "-1" is rejected.
        return priceDouble != null && !(priceDouble < 0.0)
    }
}
