/*
 * Collects the view model's message detail state only while the activity is started, passing each
 * state to a MessageDetailStateCollector.
 */
package messagedetail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ixtatia.mbreachmekit.databinding.ActivityMessageDetailBinding
import com.ixtatia.mbreachmekit.presentation.messagedetail.ui.MessageDetailsActivity

class LifecycleStateCollector(
	private val activity: MessageDetailsActivity,
	private val binding: ActivityMessageDetailBinding
) {

	/**
	 * Suspends until the activity is destroyed, and restarts collection each time the activity
	 * returns to STARTED.
	 */
	suspend fun collect() = activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
		activity.viewModel.stateMessageDetail.state.collect(
			MessageDetailStateCollector(activity, binding)
		)
	}

}
