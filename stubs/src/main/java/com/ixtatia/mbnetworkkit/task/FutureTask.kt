/*
 * Small working replacement of the task type of the maker's network kit (com.ixtatia.mbnetworkkit, neither in the tree
 * nor served): a result that arrives later, or a failure, handed to the callbacks registered before or after it came.
 */
package com.ixtatia.mbnetworkkit.task

enum class TaskState { PENDING, COMPLETED, FAILED }

interface FutureTask<T, E> {

    /** [callback] gets the result once the task completes (at once if it already has). */
    fun onComplete(callback: (T) -> Unit): FutureTask<T, E>

    /** [callback] gets the error once the task fails (at once if it already has). */
    fun onFailure(callback: (E) -> Unit): FutureTask<T, E>

    /** [callback] gets the final state with the result or the error, whichever way the task ends. */
    fun onAlways(callback: (TaskState, T?, E?) -> Unit): FutureTask<T, E>
}
