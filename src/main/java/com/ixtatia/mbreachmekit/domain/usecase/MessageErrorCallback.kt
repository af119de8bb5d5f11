/*
 * Resumes a coroutine waiting on a single-message action with an Error that still carries the
 * message given at construction, plus the throwable wrapped as an ApiException failure.
 */
package com.ixtatia.mbreachmekit.domain.usecase

import com.ixtatia.mbreachmekit.domain.model.Message
import com.ixtatia.mbreachmekit.domain.usecase.UseCase.Failure
import com.ixtatia.mbreachmekit.domain.usecase.UseCase.UseCaseResult
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class MessageErrorCallback(val continuation: CancellableContinuation<UseCaseResult<Message>>, val message: Message) : Function1<Throwable, Unit> {
    override operator fun invoke(throwable: Throwable): Unit = continuation.resume(UseCaseResult.Error(message, Failure.ApiException(throwable)))
}
