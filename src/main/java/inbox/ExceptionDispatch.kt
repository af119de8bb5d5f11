package inbox

import kotlinx.coroutines.CoroutineScope

/**
 * Pass the captured error to the callback within the given scope.
 */
internal class ExceptionDispatch(
    private val onError: (Throwable) -> Unit,
    private val error: Throwable,
) {
    /**
     * Calls onError directly on the current dispatcher, with no context switch.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        onError(error)
    }
}
