package mercedesbenz.feature.common.profile.creator

import mercedesbenz.feature.common.business.provider.StringProvider

/**
 * The text shown for an input error of one profile field; null for no message.
 */
interface ProfileFieldErrorMessageProvider {
    fun getErrorMsg(stringProvider: StringProvider, error: InputValidationError): String?
}
