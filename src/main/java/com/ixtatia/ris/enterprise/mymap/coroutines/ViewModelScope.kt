package com.ixtatia.ris.enterprise.mymap.coroutines

import java.util.concurrent.CancellationException

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Interface simplifying the usage of coroutines in ViewModels
 *
 * Note: inheriting from this interface will NOT perform immediate coroutine creation, leaving it
 *       untouched until actually used. Any *launch* invocation inside ViewModels will lead to
 *       coroutine creation and usage, which needs to be cancelled accordingly.
 *
 * Inheriting from this interface executing async calls might be done in two ways:
 *
 *        viewModelScope.launch {
 *            when (val result: Result<User> = loadUserAsync()) {
 *                is Result.OnSuccess ->
 *                    getFleetRemote(token)
 *                is Result.Failure ->
 *                    MyLog.e(result.getThrow().message.toString())
 *            }
 *        }
 *
 *        viewModelScope.launch {
 *            resultOf {
 *                loadUserAsync()
 *            }.onSuccess { user ->
 *                // ...
 *            }
 *        }
 */
interface ViewModelScope : CoroutineScope {

    /**
     * This context holds no Job, so launched coroutines share no parent that cancels them, and
     * calling cancel() on the scope throws. Each launch has to be cancelled through its own Job.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main

    companion object {
        /**
         * This is shared by every implementer, so reassigning it moves all later resultOf tasks to
         * another dispatcher.
         */
        var viewModelScopeContext: CoroutineDispatcher = Dispatchers.IO
    }

    /**
     * Wraps the given call into try-catch and based on outcome wraps in to the corresponding
     * Result.*TYPE*.
     *
     * Example of usage:
     *
     *        viewModelScope.launch {
     *            resultOf {
     *                loadUserAsync()
     *            }.onSuccess {
     *                // ...
     *            }.onFailure {
     *                // ...
     *            }
     *        }
     *
     *       Instead of:
     *
     *        viewModelScope.launch {
     *            try {
     *                unbox { loadUserAsync() }
     *                // ...
     *            } catch(e: Exception) {
     *                // ...
     *            }
     *        }
     */

    suspend fun <T> CoroutineScope.resultOf(task: suspend () -> T): Result<T> {
        // Only Exception is caught, so Errors still propagate. Cancellation is returned as
        // OnCancelException instead of being rethrown.
        return try {
            OnSuccess(withContext(viewModelScopeContext) { task.invoke() })
        } catch (exception: Exception) {
            when (exception) {
                is CancellationException -> OnCancelException(exception)
                else -> OnError(exception)
            }
        }
    }
}
