/*
 * Sets one favourite flag on a list of messages in a folder through the repository's inbox API;
 * success calls callback with Unit, and both error branches pass their throwable to onError.
 */
package inbox

import com.ixtatia.mbreachmekit.data.network.InboxRepository
import com.ixtatia.mbreachmekit.data.network.model.ApiFavouriteRequest
import com.ixtatia.mbreachmekit.domain.network.implementation.handleNoContentApi
import com.ixtatia.mbreachmekit.domain.network.implementation.onError
import com.ixtatia.mbreachmekit.domain.network.implementation.onException
import com.ixtatia.mbreachmekit.domain.network.implementation.onSuccess

/**
 * Mark messages as favourite.
 */
internal suspend fun markFavouriteTask(
    repository: InboxRepository,
    messageIds: List<String>,
    folderId: String,
    status: Boolean,
    callback: (Unit) -> Unit,
    onError: (Throwable) -> Unit,
) {
    handleNoContentApi {
        // One request carries every messageId with a shared folderId and status, so no per-message
        // result is reported.
        repository.inboxApi.markMessagesAsFavourite(
            ApiFavouriteRequest(messageIds, folderId, status)
        )
    }
        .onSuccess { _, _ -> callback(Unit) }
        .onError { throwable -> onError(throwable) }
        .onException { throwable -> onError(throwable) }
}
