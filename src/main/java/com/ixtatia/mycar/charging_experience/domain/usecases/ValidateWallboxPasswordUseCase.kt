package com.ixtatia.mycar.charging_experience.domain.usecases

import com.ixtatia.mycar.charging_experience.domain.model.validations.ValidationError
import com.ixtatia.mycar.charging_experience.domain.model.validations.ValidationResult

/**
 * A wallbox password must not be empty and holds no white space.
 */
class ValidateWallboxPasswordUseCase {
    fun execute(password: String): ValidationResult = when {
        password.isEmpty() -> ValidationResult.Error(ValidationError.EMPTY_FIELD)
        password.any { it.isWhitespace() } -> ValidationResult.Error(ValidationError.INVALID_VALUE)
        else -> ValidationResult.Success
    }
}
