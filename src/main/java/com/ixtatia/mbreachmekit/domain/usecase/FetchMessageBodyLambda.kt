/*
 * Runs fetchMessageBody for one held message as a suspend function object. A successful
 * MessageDetail passes straight through, and any other result is replaced by one fixed failure.
 */
package com.ixtatia.mbreachmekit.domain.usecase

import com.ixtatia.mbreachmekit.domain.model.Message
import com.ixtatia.mbreachmekit.domain.model.MessageDetail
import com.ixtatia.mbreachmekit.domain.usecase.UseCase.Failure.RenderEngineFailure
import com.ixtatia.mbreachmekit.domain.usecase.UseCase.UseCaseResult
import com.ixtatia.mbreachmekit.domain.usecase.UseCase.UseCaseResult.Error
import com.ixtatia.mbreachmekit.domain.usecase.UseCase.UseCaseResult.Success

class FetchMessageBodyLambda(
        private val useCase: FetchMessageBodyUseCase,
        private val message: Message,
) {
    suspend operator fun invoke(): UseCaseResult<MessageDetail> {
        // Any result that is not Success takes the else branch, whatever its failure was, so the
        // use case's own failure never reaches the caller.
        return when (val result = useCase.fetchMessageBody(message)) {
            is Success -> {
                // Builds a new Success around the same MessageDetail instead of returning the
                // result object itself.
                Success(
                        value =
                                result.value
                )
            }
            else -> {
                // The failure is always a RenderEngineFailure with the same fixed message and a
                // null value, so callers cannot tell which cause was behind it.
                Error(
                        value = null,
                        failure =
                                RenderEngineFailure(
                                        message = "Render Engine version is not installed"
                                )
                )
            }
        }
    }
}
