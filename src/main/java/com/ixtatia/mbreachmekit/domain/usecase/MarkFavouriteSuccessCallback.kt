/*
 * Success path of the favourite request: the service reports completion with Unit, and this
 * resumes the suspended caller with a Success holding the message captured at construction.
 */
package com.ixtatia.mbreachmekit.domain.usecase

import com.ixtatia.mbreachmekit.domain.model.Message
import com.ixtatia.mbreachmekit.domain.usecase.UseCase.UseCaseResult
import com.ixtatia.mbreachmekit.domain.usecase.UseCase.UseCaseResult.Success
import kotlinx.coroutines.CancellableContinuation

class MarkFavouriteSuccessCallback(
        private val continuation: CancellableContinuation<UseCaseResult<Message>>,
        private val message: Message,
) : Function1<Unit, Unit> {
    override fun invoke(unit: Unit) {
        // The Unit argument carries no data, so the value returned is the message passed in, not a
        // copy from the service.
        continuation.resumeWith(
                Result.success(
                        Success(
                                value =
                                        message
                        )
                )
        )
    }
}
