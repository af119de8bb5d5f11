package com.ixtatia.mycar.charging_experience.domain.usecases

import com.ixtatia.mycar.charging_experience.domain.model.validations.ValidationError
import com.ixtatia.mycar.charging_experience.domain.model.validations.ValidationResult

/**
 * The maximum charging power (kW, dot or comma as decimal separator) must be a number above zero.
 */
class ValidateWallboxMaxChargingPowerUseCase {
    fun execute(power: String): ValidationResult {
        if (power.isBlank()) return ValidationResult.Error(ValidationError.EMPTY_FIELD)
        val value = power.replace(',', '.').toDoubleOrNull()
        return if (value != null && value > 0.0) ValidationResult.Success else ValidationResult.Error(ValidationError.INVALID_VALUE)
    }
}
