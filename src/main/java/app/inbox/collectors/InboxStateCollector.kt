/*
 * Passes each inboxState emission from the activity's view model to an InboxStateUpdater,
 * suspending while collection runs.
 */
package app.inbox.collectors

import com.ixtatia.mbreachmekit.presentation.inbox.ui.InboxActivity

class InboxStateCollector(private val activity: InboxActivity) {

    suspend fun collect() {
        with(activity) {
            viewModel.stateManager.inboxState.collect(InboxStateUpdater(this))
        }
    }
}
