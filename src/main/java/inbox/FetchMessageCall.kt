/*
 * Binds a message id; invoking it fetches that message through the repository's inbox API.
 */
package inbox

import com.ixtatia.mbreachmekit.data.network.InboxRepository

class FetchMessageCall (
    private val repository: InboxRepository,
    private val messageId : String
) {
    suspend operator fun invoke() =
         repository.inboxApi.fetchMessage(messageId)
}
