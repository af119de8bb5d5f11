/*
 * The bulk counterpart of DeleteMessageUseCase. run records all the messages, then
 * DeleteMessagesLambda waits and calls the backend once for the whole list.
 */
package com.ixtatia.mbreachmekit.domain.usecase

import com.ixtatia.mbreachmekit.domain.api.InternalMessageService
import com.ixtatia.mbreachmekit.domain.model.Message
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Deletes the selected messages in the backend after the undo time; cancel undoes it.
 */
class DeleteMessagesUseCase(
    dispatcher: Dispatcher,
    private val messageService: InternalMessageService
) : UseCase<List<Message>, List<Message>>(Type.MULTI_JOB, dispatcher) {

    /**
     * Takes every message of each run, added before the lambda starts.
     */
    internal val pendingDeletes: MutableList<Message> = mutableListOf()

    override suspend fun run(params: List<Message>): UseCaseResult<List<Message>> {
        pendingDeletes.addAll(params)
        return coroutineScope { DeleteMessagesLambda(this@DeleteMessagesUseCase, params)(this) }
    }

    /**
     * Sends only the keys, in list order; the Move callbacks resume the continuation with the full
     * message list.
     */
    internal suspend fun deleteMessages(messages: List<Message>): UseCaseResult<List<Message>> =
        suspendCancellableCoroutine { continuation ->
            messageService.deleteMessages(messages.map { it.key }, MoveMessagesSuccessCallback(continuation, messages), MoveMessagesErrorCallback(continuation, messages))
        }
}
