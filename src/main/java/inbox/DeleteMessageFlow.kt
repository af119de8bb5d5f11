/*
 * Deletes one inbox message by id via the repository's inbox API wrapped in handleNoContentApi,
 * then reports the outcome through the constructor callbacks.
 */
package inbox

import com.ixtatia.mbreachmekit.data.network.InboxRepository
import com.ixtatia.mbreachmekit.domain.network.implementation.handleNoContentApi
import com.ixtatia.mbreachmekit.domain.network.implementation.onError
import com.ixtatia.mbreachmekit.domain.network.implementation.onException
import com.ixtatia.mbreachmekit.domain.network.implementation.onSuccess

class DeleteMessageFlow(
    private val repository: InboxRepository,
    private val messageId: String,
    private val onSuccess: (Unit) -> Unit,
    private val onError: (Throwable) -> Unit
) {
    suspend operator fun invoke() {
        handleNoContentApi {
            repository.inboxApi.deleteMessage(messageId)
        }.onSuccess { _, _ ->
            onSuccess(Unit)
        }.onError {
            // Error and exception outcomes both reach the same onError callback, so a caller
            // cannot tell them apart.
            onError(it)
        }.onException {
            onError(it)
        }
    }
}
