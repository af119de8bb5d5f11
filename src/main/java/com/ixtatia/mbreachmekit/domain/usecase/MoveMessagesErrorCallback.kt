/*
 * Resumes a coroutine waiting on a multi-message move with an Error that keeps the message list
 * given at construction and wraps the throwable as an ApiException failure.
 */
package com.ixtatia.mbreachmekit.domain.usecase

import com.ixtatia.mbreachmekit.domain.model.Message
import com.ixtatia.mbreachmekit.domain.usecase.UseCase.Failure
import com.ixtatia.mbreachmekit.domain.usecase.UseCase.UseCaseResult
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class MoveMessagesErrorCallback(
    private val continuation: CancellableContinuation<UseCaseResult<List<Message>>>,
    private val messages: List<Message>
): Function1<Throwable, Unit> {
    override operator fun invoke(throwable: Throwable) = continuation.resume(UseCaseResult.Error(messages, Failure.ApiException(throwable)))
}
