/*
 * Posts a clicked-link navigation event that carries the given request to the view model's
 * navigation channel.
 */
package app.messagedetail.actions

import com.ixtatia.mbreachmekit.domain.model.WebClickActionRequest
import com.ixtatia.mbreachmekit.presentation.messagedetail.business.MessageDetailsViewModel
import com.ixtatia.mbreachmekit.presentation.messagedetail.business.event.MessageDetailNavigation

suspend fun SendClickedLinkEvent(viewModel: MessageDetailsViewModel, request: WebClickActionRequest) {
    // The call suspends until the channel accepts the event, and the request is passed along
    // unchanged.
    viewModel.navigationChannel.send(MessageDetailNavigation.MessageDetailClickedLinkEvent(request))
}
