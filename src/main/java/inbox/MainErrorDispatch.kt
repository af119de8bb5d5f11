package inbox

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Dispatch error to caller on Main.
 */
internal suspend fun mainErrorDispatch(exception: Throwable, callback: (Throwable) -> Unit) {
    // Suspends until the callback has returned on Main.
    withContext(Dispatchers.Main) { callback(exception) }
}
