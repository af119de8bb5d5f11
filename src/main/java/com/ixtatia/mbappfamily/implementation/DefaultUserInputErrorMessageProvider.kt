package com.ixtatia.mbappfamily.implementation

import com.ixtatia.mbappfamily.business.UserInputErrorMessageProvider
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.shared.network.model.error.InputError
import mercedesbenz.feature.common.business.provider.ErrorMessageProvider

/**
 * The backend's description of refused input (its own text, else the first field's), and the default
 * error messages for every other error.
 */
class DefaultUserInputErrorMessageProvider(
    private val errorMessageProvider: ErrorMessageProvider
) : UserInputErrorMessageProvider, ErrorMessageProvider by errorMessageProvider {

    override fun userInputErrorMessage(error: ResponseError<out RequestError>?): String {
        val inputError = error?.requestError as? InputError
        return inputError?.description?.takeIf { it.isNotBlank() }
            ?: inputError?.fieldErrors?.values?.firstOrNull { it.isNotBlank() }
            ?: errorMessageProvider.defaultErrorMessage(error)
    }
}
