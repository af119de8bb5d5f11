/*
 * Deletes a batch of messages after the same fixed custom delay, first clearing all of them from
 * the use case's pendingDeletes.
 */
package com.ixtatia.mbreachmekit.domain.usecase

import com.ixtatia.mbreachmekit.core.utils.extensions.selectedMessages
import com.ixtatia.mbreachmekit.domain.model.Message
import com.ixtatia.mbreachmekit.domain.usecase.UseCase.Failure
import com.ixtatia.mbreachmekit.domain.usecase.UseCase.UseCaseDelay
import com.ixtatia.mbreachmekit.domain.usecase.UseCase.UseCaseResult
import kotlinx.coroutines.CoroutineScope

internal class DeleteMessagesLambda(
    private val useCase: DeleteMessagesUseCase,
    private val messages: List<Message>
) : suspend (CoroutineScope) -> UseCaseResult<List<Message>> {

    override suspend operator fun invoke(scope: CoroutineScope): UseCaseResult<List<Message>> {
        useCase.delay(UseCaseDelay.Custom(6000))
        useCase.pendingDeletes.removeAll(messages.toSet())
        // The delete receives messages.selectedMessages() rather than the full list, although
        // every given message was already removed from pendingDeletes above.
        return useCase.deleteMessages(messages.selectedMessages())
    }
}
