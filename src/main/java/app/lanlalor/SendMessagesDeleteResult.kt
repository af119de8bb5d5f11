/*
 * Turns a finished use-case result into a MessagesDeleteConfirmedEvent carrying a list of
 * messages, and sends it to the view model's single-event channel.
 */
package app.lanlalor

import com.ixtatia.mbreachmekit.domain.model.Message
import com.ixtatia.mbreachmekit.domain.usecase.UseCase
import com.ixtatia.mbreachmekit.presentation.lanlalor.business.LanlaLorViewModel
import com.ixtatia.mbreachmekit.presentation.lanlalor.business.event.LanlaLorSingleEvent

class SendMessagesDeleteResult(
    private val viewModel: LanlaLorViewModel,
    private val result: UseCase.UseCaseResult<*>
) {
    /**
     * The result must be a Success whose value is a List<Message>. Any other result type makes the
     * first cast throw before anything is sent. Because of erasure, the element type of the list
     * is not checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun send() {
        viewModel.singleEventChannel.send(
            LanlaLorSingleEvent.MessagesDeleteConfirmedEvent(
                (result as UseCase.UseCaseResult.Success<*>).value as List<Message>
            )
        )
    }
}
