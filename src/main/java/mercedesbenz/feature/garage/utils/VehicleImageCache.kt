/*
 * Process-wide map from vehicle identifier to its image list, guarded by a mutex and valid for one
 * layout direction at a time: any read or write with a different direction empties the map and
 * adopts that direction first.
 */
package mercedesbenz.feature.garage.utils

import androidx.compose.ui.unit.LayoutDirection

import com.ixtatia.mbmobilesdk.service.vehicleimages.domain.image.VehicleImage

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object VehicleImageCache {
    private var currentLayoutDirection: LayoutDirection? = null
    private val cache = mutableMapOf<String, List<VehicleImage>>()
    private val mutex = Mutex()

    suspend fun getCachedImages(finOrVin: String, layoutDirection: LayoutDirection): List<VehicleImage>? {
        mutex.withLock {
            // For example, images stored under Ltr followed by a lookup with Rtl clear the map and
            // return null, so the caller fetches again.
            if (currentLayoutDirection != layoutDirection) {
                clearCache()
                currentLayoutDirection = layoutDirection
            }
            return cache[finOrVin]
        }
    }

    suspend fun cacheImages(vinOrFin: String, images: List<VehicleImage>, layoutDirection: LayoutDirection) {
        mutex.withLock {
            if (currentLayoutDirection != layoutDirection) {
                clearCache()
                currentLayoutDirection = layoutDirection
            }
            cache[vinOrFin] = images
        }
    }

    private fun clearCache() {
        cache.clear()
    }
}
