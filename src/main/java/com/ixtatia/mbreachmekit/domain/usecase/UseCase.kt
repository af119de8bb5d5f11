package com.ixtatia.mbreachmekit.domain.usecase

import com.ixtatia.mbreachmekit.domain.config.ZalriDexKit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Base of the kit's use cases: invoke runs [run] on the IO dispatcher and hands the result to the
 * callback on the main dispatcher. A SINGLE_JOB use case cancels its running job before it starts
 * a new one; cancel stops all its jobs, cancelLast only the newest.
 */
abstract class UseCase<in Params, out Result>(
    private val type: Type,
    private val dispatcher: Dispatcher
) {

    enum class Type {
        SINGLE_JOB,
        MULTI_JOB
    }

    sealed class UseCaseResult<out T> {
        class Success<out T>(val value: T) : UseCaseResult<T>()
        class Error<out T>(val value: T?, val failure: Failure) : UseCaseResult<T>() {
            val error: Failure get() = failure
        }
    }

    sealed class Failure {
        class ApiException(val cause: Throwable) : Failure()
        class CacheFailure(val message: String) : Failure()
        class WebCacheFailure(val message: String) : Failure()
        class ActionFailure(val message: String) : Failure()
        class RenderEngineFailure(val message: String) : Failure()
    }

    sealed class UseCaseDelay(val millis: Long) {
        data object Normal : UseCaseDelay(ZalriDexKit.DELETE_DELAY_TIMEOUT.toLong())
        class Custom(millis: Long) : UseCaseDelay(millis)
    }

    private val jobs = mutableListOf<Job>()

    abstract suspend fun run(params: Params): UseCaseResult<Result>

    operator fun invoke(params: Params, onResult: (UseCaseResult<Result>) -> Unit = {}) {
        if (type == Type.SINGLE_JOB) cancel()
        val job = CoroutineScope(dispatcher.main).launch {
            onResult(withContext(dispatcher.io) { run(params) })
        }
        synchronized(jobs) { jobs.add(job) }
        job.invokeOnCompletion { synchronized(jobs) { jobs.remove(job) } }
    }

    open fun cancel() {
        synchronized(jobs) { jobs.toList().also { jobs.clear() } }.forEach { it.cancel() }
    }

    fun cancelLast() {
        synchronized(jobs) { jobs.removeLastOrNull() }?.cancel()
    }

    suspend fun delay(duration: UseCaseDelay) = kotlinx.coroutines.delay(duration.millis)
}
