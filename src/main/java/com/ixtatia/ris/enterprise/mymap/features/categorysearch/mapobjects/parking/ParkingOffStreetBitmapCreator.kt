/*
 * Renders off-street parking icon data into a bitmap. It chooses a layout from the data, inflates
 * it, fills in the availability icon and hourly price, measures it at natural size, draws it to a
 * canvas and scales the result. The view and size fields are overwritten on every createWith call
 * and only carry state between the steps of that call.
 */
package com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects.parking

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.View.MeasureSpec.UNSPECIFIED
import android.widget.ImageView
import android.widget.TextView

import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.parking.isOffStreetDetailMarker
import com.ixtatia.ris.enterprise.mymap.shared.R
import com.ixtatia.ris.enterprise.mymap.utils.BitmapCreator
import com.ixtatia.ris.enterprise.shared.utils.ThemeLayoutInflater

class ParkingOffStreetBitmapCreator(
    private val themeLayoutInflater: ThemeLayoutInflater,
    private val spotAvailabilityHelper: SpotAvailabilityHelper,
    private val featureVisibility: FeatureVisibilityCheckerAbstraction
) : BitmapCreator<ParkingOffStreetIconData>() {
    private var iconWidth: Int = NUMERIC_ZERO
    private var iconHeight: Int = NUMERIC_ZERO
    private var parkingIcon: ImageView? = null
    private var price: TextView? = null
    private var layoutView: View? = null

    /**
     * Measuring with UNSPECIFIED gives the layout's natural size, which becomes the bitmap size.
     */
    private fun inflateParkingLayout(layout: Int) {
        layoutView = themeLayoutInflater.layoutInflater.inflate(layout, null)!!.apply {
            initializeMarkerUi()
            measure(UNSPECIFIED, UNSPECIFIED)
            iconWidth = measuredWidth
            iconHeight = measuredHeight
        }
    }

    /**
     * A layout without these ids leaves the field null, and updateViewWith then skips it.
     */
    private fun View.initializeMarkerUi() {
        parkingIcon = findViewById(R.id.parking_icon)
        price = findViewById(R.id.parking_tariff)
    }

    /**
     * The unscaled bitmap is recycled once it has been copied. For example, a 100x40 layout at
     * scale 1.2 returns a 120x48 bitmap.
     */
    override fun createWith(dataClass: ParkingOffStreetIconData): Bitmap {
        inflateParkingLayout(getLayout(dataClass))
        updateViewWith(dataClass)

        val bitmap = Bitmap.createBitmap(iconWidth, iconHeight, Bitmap.Config.ARGB_8888)
        val c = Canvas(bitmap)
        layoutView?.layout(0, 0, iconWidth, iconHeight)
        layoutView?.draw(c)
        val bitmapScaled = Bitmap.createScaledBitmap(
            bitmap, (iconWidth * dataClass.scale).toInt(),
            (iconHeight * dataClass.scale).toInt(), true
        )
        bitmap.recycle()
        return bitmapScaled
    }

    private fun updateViewWith(data: ParkingOffStreetIconData) {
        parkingIcon?.setImageDrawable(
            spotAvailabilityHelper.getIconDrawable(
                themeLayoutInflater.layoutInflater.context, data
            )
        )

        price?.text = data.pricePerHour
    }

    /**
     * The dot flag overrides every other choice.
     */
    private fun getLayout(data: ParkingOffStreetIconData): Int =
        when {
            data.isZoomOutToShowDotMarker -> R.layout.parking_offstreet_dot_marker
            else -> getOffStreetMarker(data)
        }

    /**
     * With details disabled, one fixed layout is used. Otherwise, a price with scale 1 gives the
     * detail marker. A price with scale 1.2 and known vacancy gives the selected detail marker,
     * but vacancy "unknown" falls back to the detail marker. No price with scale 1.2 and known
     * vacancy gives the selected no-price marker. Any other no-price case gives the plain no-price
     * marker.
     */
    private fun getOffStreetMarker(data: ParkingOffStreetIconData): Int {
        return when {
            !featureVisibility.isOffStreetDetailMarker -> R.layout.parking_offstreet_details_disabled_marker
            (!data.pricePerHour.isNullOrEmpty()) || (data.scale != 1f && data.vacancy != "unknown") ->
                when {
                    data.pricePerHour.isNullOrEmpty() && data.scale != 1f -> R.layout.parking_offstreet_no_price_selected_marker
                    data.scale == 1f || data.vacancy == "unknown" -> R.layout.parking_offstreet_detail_marker
                    else -> R.layout.parking_offstreet_detail_selected_marker
                }
            else -> R.layout.parking_offstreet_no_price_marker
        }
    }

    companion object {
        const val NUMERIC_ZERO = 0
    }
}
