package mercedesbenz.feature.garage.dealerlocator.presentation.provider

import android.graphics.Bitmap
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerActivities

/**
 * Provides marker bitmaps for map markers based on dealer activities.
 *
 * This interface defines the contract for retrieving and caching marker bitmaps
 * that visually represent different types of dealers (e.g., sales, service) on the map.
 *
 * Implementations of this interface are expected to supply appropriate bitmap resources
 * depending on the selected and unselected state of a map marker.
 */
interface MarkerBitmapProvider {
    /**
     * A null list of activities is accepted and is not an error.
     */
    fun getMarkerBitmap(activities: List<DealerActivities>?, isSelected: Boolean = false): Bitmap
    /**
     * After clearing, the next request decodes and builds the bitmap again.
     */
    fun clearCache()
}
