/*
 * Unlike the read use case, run calls the backend directly, with no lambda and no delay.
 */
package com.ixtatia.mbreachmekit.domain.usecase

import com.ixtatia.mbreachmekit.domain.api.InternalMessageService
import com.ixtatia.mbreachmekit.domain.model.Message
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Marks a message as unread in the backend.
 */
class MarkMessageUnreadUseCase(
    dispatcher: Dispatcher,
    private val messageService: InternalMessageService
) : UseCase<Message, Message>(Type.MULTI_JOB, dispatcher) {

    /**
     * Suspends until one of the callbacks resumes the continuation with a result about this
     * message; cancelling the job cancels the wait.
     */
    override suspend fun run(params: Message): UseCaseResult<Message> =
        suspendCancellableCoroutine { continuation ->
            messageService.markAsUnseen(params.key, MarkMessageSuccessCallback(continuation, params), MarkSeenErrorCallback(continuation, params))
        }
}
