/*
 * Sends the messages of a successful delete result as a MessagesDeleteConfirmedEvent on the view
 * model's single-event channel, the same event the error path sends.
 */
package app.lanlalor

import com.ixtatia.mbreachmekit.domain.model.Message
import com.ixtatia.mbreachmekit.domain.usecase.UseCase
import com.ixtatia.mbreachmekit.presentation.lanlalor.business.LanlaLorViewModel
import com.ixtatia.mbreachmekit.presentation.lanlalor.business.event.LanlaLorSingleEvent

internal suspend fun LanlaLorViewModel.sendDeleteMessageConfirmed(result: UseCase.UseCaseResult<List<Message>>) {
    // Precondition: only a Success result may arrive here, or the cast throws.
    result as UseCase.UseCaseResult.Success<List<Message>>
    singleEventChannel.send(
        LanlaLorSingleEvent.MessagesDeleteConfirmedEvent(result.value)
    )
}
