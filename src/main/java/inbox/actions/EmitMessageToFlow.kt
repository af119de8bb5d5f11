package inbox.actions

import com.ixtatia.mbreachmekit.domain.model.Message
import com.ixtatia.mbreachmekit.presentation.inbox.business.ZalriDexViewModel

/**
 * Forwards the given message to selectedRecoverValue; being suspend, it must be called from a
 * coroutine.
 */
suspend fun ZalriDexViewModel.emitMessageToFlow(message: Message) {
    selectedRecoverValue.emit(message)
}
