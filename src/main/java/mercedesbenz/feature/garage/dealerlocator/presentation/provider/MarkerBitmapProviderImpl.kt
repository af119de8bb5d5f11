/*
 * Turns a dealer's activities and a selection flag into a map-marker bitmap, caching one bitmap
 * per combination. On a cache miss, getMarkerBitmap picks a drawable through
 * getDrawableForActivities, then scales it to a fixed dp size converted to pixels. Entries stay
 * until clearCache empties the map.
 */
package mercedesbenz.feature.garage.dealerlocator.presentation.provider

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerActivities
import com.branovex.mbuidesignkit.interoperability.utils.dpToPx
import mercedesbenz.feature.garage.R

class MarkerBitmapProviderImpl(private val resources: Resources) : MarkerBitmapProvider {
    companion object {
        /**
         * These are marker edge lengths in dp. Markers are square, so width and height are both
         * 58, or both 70 when selected.
         */
        const val MARKER_BITMAP_SIZE = 58
        const val SELECTED_MARKER_BITMAP_SIZE = 70
    }

    /**
     * Keys use a set, so lists that differ only in order or by duplicates share a single entry.
     */
    private val bitmapCache = mutableMapOf<Pair<Set<DealerActivities>, Boolean>, Bitmap>()

    override fun getMarkerBitmap(activities: List<DealerActivities>?, isSelected: Boolean): Bitmap {
        // A null list and an empty list give the same key, and both resolve to the default pin.
        val activitySet = activities?.toSet() ?: emptySet()
        val cacheKey = activitySet to isSelected

        // The block runs only on a miss, so decoding and scaling happen once per key until the
        // cache is cleared.
        return bitmapCache.getOrPut(cacheKey) {
            val width = if (isSelected) SELECTED_MARKER_BITMAP_SIZE else MARKER_BITMAP_SIZE
            val height = if (isSelected) SELECTED_MARKER_BITMAP_SIZE else MARKER_BITMAP_SIZE
            val scaledWidth = dpToPx(resources, width)
            val scaledHeight = dpToPx(resources, height)
            val bitmap = getDrawableForActivities(activitySet, isSelected)

            Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, false)
        }
    }

    private fun getDrawableForActivities(activitiesSet: Set<DealerActivities>, isSelected: Boolean):
        Bitmap {

        // The combined branch must come first, because a set with both SALES and SERVICE would
        // also match the sales-only branch.
        val baseDrawable = when {
            activitiesSet.contains(DealerActivities.SALES) &&
                activitiesSet.contains(DealerActivities.SERVICE) -> {

                BitmapFactory.decodeResource(
                    resources,
                    if (isSelected) {
                        R.drawable
                            .ic_selected_service_and_sales_dealer_marker
                    } else {
                        R.drawable.ic_service_and_sales_dealer_marker
                    }
                )
            }

            activitiesSet.contains(DealerActivities.SALES) ->
                BitmapFactory.decodeResource(
                    resources,
                    if (isSelected) R.drawable.ic_selected_sales_dealer_marker else R.drawable
                        .ic_sales_dealer_marker
                )

            activitiesSet.contains(DealerActivities.SERVICE) ->
                BitmapFactory.decodeResource(
                    resources,
                    if (isSelected) R.drawable.ic_selected_service_dealer_marker else R.drawable
                        .ic_service_dealer_marker
                )

            else ->
                BitmapFactory.decodeResource(
                    resources,
                    R.drawable.base_pin
                )
        }
        return baseDrawable
    }

    /**
     * After this, the next request for any key decodes and scales its bitmap again.
     */
    override fun clearCache() {
        bitmapCache.clear()
    }
}
