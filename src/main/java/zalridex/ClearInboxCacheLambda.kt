/*
 * Clears the shared inbox cache of the kit as a suspend operator called on a coroutine scope.
 */
package zalridex

import com.ixtatia.mbreachmekit.data.config.MBZalriDexKit
import kotlinx.coroutines.CoroutineScope

internal class ClearInboxCacheLambda {
    suspend operator fun CoroutineScope.invoke() {
        MBZalriDexKit.inboxCache.clearCache()
    }
}
