package inbox

import com.ixtatia.mbreachmekit.data.network.InboxRepository
import com.ixtatia.mbreachmekit.domain.model.Attachment
import com.ixtatia.mbreachmekit.domain.network.implementation.handleApi
import com.ixtatia.mbreachmekit.domain.network.implementation.onError
import com.ixtatia.mbreachmekit.domain.network.implementation.onException
import com.ixtatia.mbreachmekit.domain.network.implementation.onSuccess

// Downloads an attachment; API errors and exceptions both go to onError.
class DownloadAttachmentFlowLambda(
    private val repository: InboxRepository,
    private val attachment: Attachment,
    private val onSuccess: (Any?) -> Unit,
    private val onError: (Any?) -> Unit
) {
    /**
     * Nothing is returned; the outcome reaches the caller only through the callbacks.
     */
    suspend operator fun invoke() {
        handleApi {
            repository.inboxApi.run {
                downloadAttachment(attachment.messageKey, attachment.key)
            }
        }.onSuccess { onSuccess(it) }.onError { onError(it) }.onException {
            // Exceptions share onError with API errors, so onError must accept either an error
            // payload or a throwable, which its Any? parameter allows.
            onError(it)
        }
    }
}
