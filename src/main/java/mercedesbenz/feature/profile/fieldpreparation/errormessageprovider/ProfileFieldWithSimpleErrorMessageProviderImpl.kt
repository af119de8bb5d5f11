package mercedesbenz.feature.profile.fieldpreparation.errormessageprovider

import androidx.annotation.StringRes
import mercedesbenz.feature.common.business.provider.StringProvider
import mercedesbenz.feature.common.profile.creator.InputValidationError
import mercedesbenz.feature.common.profile.creator.ProfileFieldErrorMessageProvider

/**
 * Implementation of [ProfileFieldErrorMessageProvider] that gives one fixed message, [resId], for
 * every validation error and none while the input is valid.
 */
class ProfileFieldWithSimpleErrorMessageProviderImpl(@StringRes private val resId: Int) :
    ProfileFieldErrorMessageProvider {

    override fun getErrorMsg(
        stringProvider: StringProvider,
        error: InputValidationError,
    ): String? = when (error) {
        InputValidationError.None -> null
        else -> stringProvider.getString(resId)
    }
}
