package com.ixtatia.ris.enterprise.shared.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A class to coroutine-safe debounce action or task.
 * It wraps [Runnable] in order to call it, but cancels a last known task,
 * if called before due [interval].
 */
class Debounce(
    private val interval: Long,
    scope: CoroutineScope? = null
) {
    /**
     * Without a supplied scope, a private IO scope is created on first use.
     */
    private val coroutineScope by lazy { scope ?: CoroutineScope(Dispatchers.IO) }

    var isPending: Boolean = false
        private set

    private var debounceJob: Job? = null

    fun attempt(runnable: Runnable): Job {
        // Cancelling the earlier job means only the last call within the interval runs.
        debounceJob?.cancel()
        isPending = true

        val createdDebounceJob = coroutineScope.launch {
            // delay is cancellable, so a cancelled job stops here without running.
            delay(interval)
            isPending = false
            // The runnable always runs on the Main dispatcher, whatever scope launched it.
            withContext(Dispatchers.Main) {
                runnable.run()
            }
        }
        debounceJob = createdDebounceJob
        return createdDebounceJob
    }
}
