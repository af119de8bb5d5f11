/*
 * Waits a fixed custom delay, then drops the message from the use case's pendingDeletes and
 * returns whatever deleting it yields.
 */
package com.ixtatia.mbreachmekit.domain.usecase

import com.ixtatia.mbreachmekit.domain.model.Message
import com.ixtatia.mbreachmekit.domain.usecase.UseCase.Failure
import com.ixtatia.mbreachmekit.domain.usecase.UseCase.UseCaseDelay
import com.ixtatia.mbreachmekit.domain.usecase.UseCase.UseCaseResult
import kotlinx.coroutines.CoroutineScope

internal class DeleteMessageLambda(
    private val useCase: DeleteMessageUseCase,
    private val message: Message
) : suspend (CoroutineScope) -> UseCaseResult<Message> {

    override suspend operator fun invoke(scope: CoroutineScope): UseCaseResult<Message> {
        useCase.delay(UseCaseDelay.Custom(6000))
        // The message leaves pendingDeletes before the delete call runs, so it is no longer
        // pending even when deleteMessage returns an error.
        useCase.pendingDeletes.remove(message)
        return useCase.deleteMessage(message)
    }
}
