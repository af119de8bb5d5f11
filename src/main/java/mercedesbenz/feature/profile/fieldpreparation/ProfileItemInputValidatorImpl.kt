package mercedesbenz.feature.profile.fieldpreparation

import com.ixtatia.mbmobilesdk.service.userdata.domain.model.ProfileFieldUsage
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.ProfileFieldValidation
import mercedesbenz.feature.common.profile.creator.InputValidationError
import mercedesbenz.feature.common.profile.creator.ProfileItemInputValidator

class ProfileItemInputValidatorImpl(

    /**
     * true -> non-mandatory profile fields are allowed to be empty
     *         if validation rule is defined it is followed for non-empty values
     * false -> both mandatory and non-mandatory fields must be filled
     *         if validation rule is defined it is followed for non-empty values
     *         empty values give [InputValidationError.Mandatory] regardless of the usage
     */
    private val allowEmptyNonMandatoryFields: Boolean = true,
) : ProfileItemInputValidator {

    override fun validationError(
        value: String?,
        validationRule: ProfileFieldValidation?,
        usage: ProfileFieldUsage,
    ): InputValidationError {
        // A rule without a minimum gets Int.MIN_VALUE and one without a maximum gets
        // Int.MAX_VALUE, so a missing bound can never fail the length checks.
        val minLength = validationRule?.minLength ?: Int.MIN_VALUE
        val maxLength = validationRule?.maxLength ?: Int.MAX_VALUE
        // Length and regex checks see the trimmed text, so "  ab " counts as 2 characters.
        val valueTrimmed = value?.trim()

        return when {
            // Blank input is decided before the rule is looked at, so emptiness depends only on
            // usage and the constructor flag, even when no rule exists.
            valueTrimmed.isNullOrBlank() -> validationErrorForNullOrBlank(usage)
            validationRule == null -> InputValidationError.None
            valueTrimmed.length < minLength -> InputValidationError.Short(minLength)
            valueTrimmed.length > maxLength -> InputValidationError.Long(maxLength)
            validationRule.regularExpression != null -> {
                validateWithRegex(valueTrimmed, validationRule.regularExpression)
            }

            else -> InputValidationError.None
        }
    }

    private fun validationErrorForNullOrBlank(usage: ProfileFieldUsage): InputValidationError {
        return if (usage != ProfileFieldUsage.MANDATORY && allowEmptyNonMandatoryFields) {
            InputValidationError.None
        } else {
            InputValidationError.Mandatory
        }
    }

    private fun validateWithRegex(value: String, regex: String?): InputValidationError {
        // The pattern must match the whole value, not just a part of it.
        val valid = regex?.let { Regex(it) }?.matches(value) ?: false

        return if (valid) {
            InputValidationError.None
        } else {
            InputValidationError.Invalid
        }
    }
}
