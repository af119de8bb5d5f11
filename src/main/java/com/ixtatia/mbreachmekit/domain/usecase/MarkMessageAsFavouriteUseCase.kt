/*
 * A MULTI_JOB use case, so favourite changes for several messages can run at once;
 * MarkFavouriteLambda performs them through the internal messageService.
 */
package com.ixtatia.mbreachmekit.domain.usecase

import com.ixtatia.mbreachmekit.domain.api.InternalMessageService
import com.ixtatia.mbreachmekit.domain.model.Message

/**
 * Stores the message's favourite flag in the backend.
 */
class MarkMessageAsFavouriteUseCase(
    dispatcher: Dispatcher,
    internal val messageService: InternalMessageService
) : UseCase<Message, Message>(Type.MULTI_JOB, dispatcher) {

    override suspend fun run(params: Message): UseCaseResult<Message> = MarkFavouriteLambda(this, params)()
}
