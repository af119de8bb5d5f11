/*
 * Marks the selected messages read or unread in the backend. run keeps only the selected messages
 * and hands them, together with their selectedStateMessages value, to
 * MarkMessagesReadOrUnreadLambda, which chooses the read flag and calls markMessages.
 */
package com.ixtatia.mbreachmekit.domain.usecase

import com.ixtatia.mbreachmekit.core.utils.extensions.selectedMessages
import com.ixtatia.mbreachmekit.core.utils.extensions.selectedStateMessages
import com.ixtatia.mbreachmekit.domain.api.InternalMessageService
import com.ixtatia.mbreachmekit.domain.model.MarkMessageReadOrUnreadResult
import com.ixtatia.mbreachmekit.domain.model.Message
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Marks the selected messages as read when any of them is unread, else as unread.
 */
class MarkMessageReadOrUnreadUseCase(
    dispatcher: Dispatcher,
    private val messageService: InternalMessageService
) : UseCase<List<Message>, MarkMessageReadOrUnreadResult>(Type.MULTI_JOB, dispatcher) {

    /**
     * Filtering happens here, so the lambda and the backend call only ever see the selected subset
     * of the list passed in.
     */
    override suspend fun run(params: List<Message>): UseCaseResult<MarkMessageReadOrUnreadResult> {
        val selected = params.selectedMessages()
        return MarkMessagesReadOrUnreadLambda(this, selected, selected.selectedStateMessages())()
    }

    /**
     * Sends the message keys and one read flag for all of them. Both callbacks also get the
     * messages and the flag, so the result they resume with can describe the change.
     */
    internal suspend fun markMessages(messages: List<Message>, read: Boolean): UseCaseResult<MarkMessageReadOrUnreadResult> =
        suspendCancellableCoroutine { continuation ->
            messageService.markAsReadOrUnreadSelectedMessages(
                messages.map { it.key }, read,
                MarkReadOrUnreadSuccessCallback(continuation, messages, read), MarkReadOrUnreadErrorCallback(continuation, messages, read)
            )
        }
}
