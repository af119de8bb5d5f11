/*
 * Reads a response body fully into bytes on the IO dispatcher for onBytes; a null body skips the
 * callback.
 */
package inbox

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Headers
import okhttp3.ResponseBody

suspend fun ResponseBodyDispatcher(
    body: ResponseBody?,
    headers: Headers,
    onBytes: (ByteArray) -> Unit
) {
    withContext(Dispatchers.IO) {
        body?.let { onBytes(it.bytes()) }
    }
}
