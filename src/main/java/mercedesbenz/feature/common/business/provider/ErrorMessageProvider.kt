package mercedesbenz.feature.common.business.provider

import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError

/**
 * The texts shown to the user for failed requests.
 */
interface ErrorMessageProvider {

    /**
     * The text for a request that ended with [error]: the message the service sent, else the text
     * for a missing connection or the general one.
     */
    fun defaultErrorMessage(error: ResponseError<out RequestError?>?): String

    fun defaultErrorMessage(throwable: Throwable?): String

    /**
     * As [defaultErrorMessage], but an error body that the service parsed into [errorClass] is
     * turned into text by [mapper].
     */
    fun <T> defaultErrorMessage(error: ResponseError<out RequestError?>?, errorClass: Class<T>, mapper: (T) -> String): String

    fun generalError(): String

    fun generalErrorNetwork(): String
}
