/*
 * Binds a message id, folder and etag once; invoking it sends them to the inbox API's details
 * request.
 */
package inbox

import com.ixtatia.mbreachmekit.data.network.InboxRepository

class FetchDetailsCall (
    private val repository: InboxRepository,
    private val messageId : String,
    private val folder : String,
    private val etag : String
) {
    suspend operator fun invoke() =
        repository.inboxApi.fetchDetails(
            messageId,
            folder,
            etag
        )

}
