/*
 * Reports a failed favourite action by sending the Favourite error on the view model's error
 * channel, and suspends until the channel accepts the event.
 */
package app.messagedetail.actions

import com.ixtatia.mbreachmekit.presentation.messagedetail.business.MessageDetailsViewModel
import com.ixtatia.mbreachmekit.presentation.messagedetail.business.event.MessageDetailError

class FavouriteErrorSender(private val viewModel: MessageDetailsViewModel) {
    suspend fun send() {
        with(viewModel) {
            errorChannel.send(
                MessageDetailError.Favourite
            )
        }
    }
}
