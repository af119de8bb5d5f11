package com.ixtatia.mycar.charging_experience.domain.model.validations

/**
 * Outcome of checking one form field.
 */
sealed class ValidationResult {
    data object Success : ValidationResult()

    data class Error(val error: ValidationError) : ValidationResult()
}

/**
 * Why a form field is not valid.
 */
enum class ValidationError {
    EMPTY_FIELD,
    INVALID_VALUE,
    PASSWORD_NOT_MATCH,
}

/**
 * Outcome of a maximum charging power check, carrying the formatted and restricted input.
 */
data class PowerValidationResult(
    val isValid: Boolean,
    val formattedPower: String,
    val restrictedPower: String,
)
