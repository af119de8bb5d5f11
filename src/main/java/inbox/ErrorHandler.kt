/*
 * Forwards the throwable unchanged to the handler, with no context switch.
 */
package inbox

suspend fun ErrorHandler(
    exception: Throwable,
    handler: (Throwable) -> Unit
) {
    handler(exception)
}
