/*
 * Renders a fuel-station map marker as a bitmap. createWith inflates a fresh layout binding, fills
 * in the name, flag and price, and then sets one of three visual states from the marker status. It
 * then measures, draws and scales the layout. The viewBinding field is the state shared between
 * setup and getLayoutBitmap, so setupViewWith must run first on each call. A selected marker
 * reuses the full layout with a darker shadow and is drawn 1.2 times larger. Each bitmap made for
 * a selected marker also tracks a pin-tapped analytics event.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.mapobjects

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.core.graphics.createBitmap
import androidx.core.graphics.scale
import com.ixtatia.ris.enterprise.mymap.domain.fueling.FuelingExpensiveness
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.FuelingMarkerStatus
import com.ixtatia.ris.enterprise.mymap.shared.R
import com.ixtatia.ris.enterprise.mymap.shared.databinding.ItemFuelingstationMarkerB2cBinding
import com.ixtatia.ris.enterprise.mymap.utils.BitmapCreator
import com.ixtatia.ris.enterprise.shared.tracking.fueling.FuelingEvents
import com.ixtatia.ris.enterprise.shared.utils.ThemeLayoutInflater

class FuelingB2CFlowMarkerBitmapCreator(
    private val themeLayoutInflater: ThemeLayoutInflater
) : BitmapCreator<FuelingIconData>() {

    /**
     * Reassigned on every createWith call. All the private helpers read it, so they only work
     * after setupViewWith has inflated it.
     */
    private lateinit var viewBinding: ItemFuelingstationMarkerB2cBinding

    override fun createWith(dataClass: FuelingIconData): Bitmap {
        setupViewWith(dataClass)
        // Selected markers use HIGHLIGHT_SCALE and every other status uses NORMAL_SCALE.
        return getLayoutBitmap(if (dataClass.status == FuelingMarkerStatus.Selected) HIGHLIGHT_SCALE else NORMAL_SCALE)
    }

    private fun setupViewWith(iconData: FuelingIconData) {
        viewBinding = ItemFuelingstationMarkerB2cBinding.inflate(themeLayoutInflater.layoutInflater)

        // Show only first 6 characters of the name and add "..."
        val maxNameChars = 6
        var text = iconData.station.name
        // For example, a ten-character name becomes its first six characters plus "...", nine
        // characters in all. Names of six characters or fewer stay unchanged.
        if (text.length > maxNameChars) {
            text = iconData.station.name.subSequence(0, maxNameChars).toString() + "..."
        }

        val flag = iconData.station.country?.largeCountryFlag
        when {
            // The flag shows only when the station has a country with a flag resource and the
            // caller asked for flags. Otherwise GONE removes its space from the measured width.
            flag != null && iconData.showCountryFlag -> {
                viewBinding.flagIcon.visibility = View.VISIBLE
                viewBinding.flagIcon.setImageResource(flag)
            }
            else -> {
                viewBinding.flagIcon.visibility = View.GONE
            }
        }

        viewBinding.txtDetailsStationTitle.text = text

        val priceToDisplay =
            iconData.station.getPrice(iconData.selectedFuelingType)
        val expensiveness = priceToDisplay?.expensiveness
        val hasDiscountCampaign = !iconData.station.discountCampaigns.isNullOrEmpty()
        // A non-null price is written and made visible here, before the status branch; the compact
        // branch later hides it again. noPriceAvailable is true only when getPrice returned null.
        val noPriceAvailable = when (priceToDisplay) {
            null -> true
            else -> {
                viewBinding.txtDetailsStationPrice.setPrice(priceToDisplay)
                viewBinding.txtDetailsStationPrice.visibility = View.VISIBLE
                false
            }
        }

        when (iconData.status) {
            FuelingMarkerStatus.Selected -> {
                setupSelectedMarker(
                    expensiveness,
                    iconData.station.supportsFuelAndPay,
                    hasDiscountCampaign,
                    noPriceAvailable
                )
            }

            FuelingMarkerStatus.Compact -> {
                setupCompactMarker(expensiveness, noPriceAvailable)
            }

            FuelingMarkerStatus.Full -> {
                setupFullMarker(
                    expensiveness,
                    iconData.station.supportsFuelAndPay,
                    hasDiscountCampaign,
                    noPriceAvailable
                )
            }
        }
    }

    private fun setupSelectedMarker(
        expensiveness: FuelingExpensiveness?,
        fuelAndPayEnable: Boolean,
        hasDiscountCampaign: Boolean,
        isNoPrice: Boolean
    ) {
        // Show darker shadow for selected state
        viewBinding.apply {
            // The selected state sets the shadows itself and passes fromSelected, so
            // setupFullMarker leaves them as they are.
            fuelMarkerShadowDarker.visibility = View.VISIBLE
            fuelMarkerShadow.visibility = View.INVISIBLE
        }

        setupFullMarker(
            expensiveness, fuelAndPayEnable, hasDiscountCampaign, isNoPrice, fromSelected = true
        )

        // The event is tracked once for every bitmap built for a selected marker. The pair is the
        // color label and "1" or "0" for fuel and pay.
        val analyticsPair =
            analyticPrepare(
                expensiveness, fuelAndPayEnable
            )
        FuelingEvents.GasStationPinTapped(
            analyticsPair.first, analyticsPair.second
        ).trackEvent()
    }

    private fun setupFullMarker(
        expensiveness: FuelingExpensiveness?,
        fuelAndPayEnable: Boolean,
        hasDiscountCampaign: Boolean,
        isNoPrice: Boolean,
        fromSelected: Boolean = false
    ) {
        // Show shadow for non-selected states (but not selected, as that has its own shadow handling)
        if (!fromSelected) {
            viewBinding.apply {
                fuelMarkerShadow.visibility = View.VISIBLE
                fuelMarkerShadowDarker.visibility = View.INVISIBLE
            }
        }

        viewBinding.apply {
            bgDetailsBubble.visibility = View.VISIBLE
            bgDetailsBubbleArrow.visibility = View.VISIBLE
            txtDetailsStationTitle.visibility = View.VISIBLE
            fuelAndPayBubbleIcon.visibility = when {
                fuelAndPayEnable -> View.VISIBLE
                else -> View.GONE
            }
        }
        // With no price, the description shows the no-price string and the dot turns gray.
        // Otherwise the dot color follows expensiveness.
        if (isNoPrice) {
            viewBinding.txtDetailsStationDescription.apply {
                setText(R.string.mystar_map_fuel_and_pay_map_marker_no_price_available)
                visibility = View.VISIBLE
            }
            dotVisibility(true, expensiveness)
        } else {
            dotVisibility(false, expensiveness)
        }
        // The icon resource is set even when fuel and pay is off and the icon view was set to GONE
        // above. Discount campaigns select the combined discount drawable.
        val fuelAndPayBubbleIcon = when (hasDiscountCampaign) {
            true -> R.drawable.ic_fuelling_fp_discount_combined
            else -> R.drawable.ic_digital_fuel_and_pay
        }
        viewBinding.fuelAndPayBubbleIcon.setImageResource(fuelAndPayBubbleIcon)
    }

    private fun setupCompactMarker(
        expensiveness: FuelingExpensiveness?,
        isNoPrice: Boolean
    ) {
        // The compact state hides everything except the dot. INVISIBLE, unlike GONE, keeps these
        // views occupying layout space when the root is measured.
        viewBinding.apply {
            bgDetailsBubble.visibility = View.INVISIBLE
            bgDetailsBubbleArrow.visibility = View.INVISIBLE
            txtDetailsStationTitle.visibility = View.INVISIBLE
            txtDetailsStationPrice.visibility = View.INVISIBLE
            fuelAndPayBubbleIcon.visibility = View.INVISIBLE
            fuelMarkerShadow.visibility = View.INVISIBLE
            fuelMarkerShadowDarker.visibility = View.INVISIBLE
        }
        dotVisibility(isNoPrice, expensiveness)
    }

    private fun dotVisibility(
        isGray: Boolean, expensiveness: FuelingExpensiveness?
    ) {
        // Gray takes precedence over any expensiveness. When a price exists but its expensiveness
        // is null, the dot falls back to yellow.
        when (isGray) {
            true -> {
                viewBinding.ivFuelingStationDot.setImageResource(R.drawable.fueling_stations_labels_dot_gray)
            }

            false -> {
                viewBinding.ivFuelingStationDot.setImageResource(
                    when (expensiveness) {
                        FuelingExpensiveness.CHEAP -> R.drawable.fueling_stations_labels_dot_green
                        FuelingExpensiveness.MEDIUM -> R.drawable.fueling_stations_labels_dot_yellow
                        FuelingExpensiveness.EXPENSIVE -> R.drawable.fueling_stations_labels_dot_red
                        null -> R.drawable.fueling_stations_labels_dot_yellow
                    }
                )
            }
        }
    }

    private fun analyticPrepare(
        expensiveness: FuelingExpensiveness?, fuelAndPayEnable: Boolean
    ): Pair<String, String> {
        // The labels match the dot colors for the three known levels, and null maps to "GRAY".
        val expensivenessString = when (expensiveness) {
            FuelingExpensiveness.CHEAP -> "GREEN"
            FuelingExpensiveness.MEDIUM -> "YELLOW"
            FuelingExpensiveness.EXPENSIVE -> "RED"
            else -> "GRAY"
        }

        val fuelAndPay = when (fuelAndPayEnable) {
            true -> "1"
            else -> "0"
        }
        return Pair(expensivenessString, fuelAndPay)
    }

    private fun getLayoutBitmap(scale: Float): Bitmap {
        // UNSPECIFIED lets the root take its natural size. maxOf keeps each dimension at least 1,
        // because a bitmap cannot be created with a zero width or height.
        viewBinding.root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val width = maxOf(viewBinding.root.measuredWidth, 1)
        val height = maxOf(viewBinding.root.measuredHeight, 1)
        val mapMarkerBitmapOriginal = createBitmap(width, height)
        viewBinding.root.layout(0, 0, width, height)
        viewBinding.root.draw(Canvas(mapMarkerBitmapOriginal))

        // Scale the bitmap according to the specified scale
        val scaledWidth = (width * scale).toInt()
        val scaledHeight = (height * scale).toInt()
        val markerBitmap = mapMarkerBitmapOriginal.scale(scaledWidth, scaledHeight)
        mapMarkerBitmapOriginal.recycle()

        return markerBitmap
    }

    companion object {
        const val HIGHLIGHT_SCALE = 1.2f
        const val NORMAL_SCALE = 1.0f
    }
}
