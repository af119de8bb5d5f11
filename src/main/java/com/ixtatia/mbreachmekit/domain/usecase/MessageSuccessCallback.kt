/*
 * Resumes a coroutine waiting on a single-message action with a Success holding the message given
 * at construction, since the completion signal it receives is only Unit.
 */
package com.ixtatia.mbreachmekit.domain.usecase

import com.ixtatia.mbreachmekit.domain.model.Message
import com.ixtatia.mbreachmekit.domain.usecase.UseCase.Failure
import com.ixtatia.mbreachmekit.domain.usecase.UseCase.UseCaseResult
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class MessageSuccessCallback(val continuation: CancellableContinuation<UseCaseResult<Message>>, val message: Message) : Function1<Unit, Unit> {
    override operator fun invoke(unit: Unit): Unit = continuation.resume(UseCaseResult.Success(message))
}
