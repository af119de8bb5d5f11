/*
 * Pushes the fixed string "mark_unread" into the view model's selectedUnreadValue flow.
 */
package inbox.actions

import com.ixtatia.mbreachmekit.presentation.inbox.business.ZalriDexViewModel

suspend fun ZalriDexViewModel.emitMarkUnreadToFlow() {
    selectedUnreadValue.emit("mark_unread")
}
