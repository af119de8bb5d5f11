/*
 * Marks one message as seen as a suspend call. It first waits out the use case's Normal delay,
 * then starts the service's callback-based markAsSeen. It stays suspended until
 * MarkSeenSuccessCallback or MarkSeenErrorCallback resumes it, and both return the same message.
 */
package com.ixtatia.mbreachmekit.domain.usecase

import com.ixtatia.mbreachmekit.domain.model.Message
import com.ixtatia.mbreachmekit.domain.usecase.UseCase.UseCaseDelay.Normal
import com.ixtatia.mbreachmekit.domain.usecase.UseCase.UseCaseResult
import kotlinx.coroutines.suspendCancellableCoroutine

class MarkReadLambda(
        private val useCase: MarkMessageReadUseCase,
        private val message: Message,
) {
    suspend operator fun invoke(): UseCaseResult<Message> {
        // The delay comes before the request is started, so the service is called only after delay
        // returns.
        useCase.delay(duration = Normal)
        // Both callbacks share one continuation. Whichever resumes it decides whether the result
        // is a Success or an Error, and each holds the same message.
        return suspendCancellableCoroutine(block = { continuation ->
            useCase.messageService.markAsSeen(
                    messageKey = message.key,
                    messageMarkAsSeenCallback =
                            MarkSeenSuccessCallback(
                                    continuation = continuation,
                                    message =
                                            message
                            ),
                    messageMarkAsSeenErrorCallback =
                            MarkSeenErrorCallback(
                                    continuation = continuation,
                                    message =
                                            message
                            )
            )
        })
    }
}
