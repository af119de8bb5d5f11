package com.drasazo.android.api.commands

import java.util.concurrent.ThreadPoolExecutor

/**
 * Subclasses must pass exactly one result to callback before run() returns, because execute()
 * reads it right afterwards.
 */
abstract class Command<T> : Runnable {

    /**
     * Runs the command synchronously on the calling thread and returns the result
     * that the command passes to its callback.
     *
     * @return the result of the command, c.f. implementations of this class for the specific [T].
     */
    @Synchronized fun execute(): T {
        // Temporary storage for the result of the operation
        var marker: T? = null

        // Override current callback with our own instance, stupid but necessary
        callback = { marker = it }

        // Actually execute...
        run()

        // run() delivers its result through the callback before returning,
        // so the marker is filled at this point
        return marker!!
    }

    /**
     * Metoda koja postavlja callback te pokreće obradu na izvršitelju.
     *
     * @param callback: je callback koji prosljeđuje rezultat operacije, kao i failure, pozivateljima.
     *
     */
    @Synchronized fun executeOn(executor: ThreadPoolExecutor, callback: (T) -> Unit) {
        // Actually execute...
        this.callback = callback
        // The callback stays assigned to this instance, so a later execute() replaces it.
        executor.execute(this)
    }

    override abstract fun run()

    /**
     * lateinit: calling run() without execute() or executeOn() first throws, because no callback
     * has been set.
     */
    protected lateinit var callback: (T) -> Unit
}
