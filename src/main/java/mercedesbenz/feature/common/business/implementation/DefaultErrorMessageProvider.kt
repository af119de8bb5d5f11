/*
 * Picks the user-facing text for a failure. A missing connection comes first, then the HTTP
 * error's own message, then the general text. Both fixed texts come from string resources through
 * StringProvider.
 */
package mercedesbenz.feature.common.business.implementation

import com.ixtatia.mbmobilesdk.network.rest.error.HttpError
import com.ixtatia.mbmobilesdk.network.rest.error.NetworkError
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import mercedesbenz.feature.common.R
import mercedesbenz.feature.common.business.provider.ErrorMessageProvider
import mercedesbenz.feature.common.business.provider.StringProvider

/**
 * The error texts of the app's resources.
 */
class DefaultErrorMessageProvider(private val stringProvider: StringProvider) : ErrorMessageProvider {

    override fun defaultErrorMessage(error: ResponseError<out RequestError?>?): String = when {
        // NO_CONNECTION wins even when the response also carries an HTTP body. A blank service
        // message counts as none.
        error?.networkError == NetworkError.NO_CONNECTION -> generalErrorNetwork()
        else -> (error?.requestError as? HttpError)?.description?.message?.takeUnless { it.isBlank() } ?: generalError()
    }

    /**
     * The throwable is ignored, so every throwable, and null, gives the general text.
     */
    override fun defaultErrorMessage(throwable: Throwable?): String = generalError()

    override fun <T> defaultErrorMessage(
        error: ResponseError<out RequestError?>?,
        errorClass: Class<T>,
        mapper: (T) -> String
    ): String = (error?.requestError as? HttpError)?.description?.error
        ?.takeIf(errorClass::isInstance)
        ?.let { mapper(errorClass.cast(it)) }
        ?: defaultErrorMessage(error)

    override fun generalError(): String = stringProvider.getString(R.string.general_error_msg)

    override fun generalErrorNetwork(): String = stringProvider.getString(R.string.general_error_no_network)
}
