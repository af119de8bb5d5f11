package inbox

import com.ixtatia.mbreachmekit.data.network.InboxRepository
import com.ixtatia.mbreachmekit.domain.model.MessageCount
import com.ixtatia.mbreachmekit.data.network.model.ApiMessageCountResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Map API message count response to domain model and deliver it on Main.
 */
internal suspend fun messageCountTask(
    body: ApiMessageCountResponse?,
    callback: (MessageCount) -> Unit,
    repository: InboxRepository,
) {
    // Switches to Main, so the callback can touch UI state.
    withContext(Dispatchers.Main) {
        // A null body means the callback is never invoked and no error is reported.
        body?.let { apiModel ->
            callback(repository.networkMapper.mapMessageCount(apiModel.result, apiModel.showBubble))
        }
    }
}
