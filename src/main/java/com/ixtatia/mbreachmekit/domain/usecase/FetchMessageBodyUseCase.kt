/*
 * A SINGLE_JOB use case: invoking it for another message cancels the load still running, so only
 * the latest message's body is delivered.
 */
package com.ixtatia.mbreachmekit.domain.usecase

import com.ixtatia.mbreachmekit.domain.api.InternalMessageService
import com.ixtatia.mbreachmekit.domain.model.Message
import com.ixtatia.mbreachmekit.domain.model.MessageDetail
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Loads the rendered content of a message in the message's theme.
 */
class FetchMessageBodyUseCase(
    dispatcher: Dispatcher,
    private val messageService: InternalMessageService
) : UseCase<Message, MessageDetail>(Type.SINGLE_JOB, dispatcher) {

    /**
     * FetchMessageBodyLambda performs the load, calling back into fetchMessageBody.
     */
    override suspend fun run(params: Message): UseCaseResult<MessageDetail> = FetchMessageBodyLambda(this, params)()

    /**
     * Passes the message key and theme; the success or error callback resumes the continuation,
     * and cancelling the job stops the wait.
     */
    internal suspend fun fetchMessageBody(message: Message): UseCaseResult<MessageDetail> =
        suspendCancellableCoroutine { continuation ->
            messageService.fetchMessageBody(
                message.key, message.theme, "",
                MessageDetailSuccessCallback(continuation), MessageDetailErrorCallback(continuation)
            )
        }
}
