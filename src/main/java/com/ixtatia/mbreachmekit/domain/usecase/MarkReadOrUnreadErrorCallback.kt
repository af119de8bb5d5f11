/*
 * Failure path for marking several messages read or unread. It resumes the suspended caller with
 * an Error whose failure wraps the throwable in an ApiException. The value still carries a
 * MarkMessageReadOrUnreadResult built from the captured messages and read flag, so the caller can
 * tell which messages and which state the failed request was for.
 */
package com.ixtatia.mbreachmekit.domain.usecase

import com.ixtatia.mbreachmekit.domain.model.MarkMessageReadOrUnreadResult
import com.ixtatia.mbreachmekit.domain.model.Message
import com.ixtatia.mbreachmekit.domain.usecase.UseCase.Failure.ApiException
import com.ixtatia.mbreachmekit.domain.usecase.UseCase.UseCaseResult
import com.ixtatia.mbreachmekit.domain.usecase.UseCase.UseCaseResult.Error
import kotlinx.coroutines.CancellableContinuation

class MarkReadOrUnreadErrorCallback(
        private val continuation: CancellableContinuation<UseCaseResult<MarkMessageReadOrUnreadResult>>,
        private val messages: List<Message>,
        private val read: Boolean,
) : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        // Resuming with success means the failure arrives as an Error value, not as an exception
        // thrown in the caller.
        continuation.resumeWith(
                Result.success(
                        Error(
                                failure =
                                        ApiException(
                                                cause = e
                                        ),
                                value =
                                        MarkMessageReadOrUnreadResult(
                                                messages =
                                                        messages,
                                                read =
                                                        read
                                        )
                        )
                )
        )
    }
}
