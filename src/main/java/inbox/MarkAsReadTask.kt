/*
 * Sends the read flag for one message through the repository's inbox API and turns the outcome
 * into callbacks: success calls callback with Unit, and both error branches hand their throwable
 * to onError.
 */
package inbox

import com.ixtatia.mbreachmekit.data.network.InboxRepository
import com.ixtatia.mbreachmekit.data.network.model.ApiReadRequest
import com.ixtatia.mbreachmekit.domain.network.implementation.handleNoContentApi
import com.ixtatia.mbreachmekit.domain.network.implementation.onError
import com.ixtatia.mbreachmekit.domain.network.implementation.onException
import com.ixtatia.mbreachmekit.domain.network.implementation.onSuccess

/**
 * Mark single message as read.
 */
internal suspend fun markAsReadTask(
    repository: InboxRepository,
    messageId: String,
    status: Boolean,
    callback: (Unit) -> Unit,
    onError: (Throwable) -> Unit,
) {
    handleNoContentApi {
        // ApiReadRequest wraps status, so both true and false go to the same endpoint.
        repository.inboxApi.markAsRead(messageId, ApiReadRequest(status))
    }
        .onSuccess { _, _ -> callback(Unit) }
        .onError { throwable -> onError(throwable) }
        .onException { throwable -> onError(throwable) }
}
