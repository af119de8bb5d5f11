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
 * Small working replacement of the network kit's task (the kit is not in the tree): a result that
 * arrives later, either a value or an error. Callbacks added after the result is known run at once.
 */
package com.ixtatia.mbnetworkkit.task

enum class TaskState {
    PENDING,
    COMPLETED,
    FAILED,
}

open class FutureTask<T, E> {
    private val completeCallbacks = mutableListOf<(T) -> Unit>()
    private val failureCallbacks = mutableListOf<(E?) -> Unit>()
    private val alwaysCallbacks = mutableListOf<(TaskState, T?, E?) -> Unit>()

    @Volatile
    var state: TaskState = TaskState.PENDING
        private set
    private var value: T? = null
    private var error: E? = null

    fun onComplete(callback: (T) -> Unit): FutureTask<T, E> {
        val runNow = synchronized(this) {
            if (state == TaskState.PENDING) completeCallbacks.add(callback)
            state == TaskState.COMPLETED
        }
        @Suppress("UNCHECKED_CAST")
        if (runNow) callback(value as T)
        return this
    }

    fun onFailure(callback: (E?) -> Unit): FutureTask<T, E> {
        val runNow = synchronized(this) {
            if (state == TaskState.PENDING) failureCallbacks.add(callback)
            state == TaskState.FAILED
        }
        if (runNow) callback(error)
        return this
    }

    fun onAlways(callback: (TaskState, T?, E?) -> Unit): FutureTask<T, E> {
        val runNow = synchronized(this) {
            if (state == TaskState.PENDING) alwaysCallbacks.add(callback)
            state != TaskState.PENDING
        }
        if (runNow) callback(state, value, error)
        return this
    }

    /**
     * A task that completes with [transform] of this task's value, or fails with its error.
     */
    fun <R> map(transform: (T) -> R): FutureTask<R, E> {
        val mapped = TaskObject<R, E>()
        onComplete { mapped.complete(transform(it)) }
        onFailure { mapped.fail(it) }
        return mapped
    }

    protected fun finish(newState: TaskState, newValue: T?, newError: E?) {
        val (completes, failures, always) = synchronized(this) {
            check(state == TaskState.PENDING) { "The task has finished already ($state)" }
            state = newState
            value = newValue
            error = newError
            Triple(completes(), failureCallbacks.toList(), alwaysCallbacks.toList()).also {
                completeCallbacks.clear(); failureCallbacks.clear(); alwaysCallbacks.clear()
            }
        }
        @Suppress("UNCHECKED_CAST")
        if (newState == TaskState.COMPLETED) completes.forEach { it(newValue as T) }
        else failures.forEach { it(newError) }
        always.forEach { it(newState, newValue, newError) }
    }

    private fun completes() = completeCallbacks.toList()
}

/**
 * The side of a [FutureTask] that its producer holds: it completes or fails the task once.
 */
class TaskObject<T, E> : FutureTask<T, E>() {
    fun complete(value: T) = finish(TaskState.COMPLETED, value, null)

    fun fail(error: E?) = finish(TaskState.FAILED, null, error)

    fun futureTask(): FutureTask<T, E> = this
}
