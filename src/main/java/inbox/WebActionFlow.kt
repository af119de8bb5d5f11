/*
 * Sends a web action for one message, keyed by messageKey, through the inbox API inside
 * handleNoContentApi, and reports the outcome via callbacks. Success calls onSuccess. Error
 * results and exceptions both call onError, each passing the ActionResponseError class alongside
 * the throwable.
 */
package inbox

import com.ixtatia.mbreachmekit.data.network.InboxRepository
import com.ixtatia.mbreachmekit.data.network.model.ActionRequestBody
import com.ixtatia.mbreachmekit.data.network.model.ActionResponseError
import com.ixtatia.mbreachmekit.domain.model.WebActionRequest
import com.ixtatia.mbreachmekit.domain.network.implementation.handleNoContentApi
import com.ixtatia.mbreachmekit.domain.network.implementation.onError as onErrorResult
import com.ixtatia.mbreachmekit.domain.network.implementation.onException
import com.ixtatia.mbreachmekit.domain.network.implementation.onSuccess as onSuccessResult

suspend fun WebActionFlow(
    repository: InboxRepository,
    request: WebActionRequest,
    onSuccess: (Unit) -> Unit,
    onError: (Throwable, Class<ActionResponseError>) -> Unit
) {
    handleNoContentApi {
        repository.inboxApi.doAction(
            request.messageKey,
            ActionRequestBody(
                repository.networkMapper.mapApiActionType(request).keyApi,
                repository.networkMapper.mapApiActionType(request).parameters
            )
        )
    }.onSuccessResult { _, _ -> onSuccess(Unit) }
        .onErrorResult { onError(it, ActionResponseError::class.java) }
        .onException {
            onError(
                it,
                ActionResponseError::class.java
            )
        }
}
