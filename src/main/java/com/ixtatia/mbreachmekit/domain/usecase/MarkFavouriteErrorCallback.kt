/*
 * Handles the failure path of the mark-as-favourite request. It resumes the suspended caller with
 * an Error whose failure wraps the throwable in an ApiException.
 */
package com.ixtatia.mbreachmekit.domain.usecase

import com.ixtatia.mbreachmekit.domain.model.Message
import com.ixtatia.mbreachmekit.domain.usecase.UseCase.Failure.ApiException
import com.ixtatia.mbreachmekit.domain.usecase.UseCase.UseCaseResult
import com.ixtatia.mbreachmekit.domain.usecase.UseCase.UseCaseResult.Error
import kotlinx.coroutines.CancellableContinuation

class MarkFavouriteErrorCallback(
        private val continuation: CancellableContinuation<UseCaseResult<Message>>,
        private val message: Message,
) : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        // Unlike the inbox error callback, this Error keeps the captured message as its value, so
        // the caller still knows which message the failed request was about. It is the same
        // message object given at construction.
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
