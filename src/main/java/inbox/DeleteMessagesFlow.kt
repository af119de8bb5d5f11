/*
 * Deletes a batch of messages through the inbox API and reports the outcome through callbacks:
 * success calls onSuccess, while error results and thrown exceptions both reach onError.
 */
package inbox

import com.ixtatia.mbreachmekit.data.network.InboxRepository
import com.ixtatia.mbreachmekit.data.network.model.ApiDeleteRequest
import com.ixtatia.mbreachmekit.domain.network.implementation.handleNoContentApi
import com.ixtatia.mbreachmekit.domain.network.implementation.onError as onErrorResult
import com.ixtatia.mbreachmekit.domain.network.implementation.onException
import com.ixtatia.mbreachmekit.domain.network.implementation.onSuccess as onSuccessResult

suspend fun DeleteMessagesFlow(
    repository: InboxRepository,
    messageIds: List<String>,
    onSuccess: (Unit) -> Unit,
    onError: (Throwable) -> Unit
) {
    handleNoContentApi {
        // All ids travel in a single request whose action is fixed to DELETE.
        repository.inboxApi.deleteMessages(ApiDeleteRequest(messageIds, action = "DELETE"))
    }.onSuccessResult { _, _ -> onSuccess(Unit) }
        .onErrorResult { onError(it) }
        .onException { onError(it) }
}
