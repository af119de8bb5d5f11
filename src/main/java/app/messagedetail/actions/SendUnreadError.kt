/*
 * Reports the Unread error through the view model's error channel, not its navigation channel.
 */
package app.messagedetail.actions

import com.ixtatia.mbreachmekit.presentation.messagedetail.business.MessageDetailsViewModel
import com.ixtatia.mbreachmekit.presentation.messagedetail.business.event.MessageDetailError

suspend fun SendUnreadError(viewModel: MessageDetailsViewModel) {
    // The call suspends until the error channel accepts the value.
    viewModel.errorChannel.send(MessageDetailError.Unread)
}
