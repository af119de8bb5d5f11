/*
 * Posts the MessagesOverview navigation event, which carries no payload, to the view model's
 * navigation channel.
 */
package app.messagedetail.actions

import com.ixtatia.mbreachmekit.presentation.messagedetail.business.MessageDetailsViewModel
import com.ixtatia.mbreachmekit.presentation.messagedetail.business.event.MessageDetailNavigation

suspend fun SendMessagesOverviewEvent(viewModel: MessageDetailsViewModel) {
    // No arguments are taken, so every call sends the same event value.
    viewModel.navigationChannel.send(MessageDetailNavigation.MessagesOverview)
}
