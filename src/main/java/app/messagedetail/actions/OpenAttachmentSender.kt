/*
 * Opens a downloaded attachment by unwrapping the use case result and sending OpenAttachment with
 * that LocalAttachment on the view model's navigation channel.
 */
package app.messagedetail.actions

import com.ixtatia.mbreachmekit.domain.model.LocalAttachment
import com.ixtatia.mbreachmekit.domain.usecase.UseCase
import com.ixtatia.mbreachmekit.presentation.messagedetail.business.MessageDetailsViewModel
import com.ixtatia.mbreachmekit.presentation.messagedetail.business.event.MessageDetailNavigation

class OpenAttachmentSender(
    private val viewModel: MessageDetailsViewModel,
    private val result: UseCase.UseCaseResult<*>
) {
    suspend fun send() {
        with(viewModel) {
            // Both casts require a Success result that holds a LocalAttachment; any other result
            // throws ClassCastException before anything is sent.
            navigationChannel.send(
                MessageDetailNavigation.OpenAttachment((result as UseCase.UseCaseResult.Success<*>).value as LocalAttachment)
            )
        }
    }
}
