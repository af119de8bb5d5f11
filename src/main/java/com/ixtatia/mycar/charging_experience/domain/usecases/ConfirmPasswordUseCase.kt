/*
 * Checks a confirmation password against the password entered before it.
 */
package com.ixtatia.mycar.charging_experience.domain.usecases

import com.ixtatia.mycar.charging_experience.domain.model.validations.ValidationError
import com.ixtatia.mycar.charging_experience.domain.model.validations.ValidationResult

/**
 * The confirmation must be given and equal the password.
 */
class ConfirmPasswordUseCase {
    fun execute(confirmPassword: String, password: String?): ValidationResult = when {
        // Emptiness is checked first, so an empty confirmation reports EMPTY_FIELD even when the
        // password is empty too.
        confirmPassword.isEmpty() -> ValidationResult.Error(ValidationError.EMPTY_FIELD)
        // A null password never equals a string, so any non-empty confirmation then gives
        // PASSWORD_NOT_MATCH.
        confirmPassword != password -> ValidationResult.Error(ValidationError.PASSWORD_NOT_MATCH)
        else -> ValidationResult.Success
    }
}
