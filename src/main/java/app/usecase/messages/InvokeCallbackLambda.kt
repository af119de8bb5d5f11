package app.usecase.messages

// Passes a single value to the callback.
class InvokeCallbackLambda<T>(
    private val callback: (T) -> Unit,
    private val value: T
) {
    /**
     * Runs the callback inline; anything it throws reaches the caller.
     */
    suspend operator fun invoke() = callback.invoke(value)
}
