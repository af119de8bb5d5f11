/*
 * Checks a wallbox name with isBlank, so an empty name, or one made only of white space, gives
 * EMPTY_FIELD; any other name succeeds.
 */
package com.ixtatia.mycar.charging_experience.domain.usecases

import com.ixtatia.mycar.charging_experience.domain.model.validations.ValidationError
import com.ixtatia.mycar.charging_experience.domain.model.validations.ValidationResult

/**
 * A wallbox name must not be blank.
 */
class ValidateWallboxNameUseCase {
    fun execute(name: String): ValidationResult =
        if (name.isBlank()) ValidationResult.Error(ValidationError.EMPTY_FIELD) else ValidationResult.Success
}
