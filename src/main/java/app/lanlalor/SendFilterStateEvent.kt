/*
 * Reads the view model's current filter state and sends one MessagesAttachmentEvent carrying its
 * attachment and favorite flags to the single-event channel.
 */
package app.lanlalor

import com.ixtatia.mbreachmekit.presentation.lanlalor.business.LanlaLorViewModel
import com.ixtatia.mbreachmekit.presentation.lanlalor.business.event.LanlaLorSingleEvent

class SendFilterStateEvent(
    private val viewModel: LanlaLorViewModel
) {
    suspend fun send() {
        // The argument order is fixed: the attachment flag first, then the favorite flag.
        viewModel.singleEventChannel.send(
            LanlaLorSingleEvent.MessagesAttachmentEvent(
                viewModel.filterState.value.isFilterAttachmentSelected,
                viewModel.filterState.value.isFilterFavoriteSelected
            )
        )
    }
}
