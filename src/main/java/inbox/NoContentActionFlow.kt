/*
 * Runs a MoveMessagesCall built from key, type and ids inside handleNoContentApi and turns its
 * outcome into callbacks. Success calls onSuccess with Unit, and error results and exceptions
 * alike go to onError, so the caller gets one error path.
 */
package inbox

import com.ixtatia.mbreachmekit.data.network.InboxRepository
import com.ixtatia.mbreachmekit.domain.network.implementation.handleNoContentApi
import com.ixtatia.mbreachmekit.domain.network.implementation.onError as onErrorResult
import com.ixtatia.mbreachmekit.domain.network.implementation.onException
import com.ixtatia.mbreachmekit.domain.network.implementation.onSuccess as onSuccessResult

suspend fun NoContentActionFlow(
    repository: InboxRepository,
    key: String,
    type: String,
    ids: List<String>,
    onSuccess: (Unit) -> Unit,
    onError: (Throwable) -> Unit
) {
    handleNoContentApi {
        MoveMessagesCall(repository, key, type, ids)()
    }.onSuccessResult { _, _ -> onSuccess(Unit) }
        .onErrorResult { onError(it) }
        .onException { onError(it) }
}
