/*
 * Turns a validation result into a localized message for one field, whose name is the string
 * resource given at construction. getErrorMsg picks a helper for each error case. Each helper
 * resolves a shared template and fills it with the field's name and, for length errors, the limit.
 * A result of no error gives null, meaning no message is shown.
 */
package mercedesbenz.feature.profile.fieldpreparation.errormessageprovider

import androidx.annotation.StringRes
import mercedesbenz.feature.common.business.provider.StringProvider
import mercedesbenz.feature.common.profile.creator.InputValidationError
import mercedesbenz.feature.common.profile.creator.ProfileFieldErrorMessageProvider
import mercedesbenz.feature.profile.R

/**
 * resId is resolved to the field's name, which is always the first format argument.
 */
class ProfileFieldWithFormattedErrorMessageProviderImpl(@StringRes private val resId: Int) :
    ProfileFieldErrorMessageProvider {

    override fun getErrorMsg(
        stringProvider: StringProvider,
        error: InputValidationError,
    ): String? {
        // There is no else branch, so every InputValidationError case must be handled here.
        return when (error) {
            InputValidationError.None -> null
            is InputValidationError.Short ->
                errorShort(stringProvider, resId, error.min)

            is InputValidationError.Long ->
                errorLong(stringProvider, resId, error.max)

            InputValidationError.Invalid ->
                errorInvalid(stringProvider, resId)

            InputValidationError.Mandatory ->
                errorMandatory(stringProvider, resId)
        }
    }

    private fun errorShort(
        stringProvider: StringProvider,
        @StringRes resIdName: Int,
        minLength: Int,
    ): String {
        // For example, Short(3) fills the min-length template with the field name and then 3, so
        // the template must take a string and then an integer, in that order.
        return String.format(
            stringProvider.getString(R.string.profile_field_validation_min_length_error),
            stringProvider.getString(resIdName),
            minLength,
        )
    }

    private fun errorLong(
        stringProvider: StringProvider,
        @StringRes resIdName: Int,
        maxLength: Int,
    ): String {
        return String.format(
            stringProvider.getString(R.string.profile_field_validation_max_length_error),
            stringProvider.getString(resIdName),
            maxLength,
        )
    }

    private fun errorInvalid(
        stringProvider: StringProvider,
        @StringRes resIdName: Int,
    ): String {
        // This template and the mandatory one receive only the field name.
        return String.format(
            stringProvider.getString(R.string.profile_field_validation_wrong_format),
            stringProvider.getString(resIdName),
        )
    }

    private fun errorMandatory(
        stringProvider: StringProvider,
        @StringRes resIdName: Int,
    ): String {
        return String.format(
            stringProvider.getString(R.string.profile_field_validation_is_empty_error),
            stringProvider.getString(resIdName),
        )
    }
}
