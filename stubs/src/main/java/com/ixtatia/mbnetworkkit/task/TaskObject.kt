/*
 * Small working replacement of the task type of the maker's network kit (com.ixtatia.mbnetworkkit, neither in the tree
 * nor served): the side that completes or fails a FutureTask. The first outcome counts; later ones are ignored.
 */
package com.ixtatia.mbnetworkkit.task

class TaskObject<T, E> : FutureTask<T, E> {

    private var state = TaskState.PENDING
    private var result: T? = null
    private var error: E? = null
    private val listeners = mutableListOf<(TaskState, T?, E?) -> Unit>()

    fun complete(result: T) = finish(TaskState.COMPLETED, result, null)

    fun fail(error: E?) = finish(TaskState.FAILED, null, error)

    /** The read side of this task, for its callers. */
    fun futureTask(): FutureTask<T, E> = this

    @Suppress("UNCHECKED_CAST")
    override fun onComplete(callback: (T) -> Unit): FutureTask<T, E> =
        onAlways { state, result, _ -> if (state == TaskState.COMPLETED) callback(result as T) }

    @Suppress("UNCHECKED_CAST")
    override fun onFailure(callback: (E) -> Unit): FutureTask<T, E> =
        onAlways { state, _, error -> if (state == TaskState.FAILED) callback(error as E) }

    override fun onAlways(callback: (TaskState, T?, E?) -> Unit): FutureTask<T, E> {
        val finished = synchronized(this) {
            if (state == TaskState.PENDING) listeners.add(callback)
            state != TaskState.PENDING
        }
        if (finished) callback(state, result, error)
        return this
    }

    private fun finish(state: TaskState, result: T?, error: E?) {
        val toCall = synchronized(this) {
            if (this.state != TaskState.PENDING) return
            this.state = state
            this.result = result
            this.error = error
            listeners.toList().also { listeners.clear() }
        }
        toCall.forEach { it(state, result, error) }
    }
}
