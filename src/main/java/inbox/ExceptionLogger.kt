/*
 * Passes every received Throwable straight to the callback given at construction.
 */
package inbox

class ExceptionLogger (
    private val onError: (Throwable) -> Unit
) {
    suspend operator fun invoke(value: Throwable){
        onError(value)
    }
}
