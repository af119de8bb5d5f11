package mercedesbenz.feature.common.utils.extensions

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError

/**
 * Logs a failed request as an error: the message with what the request ended with.
 */
fun MBLoggerKit.re(message: String, error: ResponseError<out RequestError?>?, tag: String? = null) =
    e("$message ${error?.requestError ?: error?.networkError ?: "unknown error"}", tag)

fun MBLoggerKit.re(message: String, throwable: Throwable?, tag: String? = null) = e(message, tag, throwable)
