package com.ixtatia.mycar.charging_experience.domain.usecases

import com.ixtatia.mycar.charging_experience.domain.model.validations.ValidationError
import com.ixtatia.mycar.charging_experience.domain.model.validations.ValidationResult

/**
 * A field is valid when it holds more than white space.
 */
class ValidateFieldForBlankUseCase {
    fun execute(value: String): ValidationResult =
        if (value.isBlank()) ValidationResult.Error(ValidationError.EMPTY_FIELD) else ValidationResult.Success
}
