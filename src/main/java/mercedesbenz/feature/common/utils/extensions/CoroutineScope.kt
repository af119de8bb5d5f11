package mercedesbenz.feature.common.utils.extensions

import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbmobilesdk.service.shared.DataResult
import com.ixtatia.mbmobilesdk.service.shared.isInitial
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onEach

/**
 * Simple extension maintaining livedata state information around the execution of a specific
 * [action] within coroutine launch.
 *
 * State has the concept of BUSY and NOT_BUSY, which helps to signal if the async operation
 * started or finished. Before [action] will be executed, the provided livedata state will be set
 * to BUSY (on the UI thread). Once the [action] is finished the livedata state will be set to
 * NOT_BUSY (on the UI thread).
 */
fun CoroutineScope.launchStateful(
        state: MutableLiveData<Boolean>,
        action: suspend CoroutineScope.() -> Unit
): Job = launch {
    // Switching to Main lets LiveData.value be set from whatever dispatcher the scope uses.
    withContext(Dispatchers.Main) { state.value = true }
    try {
        action()
    } finally {
        // Runs whether action returns normally, throws or is cancelled.
        withContext(NonCancellable + Dispatchers.Main) { state.value = false }
    }
}

/**
 * Extended version of [collectLatest] that runs in a stateful way like [launchStateful].
 *
 * State has the concept of BUSY and NOT_BUSY. When a DataResult in its initial state is
 * received, the provided livedata state will be set to BUSY (on the UI thread). Once any other
 * result is received the livedata state will be set to NOT_BUSY (on the UI thread).
 */
suspend fun <T, E : Enum<E>> Flow<DataResult<T, E>>.collectLatestStateful(
        state: MutableLiveData<Boolean>,
        action: suspend (value: DataResult<T, E>) -> Unit
) {
    // onEach runs upstream of collectLatest, so state changes for every emission, even one whose
    // action is then cancelled by a newer value.
    onEach {
        if (it.isInitial()) {
            withContext(Dispatchers.Main) { state.value = true }
        } else {
            withContext(Dispatchers.Main) { state.value = false }
        }
    }
            .collectLatest(action)
}
