package com.ixtatia.mbreachmekit.domain.usecase

import com.ixtatia.mbreachmekit.domain.api.InternalMessageService
import com.ixtatia.mbreachmekit.domain.model.Message

/**
 * Marks a message as read in the backend, after a short delay.
 */
class MarkMessageReadUseCase(
    dispatcher: Dispatcher,
    internal val messageService: InternalMessageService
) : UseCase<Message, Message>(Type.MULTI_JOB, dispatcher) {

    override suspend fun run(params: Message): UseCaseResult<Message> = MarkReadLambda(this, params)()
}
