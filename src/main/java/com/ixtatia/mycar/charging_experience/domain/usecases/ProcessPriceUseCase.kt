/*
 * Turns typed price text into a price validation result, restricting the text before validating
 * it.
 */
package com.ixtatia.mycar.charging_experience.domain.usecases

import com.ixtatia.mycar.charging_experience.domain.model.validations.PriceValidationResult
import com.ixtatia.mycar.charging_experience.ui.common.helpers.PriceInputProcessor

/**
 * Restricts typed price text with [PriceInputProcessor], then validates it.
 */
class ProcessPriceUseCase(
    private val validateWallboxPriceUseCase: ValidateWallboxPriceUseCase,
) {
    fun execute(input: String): PriceValidationResult {
        // For example, "3,,1" becomes "3,1": the second separator is dropped and at most two
        // decimals remain.
        val restricted = PriceInputProcessor.process(input)
        val isValid = validateWallboxPriceUseCase.execute(restricted).isValid
        // The restricted text fills both text fields of the result.
        return PriceValidationResult(isValid, restricted, restricted)
    }
}
