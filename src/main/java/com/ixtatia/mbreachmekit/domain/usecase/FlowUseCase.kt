package com.ixtatia.mbreachmekit.domain.usecase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * A use case whose result is a flow: invoke collects it on the main dispatcher and hands each value
 * to the callback; cancel stops the collection.
 */
abstract class FlowUseCase<in Params, out Result>(private val dispatcher: Dispatcher) {

    private var job: Job? = null

    abstract fun run(params: Params): Flow<Result>

    operator fun invoke(params: Params, onResult: (Result) -> Unit = {}) {
        cancel()
        job = CoroutineScope(dispatcher.main).launch {
            run(params).collect { onResult(it) }
        }
    }

    fun cancel() {
        job?.cancel()
        job = null
    }
}
