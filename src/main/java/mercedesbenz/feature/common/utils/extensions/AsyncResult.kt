/*
 * Suspend helpers that transform one side of an AsyncResult. mapSuccess and mapError wrap the
 * mapper's value, while mapSuccessResult lets the mapper return a whole result.
 */
package mercedesbenz.feature.common.utils.extensions

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.mapErrorResult

suspend fun <T : Any, E : Any, R: Any> AsyncResult<T, E>.mapSuccess(mapper: suspend (T) -> R): AsyncResult<R, E> {
    return mapSuccessResult { AsyncResult.Success(mapper(it)) }
}

suspend fun <T : Any, E : Any, R: Any> AsyncResult<T, E>.mapError(mapper: suspend (E) -> R): AsyncResult<T, R> {
    return mapErrorResult { AsyncResult.Error(mapper(it)) }
}

suspend fun <T : Any, E : Any, R: Any> AsyncResult<T, E>.mapSuccessResult(mapper: suspend (T) -> AsyncResult<R, E>): AsyncResult<R, E> {
    return when (this) {
        is AsyncResult.Success -> {
            // The mapper may return an Error, turning a success into a failure.
            mapper(value)
        }
        is AsyncResult.Error -> {
            // The error is rewrapped because the success type changes from T to R.
            AsyncResult.Error(error)
        }
    }
}
