/*
 * Fetches one attachment through the inbox API inside handleApi, then branches on the outcome: a
 * success hands the body and its headers, or an empty Headers when null, to ResponseBodyDispatcher
 * together with onSuccess.
 */
package inbox

import com.ixtatia.mbreachmekit.data.network.InboxRepository
import com.ixtatia.mbreachmekit.domain.model.Attachment
import com.ixtatia.mbreachmekit.domain.network.implementation.handleApi
import com.ixtatia.mbreachmekit.domain.network.implementation.onError
import com.ixtatia.mbreachmekit.domain.network.implementation.onException
import com.ixtatia.mbreachmekit.domain.network.implementation.onSuccess
import okhttp3.Headers

// Downloads an attachment; API errors and exceptions both go to onError.
class DownloadAttachmentFlowLambda(
    private val repository: InboxRepository,
    private val attachment: Attachment,
    private val onSuccess: (ByteArray) -> Unit,
    private val onError: (Throwable) -> Unit
) {
    suspend operator fun invoke() {
        // handleApi wraps the suspend download call; the chained onSuccess, onError and
        // onException handlers then act on its result.
        handleApi {
            repository.inboxApi.run {
                // The message key goes first and the attachment's own key second.
                downloadAttachment(attachment.messageKey, attachment.key)
            }
        }.onSuccess { body, headers -> ResponseBodyDispatcher(body, headers ?: Headers.headersOf(), onSuccess) }.onError { onError(it) }.onException {
            // Exceptions share onError with API errors.
            onError(it)
        }
    }
}
