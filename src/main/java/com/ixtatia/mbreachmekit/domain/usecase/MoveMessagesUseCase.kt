/*
 * Moves messages from inbox to trash or from trash to inbox through the message service. The call
 * runs on the io dispatcher and suspends until the service's success or error lambda resumes it.
 * The request carries every message's key, and both outcomes return the same message list.
 */
package com.ixtatia.mbreachmekit.domain.usecase

import com.ixtatia.mbreachmekit.data.network.model.ApiMessageFolder
import com.ixtatia.mbreachmekit.domain.api.InternalMessageService
import com.ixtatia.mbreachmekit.domain.model.FolderType
import com.ixtatia.mbreachmekit.domain.model.Message
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class MoveMessagesUseCase(
    private val dispatcher: Dispatcher,
    private val messageService: InternalMessageService
) : UseCase<List<Message>, List<Message>>(UseCase.Type.MULTI_JOB, dispatcher) {

    override suspend fun run(params: List<Message>): UseCaseResult<List<Message>> {
        // An empty list has no first folder to decide from, so it returns an error before first()
        // could throw.
        if (params.isEmpty()) {
            return UseCaseResult.Error(params, Failure.ActionFailure("Unknown folder"))
        }

        // Only the first message decides the target, so a mixed list such as [INBOX, TRASH] is
        // sent entirely to TRASH.
        val firstFolder = params
            .map { FolderType.fromString(it.folder.name) }.first()
        // Any folder other than INBOX or TRASH maps to UNKNOWN, and the move request is still sent
        // with that name.
        val targetFolder = when (firstFolder) {
            FolderType.INBOX -> ApiMessageFolder.TRASH
            FolderType.TRASH -> ApiMessageFolder.INBOX
            else -> ApiMessageFolder.UNKNOWN
        }
        return withContext(dispatcher.io) { moveMessages(params, targetFolder) }
    }

    private suspend fun moveMessages(
        messages: List<Message>,
        folder: ApiMessageFolder
    ): UseCaseResult<List<Message>> = suspendCancellableCoroutine { continuation ->
        messageService.moveMessages(
            folder.name,
            "MOVE",
            messages.map { it.key },
            { continuation.resume(UseCaseResult.Success(messages)) },
            { throwable -> continuation.resume(UseCaseResult.Error(messages, Failure.ApiException(throwable))) }
        )
    }

    fun cancelUpdateStatus() {
        super.cancel()
    }
}
