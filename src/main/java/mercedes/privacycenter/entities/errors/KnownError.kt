package mercedes.privacycenter.entities.errors

import androidx.annotation.StringRes
import mercedes.privacycenter.entities.common_data.UrlWithText

/** Failures that the privacy center tells apart. */
sealed class KnownError(message: String) : Exception(message) {
    class IngressError(message: String) : KnownError(message)
    class NoDataError(message: String) : KnownError(message)
}

/** An error shown on a page: a string resource, or a text from the backend. */
data class ErrorMessage(
    @StringRes val messageId: Int? = null,
    val urlErrorMsg: UrlWithText? = null,
) {
    val text: UrlWithText? get() = urlErrorMsg
}
