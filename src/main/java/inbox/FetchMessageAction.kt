/*
 * Sends one details request each time the object is invoked from a coroutine. The success path
 * hands both the body and the response headers to a new MessageDetailMapper, which also gets the
 * repository and message id. Error answers and thrown exceptions both reach the same onError
 * callback.
 */
package inbox

import com.ixtatia.mbreachmekit.data.network.InboxRepository
import com.ixtatia.mbreachmekit.domain.model.MessageDetail
import com.ixtatia.mbreachmekit.domain.network.implementation.handleApi
import com.ixtatia.mbreachmekit.domain.network.implementation.onError
import com.ixtatia.mbreachmekit.domain.network.implementation.onException
import com.ixtatia.mbreachmekit.domain.network.implementation.onSuccess

/**
 * Fetches a message's rendered content in the theme and hands it on with its etag and folder.
 */
internal class FetchMessageAction(
    private val repository: InboxRepository,
    private val messageId: String,
    private val eTag: String,
    private val theme: String,
    private val onSuccess: (MessageDetail) -> Unit,
    private val onError: (Throwable) -> Unit
) {
    suspend operator fun invoke() {
        handleApi {
            repository.inboxApi.fetchDetails(eTag, messageId, theme)
        }.onSuccess { body, headers ->
            MessageDetailMapper(onSuccess, repository, messageId)(body, headers)
        }.onError {
            // onError receives error answers here and exceptions below, so callers have only one
            // failure callback to handle.
            onError(it)
        }.onException {
            onError(it)
        }
    }
}
