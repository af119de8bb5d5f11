/*
 * Deletes every cached render engine version except one and reports what changed. The web cache's
 * version strings are wrapped in Version and sorted, and the last entry after sorting is kept.
 * Each earlier entry is deleted and counted when its deletion succeeds. The cache is listed again
 * afterward, so a success result carries the versions that remain.
 */
package com.ixtatia.mbreachmekit.domain.usecase

import com.ixtatia.mbreachmekit.domain.usecase.UseCase.Failure
import com.ixtatia.mbreachmekit.domain.usecase.UseCase.UseCaseResult
import com.ixtatia.mbreachmekit.domain.version.Version
import kotlinx.coroutines.CoroutineScope

internal class ClearOldRenderEngineCacheLambda(
    private val useCase: ClearOldRenderEngineCacheUseCase
) : suspend (CoroutineScope) -> UseCaseResult<ClearOldRenderEngineCacheUseCase.ClearCacheResult> {

    override suspend operator fun invoke(scope: CoroutineScope): UseCaseResult<ClearOldRenderEngineCacheUseCase.ClearCacheResult> {
        var success = true
        var changed = 0
        val currentCache = useCase.webCache.cachedRenderEngineVersions()
            .map { Version(it) }.sorted()
        // Every version but the newest one is deleted
        for (i in currentCache.indices) {
            // With sorted versions [1.0, 1.2, 2.0] the size is 3, so indices 0 and 1 are deleted
            // and 2.0 stays. An empty or one-entry list deletes nothing.
            if (i < currentCache.size - 1) {
                val requestSuccess = useCase.webCache.deleteRenderEngineVersion(currentCache[i].versionString)
                if (requestSuccess) {
                    changed += 1
                }
                // One failed deletion turns the whole result into an error, yet later versions are
                // still tried and earlier deletions stay done.
                success = success && requestSuccess
            }
        }
        val newCache = useCase.webCache.cachedRenderEngineVersions()
        // A success with zero deletions, such as when the cache holds zero or one version, gives
        // ResultNoChange rather than the remaining list.
        return if (success) {
            UseCaseResult.Success(
                if (changed > 0) {
                    ClearOldRenderEngineCacheUseCase.ClearCacheResult.ResultSuccess(newCache)
                } else {
                    ClearOldRenderEngineCacheUseCase.ClearCacheResult.ResultNoChange
                }
            )
        } else {
            UseCaseResult.Error(null, Failure.WebCacheFailure("Failed to delete some render engine versions"))
        }
    }
}
