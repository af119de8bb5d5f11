/*
 * Resumes a coroutine waiting for message details with an Error that carries no message detail and
 * wraps the received throwable as an ApiException failure.
 */
package com.ixtatia.mbreachmekit.domain.usecase

import com.ixtatia.mbreachmekit.domain.model.MessageDetail
import com.ixtatia.mbreachmekit.domain.usecase.UseCase.Failure
import com.ixtatia.mbreachmekit.domain.usecase.UseCase.UseCaseResult
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class MessageDetailErrorCallback(
    val continuation: CancellableContinuation<UseCaseResult<MessageDetail>>
) : Function1<Throwable, Unit> {

    override operator fun invoke(throwable: Throwable) {
        continuation.resume(UseCaseResult.Error(null, Failure.ApiException(throwable)))
    }
}
