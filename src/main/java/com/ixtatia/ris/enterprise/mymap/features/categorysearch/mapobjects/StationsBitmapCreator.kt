/*
 * Draws a charging-station map marker into a Bitmap by inflating a marker layout, hiding its
 * optional parts and showing only those the station's zoom level and flags call for. createWith
 * inflates a fresh binding, resets it, fills it in, then measures, lays out and draws the root
 * view onto an ARGB_8888 bitmap. Markers flagged as highlighted are returned as an enlarged copy.
 * The private helpers all read the shared viewBinding field, so they only work after createWith
 * has inflated it for the current call.
 */
package com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.view.setPadding

import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationSpeed
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingZoomLevel
import com.ixtatia.ris.enterprise.mymap.shared.R
import com.ixtatia.ris.enterprise.mymap.shared.databinding.ItemChargingstationMarkerBinding
import com.ixtatia.ris.enterprise.mymap.utils.BitmapCreator
import com.ixtatia.ris.enterprise.shared.extension.toLocalizedString
import com.ixtatia.ris.enterprise.shared.ui.textOrGone
import com.ixtatia.ris.enterprise.shared.utils.ThemeLayoutInflater
import kotlin.math.max

/**
 * This class is responsible for drawing bitmaps of charging stations.
 *
 * @param themeLayoutInflater the inflater used to inflate the marker layout
 */
class StationsBitmapCreator(
    private val themeLayoutInflater: ThemeLayoutInflater,
    private val mbRecommendedIconHandler: MBRecommendedIconHandler
) :
    BitmapCreator<StationIconData>() {

    /**
     * Replaced on every createWith call; reading it before the first call throws because it is
     * lateinit.
     */
    private lateinit var viewBinding: ItemChargingstationMarkerBinding

    /**
     * Indexed by getAvailability, so the order must match AVAILABILITY_UNKNOWN,
     * AVAILABILITY_AVAILABLE and AVAILABILITY_NONE (0, 1, 2).
     */
    private val chargingStationDots = listOf(
        R.drawable.ic_chargingstation_dot_gray,
        R.drawable.ic_chargingstation_dot_green,
        R.drawable.ic_chargingstation_dot_red
    )

    private val chargingStationMiniHome = R.drawable.ic_home_charging_station

    /**
     * Text colours, in the same index order as chargingStationDots.
     */
    private val stationsAmountColor = listOf(
        R.color.grey_2,
        R.color.text_green,
        R.color.text_warning
    )

    override fun createWith(dataClass: StationIconData): Bitmap {
        viewBinding = ItemChargingstationMarkerBinding.inflate(themeLayoutInflater.layoutInflater)
        // Hides every optional view first, so only what setupViewWith turns on is visible in the
        // drawing.
        resetView()
        setupViewWith(dataClass)
        val layoutBitmap = getLayoutBitmap()
        return if (dataClass.isHighlighted) {
            val bitmap = scale(layoutBitmap)
            layoutBitmap.recycle()
            bitmap
        } else {
            layoutBitmap
        }
    }

    private fun resetView() {
        arrayOf(
            viewBinding.ivChargingStationDot,
            viewBinding.bgDetailsBubble,
            viewBinding.bgDetailsBubbleArrow,
            viewBinding.bubblePlaceholderHeightWithoutShadow,
            viewBinding.txtDetailsText,
            viewBinding.ivDetailsIcon,
            viewBinding.ivDetailsRecommendedIcon
        ).forEach {
            it.visibility = View.GONE
        }
    }

    private fun setupViewWith(iconData: StationIconData) {
        // DOT_AND_DETAILS shows the dot plus the details bubble, while DOT_ONLY leaves the bubble
        // hidden.
        when (iconData.zoomLevel) {
            ChargingZoomLevel.DOT_AND_DETAILS -> {
                setupDot(iconData)
                setupBubble(iconData)
            }
            ChargingZoomLevel.DOT_ONLY -> setupDot(iconData)
        }
    }

    private fun setupDot(iconData: StationIconData) {
        // For example, a known station with amountAvailable 3 gives index 1, which is the green
        // dot.
        viewBinding.ivChargingStationDot.display(chargingStationDots[getAvailability(iconData)])
    }

    private fun setupBubble(iconData: StationIconData) = with(viewBinding) {
        bgDetailsBubble.visibility = View.VISIBLE
        bgDetailsBubbleArrow.visibility = View.VISIBLE
        bubblePlaceholderHeightWithoutShadow.visibility = View.VISIBLE
        if (iconData.zoomLevel == ChargingZoomLevel.DOT_AND_DETAILS) {
            // Private stations get a tiny-margin padding around the home icon; all other stations
            // use no padding and show a speed icon.
            val padding = if (iconData.isPrivate) {
                root.context.resources.getDimension(R.dimen.mb_margin_tiny).toInt()
            } else {
                ZERO_PADDING
            }
            ivDetailsIcon.setPadding(padding)
            ivDetailsIcon.display(
                if (iconData.isPrivate) {
                    chargingStationMiniHome
                } else {
                    // For example, a contract station at LEVEL_2 shows ic_chargingstation_mini_2,
                    // a non-contract one the grey variant, and LEVEL_UNKNOWN shows mini_0 either
                    // way.
                    getChargingStationMini(iconData.isContract)[getChargingSpeed(iconData)]
                }
            )
        }
        viewBinding.ivDetailsRecommendedIcon.visibility =
            if (mbRecommendedIconHandler.isRecommended(iconData)) View.VISIBLE else View.GONE
        // resetView does not touch this view, so both branches set its visibility explicitly.
        viewBinding.chargingStationParkingIcon.visibility = if (iconData.isOnParking) {
            View.VISIBLE
        } else {
            View.GONE
        }
        setDetailsText(iconData)
    }

    private fun setDetailsText(iconData: StationIconData) {
        viewBinding.txtDetailsText.visibility = View.VISIBLE
        // Private stations use the contrast colour; all others use the colour matching their
        // availability index.
        viewBinding.txtDetailsText.setTextColor(
            viewBinding.root.context.resources.getColor(
                if (iconData.isPrivate) {
                    R.color.contrast_color
                } else {
                    stationsAmountColor[getAvailability(iconData)]
                },
                viewBinding.root.context.theme
            )
        )
        // For private stations the pool name is shown. For an unknown station with no total, a
        // fixed string is shown. Otherwise the text is "available of total": for example,
        // available 2 and total 5 give "2" and "5", while an unknown station with total 4 gives
        // "-" and "4".
        viewBinding.txtDetailsText.textOrGone(
            if (iconData.isPrivate) {
                iconData.poolName
            } else if (iconData.isUnknown && iconData.amountTotal <= 0) {
                viewBinding.root.context.getString(R.string.mystar_emsp_unknown_available_evse_count)
            } else {
                viewBinding.root.context.getString(R.string.charging_availability_format).format(
                    if (iconData.isUnknown) NO_VALUE else iconData.amountAvailable.toLocalizedString(),
                    iconData.amountTotal.toLocalizedString()
                )
            }
        )
    }

    private fun getLayoutBitmap(): Bitmap {
        // UNSPECIFIED lets the root take the size its content asks for, with no outer limit.
        viewBinding.root.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        val width = viewBinding.root.measuredWidth
        val height = viewBinding.root.measuredHeight
        // Bitmap.createBitmap rejects a zero width or height, so each side is at least 1. An empty
        // view therefore yields a blank 1x1 bitmap.
        val bitmap = Bitmap.createBitmap(
            max(width, 1),
            max(height, 1),
            Bitmap.Config.ARGB_8888
        )
        // The view must be laid out before draw, or its children have no positions. The measured
        // size is used here, not the clamped one.
        viewBinding.root.layout(
            0,
            0,
            width,
            height
        )
        viewBinding.root.draw(Canvas(bitmap))
        return bitmap
    }

    /**
     * Index 0 is shared by both lists and stands for an unknown speed; indices 1 to 3 follow the
     * speed levels.
     */
    private fun getChargingStationMini(isContract: Boolean): List<Int> {
        return if (isContract) {
            listOf(
                R.drawable.ic_chargingstation_mini_0,
                R.drawable.ic_chargingstation_mini_1,
                R.drawable.ic_chargingstation_mini_2,
                R.drawable.ic_chargingstation_mini_3
            )
        } else {
            listOf(
                R.drawable.ic_chargingstation_mini_0,
                R.drawable.ic_chargingstation_mini_1_grey,
                R.drawable.ic_chargingstation_mini_2_grey,
                R.drawable.ic_chargingstation_mini_3_grey
            )
        }
    }

    // Index into the dot and text colour lists: grey while the availability is unknown, green
    // with a point available, red with none.
    private fun getAvailability(iconData: StationIconData): Int = when {
        iconData.isUnknown -> AVAILABILITY_UNKNOWN
        iconData.amountAvailable > 0 -> AVAILABILITY_AVAILABLE
        else -> AVAILABILITY_NONE
    }

    // Index into the mini icons: one per speed level, the first for an unknown speed.
    private fun getChargingSpeed(iconData: StationIconData): Int = when (iconData.chargingSpeed) {
        ChargingStationSpeed.LEVEL_1 -> 1
        ChargingStationSpeed.LEVEL_2 -> 2
        ChargingStationSpeed.LEVEL_3 -> 3
        ChargingStationSpeed.LEVEL_UNKNOWN -> 0
    }

    /**
     * Sets the image and undoes the GONE that resetView applied.
     */
    private fun ImageView.display(@DrawableRes drawable: Int) {
        setImageResource(drawable)
        visibility = View.VISIBLE
    }

    // A highlighted marker is drawn SCALE_HIGHLIGHT times larger.
    private fun scale(bitmap: Bitmap): Bitmap = Bitmap.createScaledBitmap(
        bitmap,
        max((bitmap.width * SCALE_HIGHLIGHT).toInt(), 1),
        max((bitmap.height * SCALE_HIGHLIGHT).toInt(), 1),
        true
    )

    companion object {

        // Public factor by which highlighted markers are enlarged in both width and height.
        const val SCALE_HIGHLIGHT = 1.2f

        // These values double as list indices, so they must stay 0, 1 and 2 in this order.
        private const val AVAILABILITY_UNKNOWN = 0
        private const val AVAILABILITY_AVAILABLE = 1
        private const val AVAILABILITY_NONE = 2

        private const val NO_VALUE = "-"
        private const val ZERO_PADDING = 0

        // Filled on the first getChargingAvailabilityFormat call and reused afterwards, so later
        // calls ignore the context they are given.
        private var chargingAvailabilityFormat: String? = null
        fun getChargingAvailabilityFormat(context: Context) : String {
            if(chargingAvailabilityFormat==null){
                chargingAvailabilityFormat = context.getString(R.string.charging_availability_format)
            }
            return chargingAvailabilityFormat!!
        }
    }
}
