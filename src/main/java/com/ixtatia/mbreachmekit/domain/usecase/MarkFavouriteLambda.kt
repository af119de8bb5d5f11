/*
 * Turns the callback-based favourite call of the message service into one suspend call. It
 * suspends, starts markMessagesAsFavourite for a single message, and gives both callbacks the same
 * continuation and message. The callback the service invokes then resumes the caller with a
 * Success or an Error that carries that message.
 */
package com.ixtatia.mbreachmekit.domain.usecase

import com.ixtatia.mbreachmekit.domain.model.Message
import com.ixtatia.mbreachmekit.domain.usecase.UseCase.UseCaseResult
import kotlinx.coroutines.suspendCancellableCoroutine

class MarkFavouriteLambda(
        private val useCase: MarkMessageAsFavouriteUseCase,
        private val message: Message,
) {
    suspend operator fun invoke(): UseCaseResult<Message> {
        // suspendCancellableCoroutine keeps the coroutine suspended until a callback resumes it.
        // If the coroutine is cancelled first, a later resume is dropped.
        return suspendCancellableCoroutine(block = { continuation ->
            useCase.messageService.markMessagesAsFavourite(
                    favourite = message.favourite,
                    action = "FAVORITE",
                    messageKeys =
                            listOf(
                                    element = message.key
                            ),
                    markMessagesAsFavouriteCallback =
                            MarkFavouriteSuccessCallback(
                                    continuation = continuation,
                                    message =
                                            message
                            ),
                    markMessagesAsFavouriteErrorCallback =
                            MarkFavouriteErrorCallback(
                                    continuation = continuation,
                                    message =
                                            message
                            )
            )
        })
    }
}
