/*
 * Forwards each Throwable it is invoked with, unchanged, to the stored callback.
 */
package inbox

class ErrorLogger (
    private val onError: (Throwable) -> Unit
) {
    suspend operator fun invoke(value: Throwable){
        onError(value)
    }
}
