/*
 * Relays each exception it receives directly to the callback supplied at construction.
 */
package inbox

class FetchExceptionHandler (
    private val onError: (Throwable) -> Unit
) {
    suspend operator fun invoke(value: Throwable){
        onError(value)
    }
}
