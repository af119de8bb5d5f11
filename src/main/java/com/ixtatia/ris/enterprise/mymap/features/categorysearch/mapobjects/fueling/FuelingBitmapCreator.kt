/*
 * Renders fueling station map markers as bitmaps from one marker layout that is inflated once and
 * reused for every call. createWith first sets the visibility of the bubble, arrow, dot and
 * selected image to match the icon data's status. It then measures, lays out and draws the whole
 * layout onto a new ARGB_8888 bitmap. Each call mutates the same views, so any view a setup method
 * leaves untouched keeps the state from the previous call. INVISIBLE views still take layout
 * space, so hidden parts still count toward the measured bitmap size.
 */
package com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects.fueling

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.ixtatia.ris.enterprise.mymap.features.categorysearch.fueling.FuelingMarkerStatus
import com.ixtatia.ris.enterprise.mymap.shared.R
import com.ixtatia.ris.enterprise.mymap.utils.BitmapCreator

/**
 * This class creates bitmaps for the different fueling station markers (compact, full, selected).
 */
internal class FuelingBitmapCreator(inflater: LayoutInflater) : BitmapCreator<FuelingIconData>() {
    /**
     * Inflated once with no parent and shared by all later renders.
     */
    private val layoutView = inflater.inflate(R.layout.item_fuelingstation_marker, null)
    private val bubble: View = layoutView.findViewById(R.id.bg_details_bubble)
    private val markerTitle: TextView = layoutView.findViewById(R.id.txt_details_station_title)
    private val dot: ImageView = layoutView.findViewById(R.id.iv_fuelingstation_dot)
    private val selectedMarkerImage: ImageView = layoutView.findViewById(R.id.iv_selected_fueling_station)
    private val arrow: View = layoutView.findViewById(R.id.bg_details_bubble_arrow)

    /**
     * Setup must run before rendering, because the bitmap is drawn from whatever state the shared
     * views are in.
     */
    override fun createWith(dataClass: FuelingIconData): Bitmap {
        setupViewWith(dataClass)
        return getLayoutBitmap()
    }

    private fun setupViewWith(iconData: FuelingIconData) {
        with(iconData) {
            // Each status sets the visibility of all four toggled views, so the previous call's
            // visibility never leaks into the next bitmap.
            when (status) {
                FuelingMarkerStatus.Selected -> setupSelectedMarker()
                FuelingMarkerStatus.Compact -> setupCompactMarker()
                // Only the full status writes the station name, and a compact or selected marker
                // keeps the old title text behind its hidden bubble.
                FuelingMarkerStatus.Full -> setupFullMarker(this)
            }
        }
    }

    private fun setupSelectedMarker() {
        bubble.visibility = View.INVISIBLE
        arrow.visibility = View.INVISIBLE
        dot.visibility = View.INVISIBLE
        selectedMarkerImage.visibility = View.VISIBLE
    }

    private fun setupFullMarker(iconData: FuelingIconData) {
        selectedMarkerImage.visibility = View.INVISIBLE
        dot.visibility = View.VISIBLE

        markerTitle.text = iconData.station.name
        bubble.visibility = View.VISIBLE
        arrow.visibility = View.VISIBLE
    }

    private fun setupCompactMarker() {
        selectedMarkerImage.visibility = View.INVISIBLE
        dot.visibility = View.VISIBLE

        bubble.visibility = View.INVISIBLE
        arrow.visibility = View.INVISIBLE
    }

    private fun getLayoutBitmap(): Bitmap {
        // UNSPECIFIED lets the layout take its wanted size. Measuring must come before reading the
        // measured sizes, which would otherwise be zero and make createBitmap throw.
        layoutView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)

        val viewWidth = layoutView.measuredWidth
        val viewHeight = layoutView.measuredHeight

        val createdBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888)
        // Laying out at the origin with the measured size places the drawing at the bitmap's
        // top-left corner.
        layoutView.layout(0, 0, viewWidth, viewHeight)
        layoutView.draw(Canvas(createdBitmap))
        return createdBitmap
    }
}
