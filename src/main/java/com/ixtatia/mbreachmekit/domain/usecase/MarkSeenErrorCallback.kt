/*
 * Error callback for the markAsSeen request started by MarkReadLambda. It resumes the suspended
 * caller with an Error that wraps the throwable in an ApiException and keeps the message as its
 * value.
 */
package com.ixtatia.mbreachmekit.domain.usecase

import com.ixtatia.mbreachmekit.domain.model.Message
import com.ixtatia.mbreachmekit.domain.usecase.UseCase.Failure.ApiException
import com.ixtatia.mbreachmekit.domain.usecase.UseCase.UseCaseResult
import com.ixtatia.mbreachmekit.domain.usecase.UseCase.UseCaseResult.Error
import kotlinx.coroutines.CancellableContinuation

class MarkSeenErrorCallback(
        private val continuation: CancellableContinuation<UseCaseResult<Message>>,
        private val message: Message,
) : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        // Resuming with Result.success makes MarkReadLambda return normally, so its caller has to
        // check for Error. The continuation accepts only one resume.
        continuation.resumeWith(
                Result.success(
                        Error(
                                failure =
                                        ApiException(
                                                cause = e
                                        ),
                                value =
                                        message
                        )
                )
        )
    }
}
