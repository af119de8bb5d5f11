/*
 * Turns a failed move result into a MessagesMoveConfirmedEvent on the view model's single-event
 * channel, so the screen gets an answer even on error.
 */
package app.lanlalor

import com.ixtatia.mbreachmekit.domain.model.Message
import com.ixtatia.mbreachmekit.domain.usecase.UseCase
import com.ixtatia.mbreachmekit.presentation.lanlalor.business.LanlaLorViewModel
import com.ixtatia.mbreachmekit.presentation.lanlalor.business.event.LanlaLorSingleEvent

internal suspend fun LanlaLorViewModel.sendMoveMessageConfirmedError(result: UseCase.UseCaseResult<List<Message>>) {
    // Precondition: only an Error result may arrive here, or the cast throws.
    result as UseCase.UseCaseResult.Error<List<Message>>
    // A null error value is sent as an empty list.
    singleEventChannel.send(
        LanlaLorSingleEvent.MessagesMoveConfirmedEvent(result.value.orEmpty())
    )
}
