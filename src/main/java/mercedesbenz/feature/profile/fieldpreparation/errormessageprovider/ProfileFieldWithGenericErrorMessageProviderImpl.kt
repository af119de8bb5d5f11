/*
 * Returns the same fixed message for every error, even None. Unlike the formatted provider, it
 * never returns null.
 */
package mercedesbenz.feature.profile.fieldpreparation.errormessageprovider

import mercedesbenz.feature.common.business.provider.StringProvider
import mercedesbenz.feature.common.profile.creator.InputValidationError
import mercedesbenz.feature.common.profile.creator.ProfileFieldErrorMessageProvider
import mercedesbenz.feature.profile.R

/**
 * Implementation of [ProfileFieldErrorMessageProvider] that provides a generic message
 * regardless of the validation error.
 */
object ProfileFieldWithGenericErrorMessageProviderImpl : ProfileFieldErrorMessageProvider {

    /**
     * The error argument is ignored, so callers must check for None before showing the message.
     */
    override fun getErrorMsg(
        stringProvider: StringProvider,
        error: InputValidationError,
    ): String {
        return stringProvider.getString(R.string.profile_input_invalid)
    }
}
