/*
 * Turns one station's marker data into a Bitmap by inflating a fresh marker layout, setting its
 * brand logo, and switching child views on or off according to the status. The root is then
 * measured, laid out and drawn offscreen, and the result is scaled. The Selected status reuses the
 * Full setup but keeps a darker shadow. Compact hides the shadows, the details bubble and the
 * fuel-and-pay views. All helpers work on the shared viewBinding field, so setupViewWith must run
 * before any of them or before getLayoutBitmap.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.mapobjects

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import com.ixtatia.ris.enterprise.mymap.domain.fueling.FuelingBrand
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.FuelingMarkerStatus
import com.ixtatia.ris.enterprise.mymap.shared.R
import com.ixtatia.ris.enterprise.mymap.shared.databinding.ItemFuelingstationMarkerB2bBinding
import com.ixtatia.ris.enterprise.mymap.utils.BitmapCreator
import com.ixtatia.ris.enterprise.shared.utils.ThemeLayoutInflater

/**
 * Creates fueling station marker bitmaps for the b2b interaction flow, depending on the marker status
 */
class FuelingB2BFlowMarkerBitmapCreator(private val themeLayoutInflater: ThemeLayoutInflater) : BitmapCreator<FuelingIconData>() {

    /**
     * Replaced on every createWith call. Reading it before the first setupViewWith throws an
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: ItemFuelingstationMarkerB2bBinding

    override fun createWith(dataClass: FuelingIconData): Bitmap {
        setupViewWith(dataClass)

        // A selected marker is drawn 1.2 times larger; for example, a 50x60 measured layout
        // becomes 60x72.
        return if (dataClass.status == FuelingMarkerStatus.Selected) {
            getLayoutBitmap(HIGHLIGHT_SCALE)
        } else {
            getLayoutBitmap(NORMAL_SCALE)
        }
    }

    private fun setupViewWith(iconData: FuelingIconData) {
        // A new inflation per call means no visibility state carries over from the previously
        // rendered marker.
        viewBinding =
            ItemFuelingstationMarkerB2bBinding.inflate(themeLayoutInflater.getLayoutInflater())

        setBrandIcon(iconData.station.brand.fuelingBrand)

        when (iconData.status) {
            FuelingMarkerStatus.Selected -> setupSelectedMarker(
                iconData.station.isFavorite,
                iconData.station.supportsFuelAndPay
            )
            FuelingMarkerStatus.Compact -> setupCompactMarker()
            FuelingMarkerStatus.Full -> setupFullMarker(
                iconData.station.isFavorite,
                iconData.station.supportsFuelAndPay
            )
        }
    }

    /**
     * Shows the darker shadow first, then passes isSelected = true so that setupFullMarker leaves
     * these shadow settings untouched.
     */
    private fun setupSelectedMarker(isFavorite: Boolean, isFuelAndPay: Boolean) {
        viewBinding.apply {
            fuelMarkerShadowDarker.visibility = VISIBLE
            fuelMarkerShadow.visibility = INVISIBLE
        }
        setupFullMarker(isFavorite, isFuelAndPay, isSelected = true)
    }

    private fun setupFullMarker(isFavorite: Boolean, isFuelAndPay: Boolean, isSelected: Boolean = false) {
        viewBinding.apply {
            // a selected marker keeps the darker shadow set up before
            if (!isSelected) {
                fuelMarkerShadow.visibility = VISIBLE
                fuelMarkerShadowDarker.visibility = INVISIBLE
            }
            bgDetailsBubble.visibility = VISIBLE
            bgDetailsBubbleArrow.visibility = VISIBLE

            // The info bubble and the fuel-and-pay icon both follow isFuelAndPay. When it is
            // false, GONE removes them from layout, so they take no space in the measured size.
            fuelingInfoBubble.visibility = if (isFuelAndPay) {
                VISIBLE
            } else {
                GONE
            }

            fuelAndPayIcon.visibility = if (!isFuelAndPay) {
                GONE
            } else {
                VISIBLE
            }
        }

        dotVisibility()
    }

    private fun setupCompactMarker() {
        viewBinding.apply {
            // INVISIBLE hides these views but still reserves their space, so the compact marker
            // keeps the same measured footprint.
            bgDetailsBubble.visibility = INVISIBLE
            bgDetailsBubbleArrow.visibility = INVISIBLE
            fuelAndPayIcon.visibility = INVISIBLE
            fuelMarkerShadow.visibility = INVISIBLE
            fuelMarkerShadowDarker.visibility = INVISIBLE
            fuelingInfoBubble.visibility = INVISIBLE
        }
        dotVisibility()
    }

    private fun dotVisibility() {
        viewBinding.apply {
            // The dot gets the gray drawable in every status.
            ivFuelingStationDot.setImageResource(R.drawable.fueling_stations_labels_dot_gray)
        }
    }

    private fun setBrandIcon(fuelingBrand: FuelingBrand?) {
        // A null brand or any brand not listed here falls through to the default logo.
        val resId = when (fuelingBrand) {
            FuelingBrand.AVIA -> R.drawable.ic_avia_logo
            FuelingBrand.OMV -> R.drawable.ic_omv_logo
            FuelingBrand.ESSO -> R.drawable.ic_esso_logo
            else -> R.drawable.ic_shell_logo
        }
        viewBinding.bgDetailsBubble.setImageResource(resId)
    }

    private fun getLayoutBitmap(scaleFactor: Float): Bitmap {
        // UNSPECIFIED lets the root take its natural content size. layout then places it at the
        // origin, so draw fills the whole bitmap.
        viewBinding.root.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        val width = viewBinding.root.measuredWidth
        val height = viewBinding.root.measuredHeight
        // createBitmap throws if the measured width or height is zero.
        val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        viewBinding.root.layout(0, 0, width, height)
        val canvas = Canvas(bmp)
        viewBinding.root.draw(canvas)

        val scaledBmp =
            Bitmap.createScaledBitmap(bmp, (width * scaleFactor).toInt(), (height * scaleFactor).toInt(), true)
        // The unscaled bitmap is released after the scaled one is created.
        bmp.recycle()
        return scaledBmp
    }

    companion object {
        const val HIGHLIGHT_SCALE = 1.2f
        const val NORMAL_SCALE = 1.0f
    }
}
