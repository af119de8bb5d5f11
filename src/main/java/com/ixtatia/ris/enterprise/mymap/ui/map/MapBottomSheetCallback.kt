package com.ixtatia.ris.enterprise.mymap.ui.map

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import com.ixtatia.mycar.mapproviderapi.abstraction.MapManager
import com.ixtatia.ris.enterprise.core.R
import com.ixtatia.ris.enterprise.mymap.ui.MapBottomSlidePanelManager
import com.ixtatia.ris.enterprise.mymap.ui.MapBottomSlidePanelView
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlin.math.max

/**
 * Callback of the bottom slide panel which moves the anchored FABs, applies a parallax offset to the map
 * and updates the clip rect of the map while the panel slides. All values are in pixels.
 */
internal class MapBottomSheetCallback(
    resources: Resources,
    private val mapContainer: FrameLayout,
    private val anchoredFabs: List<View>,
    private val geofenceOverlay: View?,
    private val mapOverlay: View?
) : MapBottomSlidePanelView.Callback, KoinComponent {

    private val mapManager: MapManager by inject()

    private val bottomNavigation: Int = resources.getDimensionPixelSize(R.dimen.bottom_navigation_height)

    private val topPadding: Int = getToolbarHeight(mapContainer.context)

    /**
     * Only 58% of the container height (1 - 0.42) is available for moving the FABs and the map.
     */
    override fun onSlide(slidePanelHeight: Float) {
        val containerHeight = mapContainer.height * (1 - TRANSLATION_RELATIVE_THRESHOLD)
        val fabPadding = slidePanelHeight - bottomNavigation
        // The offset is zero or negative and never moves past that 58%. Example: height 1000,
        // bottom navigation 100, panel 300 gives -200; panel 900 gives -580.
        val offset = max(-(max(0f, fabPadding)), -containerHeight)
        setFabOffset(offset)
        handleParallax(offset)
    }

    override fun onCalculateClip(slidePanelHeight: Float) {
        mapManager.myMap.setClipRect(calculateClip(slidePanelHeight))
    }

    override fun calculateCollapsedClip(slidePanelHeight: Float) {
        MapBottomSlidePanelManager.setCurrentCollapsedClip(calculateClip(slidePanelHeight))
    }

    /**
     * Clip rect for BottomSheet height which sets top and bottom offset of center map
     * can reduce center for %top/2 and bottom %bottom/2
     */
    private fun calculateClip(slidePanelHeight: Float): Rect {
        val containerHeight = mapContainer.height * (1 - TRANSLATION_RELATIVE_THRESHOLD)
        val fabPadding = max(0f, slidePanelHeight - bottomNavigation)
        // Halved because the map itself only moves by half the FAB offset.
        val offset = max(-fabPadding, -containerHeight) / 2
        val top = (bottomNavigation + topPadding - offset).toInt()
        val bottom = (mapContainer.height - fabPadding - offset).toInt()
        // The bottom never goes above the 58% height, so the clip keeps a minimum height however
        // far the panel is pulled up.
        return Rect(0, top - bottomNavigation, mapContainer.width, max(bottom - bottomNavigation, containerHeight.toInt()))
    }

    /**
     * Method is responsible to push the anchored FABs while bottom sheet slide
     */
    private fun setFabOffset(translationY: Float) {
        anchoredFabs.forEach {
            it.translationY = translationY
        }
    }

    /**
     * Method is responsible for the parallax effect of the map container and its overlays
     * while the bottom sheet slides
     */
    private fun handleParallax(translationY: Float) {
        // Moving by half of the FAB offset creates the parallax effect. The overlays move the same
        // amount so they stay aligned with the map.
        mapContainer.translationY = translationY / 2
        geofenceOverlay?.translationY = translationY / 2
        mapOverlay?.translationY = translationY / 2
    }

    companion object {

        /**
         * Relative part of the map container height that is left when the FABs and the map are moved;
         * they are moved at most by the remaining (1 - threshold) part of the height.
         */
        private const val TRANSLATION_RELATIVE_THRESHOLD = 0.42f

        private fun getToolbarHeight(context: Context): Int {
            val tv = TypedValue()
            if (context.theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                return TypedValue.complexToDimensionPixelSize(tv.data, context.resources.displayMetrics)
            }
            // Used when the theme does not resolve actionBarSize, so the clip then has no toolbar
            // padding.
            return 0
        }
    }
}
