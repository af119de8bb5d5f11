/*
 * A SINGLE_JOB use case, so invoking it again cancels a clear that is still running. The deleting
 * itself happens in ClearOldRenderEngineCacheLambda, which reads the internal webCache.
 */
package com.ixtatia.mbreachmekit.domain.usecase

import com.ixtatia.mbreachmekit.domain.cache.WebCache
import kotlinx.coroutines.coroutineScope

/**
 * Deletes every cached render engine version but the newest.
 */
class ClearOldRenderEngineCacheUseCase(
    dispatcher: Dispatcher,
    internal val webCache: WebCache
) : UseCase<Unit, ClearOldRenderEngineCacheUseCase.ClearCacheResult>(Type.SINGLE_JOB, dispatcher) {

    sealed class ClearCacheResult {
        class ResultSuccess(val versions: List<String>) : ClearCacheResult()
        data object ResultNoChange : ClearCacheResult()
    }

    /**
     * coroutineScope makes any coroutines the lambda starts in this scope finish before run
     * returns, and a failure in one of them cancels the rest.
     */
    override suspend fun run(params: Unit): UseCaseResult<ClearCacheResult> =
        coroutineScope { ClearOldRenderEngineCacheLambda(this@ClearOldRenderEngineCacheUseCase)(this) }
}
