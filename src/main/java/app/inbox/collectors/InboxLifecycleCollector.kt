/*
 * Runs inbox state collection only while the activity is at least STARTED; repeatOnLifecycle
 * cancels it on stop and starts a new InboxStateCollector on each restart.
 */
package app.inbox.collectors

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ixtatia.mbreachmekit.presentation.inbox.ui.InboxActivity

class InboxLifecycleCollector(private val activity: InboxActivity) {
    suspend fun collect() {
        with(activity) {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                InboxStateCollector(activity).collect()
            }
        }
    }
}
