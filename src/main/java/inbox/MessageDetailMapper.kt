/*
 * Maps a non-null detail body and its headers to a MessageDetail, then hands it to onSuccess.
 */
package inbox

import com.ixtatia.mbreachmekit.data.network.InboxRepository
import com.ixtatia.mbreachmekit.domain.model.MessageDetail
import okhttp3.Headers

class MessageDetailMapper (
    private val onSuccess:  (MessageDetail) -> Unit,
    private val repository: InboxRepository,
    private val messageId : String
) {
    suspend operator fun invoke(value: String?, headers: Headers?){ value?.let {

        val mappedDetails = repository.networkMapper.mapMessageDetail(
            messageId,
            it,
            headers?.values("etag").toString().removeSurrounding("[", "]"),
            headers?.values("folder").toString().removeSurrounding("[", "]")
        )
        onSuccess(mappedDetails) }
    }
}
