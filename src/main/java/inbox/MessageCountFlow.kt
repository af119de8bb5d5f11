/*
 * Requests the inbox message count for the configured filter through handleApi and reports the
 * result through callbacks. On success the response body goes to messageCountTask together with
 * onSuccess and the repository, and onSuccess is not called directly here.
 */
package inbox

import com.ixtatia.mbreachmekit.data.network.InboxRepository
import com.ixtatia.mbreachmekit.domain.model.MessageCount
import com.ixtatia.mbreachmekit.domain.model.MessageCountConfig
import com.ixtatia.mbreachmekit.domain.network.implementation.handleApi
import com.ixtatia.mbreachmekit.domain.network.implementation.onError
import com.ixtatia.mbreachmekit.domain.network.implementation.onException
import com.ixtatia.mbreachmekit.domain.network.implementation.onSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MessageCountFlow(
    private val repository: InboxRepository,
    private val config: MessageCountConfig,
    private val onSuccess: (MessageCount) -> Unit,
    private val onError: (Throwable) -> Unit
) {
    suspend operator fun invoke() {
        handleApi {
            // A null filterValues result is sent as an empty string.
            repository.inboxApi.messagesCount(config.filterValues() ?: "")
        }.onSuccess { body, _ ->
            messageCountTask(body, onSuccess, repository)
        }.onError {
            onError(it)
        }.onException {
            // Only the exception branch switches to Dispatchers.Main before calling onError.
            withContext(Dispatchers.Main) {
                onError(it)
            }
        }
    }
}
