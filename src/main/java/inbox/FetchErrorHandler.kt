/*
 * Hands every error value it is invoked with directly to the stored callback.
 */
package inbox

class FetchErrorHandler (
    private val onError: (Throwable) -> Unit
) {
    suspend operator fun invoke(value: Throwable){
        onError(value)
    }
}
