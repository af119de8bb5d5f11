/*
 * Moves a list of messages from one folder to another in a single inbox API request.
 */
package inbox

import com.ixtatia.mbreachmekit.data.network.InboxRepository
import com.ixtatia.mbreachmekit.data.network.model.ApiMoveRequest

class MoveMessagesCall(
    private val repository: InboxRepository,
    private val sourceFolderId: String,
    private val targetFolderId: String,
    private val messageIds: List<String>
) {
    /**
     * Returns the raw moveMessages result with no success or error handling.
     */
    suspend operator fun invoke() = repository.inboxApi.moveMessages(
        ApiMoveRequest(
            sourceFolderId,
            targetFolderId,
            messageIds
        )
    )
}
