/*
 * Sends one bulk request, tagged with InboxApi.BULK_ACTION_READ_UNREAD, that sets all the given
 * ids to read or unread. handleNoContentApi runs the call, so no body is read, and success reports
 * only Unit. Error answers and exceptions both go to onError.
 */
package inbox

import com.ixtatia.mbreachmekit.data.network.InboxRepository
import com.ixtatia.mbreachmekit.data.network.model.ApiReadUnreadRequest
import com.ixtatia.mbreachmekit.domain.network.implementation.InboxApi
import com.ixtatia.mbreachmekit.domain.network.implementation.handleNoContentApi
import com.ixtatia.mbreachmekit.domain.network.implementation.onError
import com.ixtatia.mbreachmekit.domain.network.implementation.onException
import com.ixtatia.mbreachmekit.domain.network.implementation.onSuccess

/**
 * Marks the messages as read or unread in one bulk update.
 */
internal class MarkReadOrUnreadAction(
    private val repository: InboxRepository,
    private val messageIds: List<String>,
    private val read: Boolean,
    private val onSuccess: (Unit) -> Unit,
    private val onError: (Throwable) -> Unit
) {
    suspend operator fun invoke() {
        handleNoContentApi {
            // read set to true marks every id as read, and false marks every id as unread. An
            // empty id list is still sent as a request.
            repository.inboxApi.markAsReadOrUnread(ApiReadUnreadRequest(messageIds, InboxApi.BULK_ACTION_READ_UNREAD, read))
        }.onSuccess { _, _ ->
            onSuccess(Unit)
        }.onError {
            onError(it)
        }.onException {
            onError(it)
        }
    }
}
