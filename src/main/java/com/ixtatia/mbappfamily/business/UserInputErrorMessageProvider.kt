package com.ixtatia.mbappfamily.business

import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import mercedesbenz.feature.common.business.provider.ErrorMessageProvider

/**
 * A provider of user input error messages.
 */
interface UserInputErrorMessageProvider : ErrorMessageProvider {
    /**
     * Returns localized error message for given [error].
     */
    fun userInputErrorMessage(error: ResponseError<out RequestError>?): String
}
