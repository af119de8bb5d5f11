/*
 * A MULTI_JOB use case, so several single deletes can wait at once; cancelLast cancels only the
 * newest job. run records the message, then DeleteMessageLambda performs the delay and the backend
 * call.
 */
package com.ixtatia.mbreachmekit.domain.usecase

import com.ixtatia.mbreachmekit.domain.api.InternalMessageService
import com.ixtatia.mbreachmekit.domain.model.Message
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Deletes a message in the backend after the undo time; cancelLast undoes the newest delete.
 */
class DeleteMessageUseCase(
    dispatcher: Dispatcher,
    private val messageService: InternalMessageService
) : UseCase<Message, Message>(Type.MULTI_JOB, dispatcher) {

    /**
     * Filled in run before the lambda starts; it is internal so DeleteMessageLambda can reach it.
     */
    internal val pendingDeletes: MutableList<Message> = mutableListOf()

    override suspend fun run(params: Message): UseCaseResult<Message> {
        pendingDeletes.add(params)
        return coroutineScope { DeleteMessageLambda(this@DeleteMessageUseCase, params)(this) }
    }

    /**
     * Turns the callback API into a suspension: either callback resumes the continuation with a
     * result about this message. The wait is cancellable, so cancelling the job stops it.
     */
    internal suspend fun deleteMessage(message: Message): UseCaseResult<Message> =
        suspendCancellableCoroutine { continuation ->
            messageService.deleteMessage(message.key, MessageSuccessCallback(continuation, message), MessageErrorCallback(continuation, message))
        }
}
