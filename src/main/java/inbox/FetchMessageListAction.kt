/*
 * Sends one list request each time the object is invoked from a coroutine, and maps the body
 * through the repository's networkMapper before it reaches onSuccess. Error answers and thrown
 * exceptions both go to onError.
 */
package inbox

import com.ixtatia.mbreachmekit.data.network.InboxRepository
import com.ixtatia.mbreachmekit.domain.model.Inbox
import com.ixtatia.mbreachmekit.domain.model.MessagesRequestConfig
import com.ixtatia.mbreachmekit.domain.network.implementation.handleApi
import com.ixtatia.mbreachmekit.domain.network.implementation.onError
import com.ixtatia.mbreachmekit.domain.network.implementation.onException
import com.ixtatia.mbreachmekit.domain.network.implementation.onSuccess

/**
 * Fetches the message list the config asks for and hands it on mapped to an [Inbox].
 */
internal class FetchMessageListAction(
    private val repository: InboxRepository,
    private val config: MessagesRequestConfig?,
    private val onSuccess: (Inbox) -> Unit,
    private val onError: (Throwable) -> Unit
) {
    suspend operator fun invoke() {
        handleApi {
            // Without a config, the request asks for page 0 with 200 messages and an empty filter.
            // With a config, any part that is null falls back to 0, 200 or empty in the same way.
            repository.inboxApi.fetchList(
                page = config?.pageNumber ?: 0,
                size = config?.pageSize ?: 200,
                filterString = config?.filterValues().orEmpty()
            )
        }.onSuccess { body, _ ->
            onSuccess(repository.networkMapper.mapApiInbox(body))
        }.onError {
            onError(it)
        }.onException {
            onError(it)
        }
    }
}
