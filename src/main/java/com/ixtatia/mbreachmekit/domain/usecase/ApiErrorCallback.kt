/*
 * Turns an error from the callback-style inbox request into a normal result for the suspended
 * caller. It wraps the throwable in an ApiException inside an Error with no inbox value.
 */
package com.ixtatia.mbreachmekit.domain.usecase

import com.ixtatia.mbreachmekit.domain.model.Inbox
import com.ixtatia.mbreachmekit.domain.usecase.UseCase.Failure.ApiException
import com.ixtatia.mbreachmekit.domain.usecase.UseCase.UseCaseResult
import com.ixtatia.mbreachmekit.domain.usecase.UseCase.UseCaseResult.Error
import kotlinx.coroutines.CancellableContinuation

class ApiErrorCallback(
        private val continuation: CancellableContinuation<UseCaseResult<Inbox>>,
) : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        // The continuation resumes with success, so the caller gets an Error value rather than a
        // thrown exception. A continuation can be resumed only once, so this callback and its
        // success partner must not both fire.
        continuation.resumeWith(
                Result.success(
                        Error(
                                failure =
                                        ApiException(
                                                cause = e
                                        ),
                                value = null
                        )
                )
        )
    }
}
