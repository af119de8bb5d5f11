/*
 * Dispatches a wallbox form field to the validator for that field, chosen by its FormFieldName,
 * and returns a ValidationResult. NAME, PRICE, PASSWORD, CONFIRM_PASSWORD and MAX_CHARGING_POWER
 * have dedicated checks. CHARGING_STATION_ID, SECURITY_CODE, SERIAL_NUMBER and IDENTITY fall
 * through to the blank check.
 */
package com.ixtatia.mycar.charging_experience.domain.usecases

import com.ixtatia.mycar.charging_experience.domain.model.validations.ValidationError
import com.ixtatia.mycar.charging_experience.domain.model.validations.ValidationResult
import com.ixtatia.mycar.charging_experience.domain.usecases.helper.FormFieldName

/**
 * Validates one field of the wallbox registration form with the check that fits it; fields with
 * no own check must only not be blank.
 */
class WallboxFormValidationUseCase(
    private val validateFieldForBlankUseCase: ValidateFieldForBlankUseCase,
    private val validateWallboxNameUseCase: ValidateWallboxNameUseCase,
    private val validateWallboxPriceUseCase: ValidateWallboxPriceUseCase,
    private val validateWallboxPasswordUseCase: ValidateWallboxPasswordUseCase,
    private val confirmPasswordUseCase: ConfirmPasswordUseCase,
    private val validateWallboxMaxChargingPowerUseCase: ValidateWallboxMaxChargingPowerUseCase,
) {
    /**
     * passwordToCompare is read only for CONFIRM_PASSWORD.
     */
    fun execute(fieldName: FormFieldName, value: String, passwordToCompare: String? = null): ValidationResult =
        when (fieldName) {
            FormFieldName.NAME -> validateWallboxNameUseCase.execute(value)
            // The price validator reports isValid instead of a ValidationResult, so every price
            // failure maps to INVALID_VALUE. An empty price never yields EMPTY_FIELD here.
            FormFieldName.PRICE -> if (validateWallboxPriceUseCase.execute(value).isValid) {
                ValidationResult.Success
            } else {
                ValidationResult.Error(ValidationError.INVALID_VALUE)
            }
            FormFieldName.PASSWORD -> validateWallboxPasswordUseCase.execute(value)
            // passwordToCompare defaults to null, and a null password fails any non-empty
            // confirmation, so callers must pass the current password for this field.
            FormFieldName.CONFIRM_PASSWORD -> confirmPasswordUseCase.execute(value, passwordToCompare)
            FormFieldName.MAX_CHARGING_POWER -> validateWallboxMaxChargingPowerUseCase.execute(value)
            else -> validateFieldForBlankUseCase.execute(value)
        }
}
