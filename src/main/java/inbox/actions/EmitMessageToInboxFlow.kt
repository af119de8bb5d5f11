package inbox.actions

import com.ixtatia.mbreachmekit.domain.model.Message
import com.ixtatia.mbreachmekit.presentation.inbox.business.ZalriDexViewModel

/**
 * Forwards the given message unchanged to the view model's selectedUndoValue flow.
 */
suspend fun ZalriDexViewModel.emitMessageToInboxFlow(message: Message) {
    selectedUndoValue.emit(message)
}
