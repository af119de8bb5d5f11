/*
 * Turns raw max-charging-power text into a number string with at most one decimal digit, then asks
 * the injected wallbox validator whether that string passes. Characters other than digits and
 * separators are dropped, and any comma becomes a dot.
 */
package com.ixtatia.mycar.charging_experience.domain.usecases

import com.ixtatia.mycar.charging_experience.domain.model.validations.PowerValidationResult
import com.ixtatia.mycar.charging_experience.domain.model.validations.ValidationResult

class ProcessMaxChargingPowerUseCase(
    private val validateWallboxMaxChargingPowerUseCase: ValidateWallboxMaxChargingPowerUseCase
) {

    fun execute(input: String): PowerValidationResult {
        // Empty input is reported invalid without calling the validator, while input made only of
        // other characters still reaches it as an empty string.
        if (input.isEmpty()) return PowerValidationResult(false, "", "")

        val cleaned = input
            .filter { it.isDigit() || it == ',' || it == '.' }
            .replace(',', '.')

        val processed = buildString {
            val firstDotIndex = cleaned.indexOf('.')
            if (firstDotIndex >= 0) {
                append(cleaned.substring(0, firstDotIndex + 1)) // keep first dot
                append(cleaned.substring(firstDotIndex + 1).replace(".", "")) // remove later dots
            } else {
                append(cleaned)
            }
        }.let {
            // This cut needs more than one digit after the dot, so "12." and "12.5" are left
            // unchanged.
            if (it.contains('.') && it.length > it.indexOf('.') + 2)
                it.substring(0, it.indexOf('.') + 2)
            else
                it
        }

        val isValid = validateWallboxMaxChargingPowerUseCase.execute(processed) is ValidationResult.Success

        return PowerValidationResult(isValid, processed, processed)
    }

}
