/*
 * Converts a non-null API detail response into a Message with the repository's network mapper and
 * delivers it to onSuccess; the headers are not used, and a null response calls nothing.
 */
package inbox

import com.ixtatia.mbreachmekit.data.network.InboxRepository
import com.ixtatia.mbreachmekit.domain.model.Message
import com.ixtatia.mbreachmekit.data.network.model.ApiMessageDetailResponse
import okhttp3.Headers

class MessageDetailSuccess (
    private val onSuccess:  (Message) -> Unit,
    private val repository: InboxRepository
) {
    suspend operator fun invoke(value: ApiMessageDetailResponse?, headers: Headers?){ value?.let {
            val mappedDetails = repository.networkMapper.mapApiMessageDetails(it)
            onSuccess(mappedDetails)
        }
    }
}
