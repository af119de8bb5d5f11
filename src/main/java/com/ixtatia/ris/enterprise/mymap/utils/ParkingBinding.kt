/*
 * Data binding adapters for a parking detail view. One fills a LinearLayout with a row for each
 * day of the week from opening-time data, one turns facility type strings into tinted icon views,
 * and one shows a SpannableString with tappable links. Both list adapters clear the layout first,
 * so each binding pass rebuilds all children. The private helpers size, pad and tint the icons and
 * map a type string to its drawable.
 */
package com.ixtatia.ris.enterprise.mymap.utils

import android.content.Context
import android.graphics.PorterDuff
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.ixtatia.mbmobilesdk.service.shared.domain.model.Day
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.databinding.ItemParkingOpeningTimeBinding
import com.ixtatia.ris.enterprise.mymap.domain.parking.ParkingInfrastructure
import com.ixtatia.ris.enterprise.mymap.domain.parking.ParkingSpotOpeningTimeData
import com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingOpeningTimeItem
import org.koin.core.component.KoinComponent

object ParkingBinding : KoinComponent {
    /**
     * Loop bound for the day rows. Day.entries must hold at least this many values, and its first
     * seven, in declared order, set the row order.
     */
    private const val DAYS_PER_WEEK = 7

    @JvmStatic
    @BindingAdapter("addParkingOpeningTimes")
    fun addParkingOpeningTimes(layout: LinearLayout, items: List<ParkingSpotOpeningTimeData>?) {
        layout.removeAllViews()
        // A null list leaves the layout empty; any non-null list, even an empty one, yields seven
        // rows.
        items?.let { iterable ->
            val context = layout.context
            for (day in 0 until DAYS_PER_WEEK) {
                val dayOfWeek = Day.entries[day]
                // Each row binding is inflated without a parent and then attached by
                // addBindableLayout.
                val binding = ItemParkingOpeningTimeBinding.inflate(LayoutInflater.from(context))
                // Only the first entry for a day is used; later entries for the same day are
                // ignored.
                val openingTimeItem = iterable.find { it.dayOfWeek == dayOfWeek }
                openingTimeItem?.let { data ->
                    binding.item = ParkingOpeningTimeItem(data, context)
                } ?: run {
                    binding.item =
                        ParkingOpeningTimeItem(ParkingSpotOpeningTimeData("", "", dayOfWeek, true), context)
                }
                addBindableLayout(context, binding, layout)
            }
        }
    }

    /**
     * Types with no known icon are skipped, so there can be fewer icons than strings. Repeated
     * types give repeated icons, in list order.
     */
    @JvmStatic
    @BindingAdapter("bindParkingFacility")
    fun bindParkingFacility(layout: LinearLayout, items: List<String>) {
        layout.removeAllViews()
        items.forEach {
            getParkingFacilityIcon(it)?.let { icon ->
                val view = ImageView(layout.context)
                view.setImageParams()
                view.setImagePadding()
                view.adjustViewBounds = true
                view.setImageResource(icon)
                // The tint is applied after the image resource is set on the view.
                view.setImageColorFilter(layout)
                layout.addView(view)
            }
        }
    }

    @JvmStatic
    @BindingAdapter("setSpannableText")
    fun setSpannableText(textView: TextView, span: SpannableString?) {
        // A null span leaves whatever text the view already showed.
        span?.let {
            textView.text = it
            // LinkMovementMethod makes ClickableSpan regions respond to taps; without it the links
            // are drawn but do nothing.
            textView.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun addBindableLayout(context: Context, binding: ViewDataBinding, layout: LinearLayout) {
        // A LifecycleOwner context lets LiveData in the row layout keep updating the row.
        if (context is LifecycleOwner) {
            binding.lifecycleOwner = context
        }

        layout.addView(binding.root)
    }

    /**
     * Left, top and bottom use the facility padding, while the right side uses mb_unit_x2.
     */
    private fun ImageView.setImagePadding() {
        setPadding(
            resources.getDimensionPixelSize(R.dimen.parking_facility_icon_padding),
            resources.getDimensionPixelSize(R.dimen.parking_facility_icon_padding),
            resources.getDimensionPixelSize(R.dimen.mb_unit_x2),
            resources.getDimensionPixelSize(R.dimen.parking_facility_icon_padding)
        )
    }

    /**
     * Makes a square of mb_unit_x8 on each side, using LinearLayout params to match the parent's
     * type.
     */
    private fun ImageView.setImageParams() {
        layoutParams = LinearLayout.LayoutParams(
            resources.getDimensionPixelSize(R.dimen.mb_unit_x8),
            resources.getDimensionPixelSize(R.dimen.mb_unit_x8)
        )
    }

    @DrawableRes
    private fun getParkingFacilityIcon(facilityType: String): Int? {
        // Compares the string with each ParkingInfrastructure type in turn. The first match
        // returns its icon, and an unknown string falls through to null.
        when (facilityType) {
            ParkingInfrastructure.FAMILY_FRIENDLY.type -> return ParkingInfrastructure.FAMILY_FRIENDLY.icon
            ParkingInfrastructure.REST_ROOM.type -> return ParkingInfrastructure.REST_ROOM.icon
            ParkingInfrastructure.SECURE_PARKING.type -> return ParkingInfrastructure.SECURE_PARKING.icon
            ParkingInfrastructure.ELECTRICAL_CHARGING.type -> return ParkingInfrastructure.ELECTRICAL_CHARGING.icon
            ParkingInfrastructure.ELEVATORS.type -> return ParkingInfrastructure.ELEVATORS.icon
            ParkingInfrastructure.ESCALATORS.type -> return ParkingInfrastructure.ESCALATORS.icon
            ParkingInfrastructure.HANDICAPPED_ACCESSIBLE.type -> return ParkingInfrastructure.HANDICAPPED_ACCESSIBLE.icon
            ParkingInfrastructure.HANDICAPPED_PARKING.type -> return ParkingInfrastructure.HANDICAPPED_PARKING.icon
            ParkingInfrastructure.WOMEN_PARKING.type -> return ParkingInfrastructure.WOMEN_PARKING.icon
            ParkingInfrastructure.SANITATION_FACILITIES.type -> return ParkingInfrastructure.SANITATION_FACILITIES.icon
            ParkingInfrastructure.SECURITY_MANNED.type -> return ParkingInfrastructure.SECURITY_MANNED.icon
            ParkingInfrastructure.MOTORCYCLE_PARKING.type -> return ParkingInfrastructure.MOTORCYCLE_PARKING.icon
            ParkingInfrastructure.LIGHT.type -> return ParkingInfrastructure.LIGHT.icon
        }
        return null
    }

    /**
     * SRC_IN paints the contrast colour over every non-transparent pixel, so the icon keeps its
     * shape but loses its own colours.
     */
    private fun ImageView.setImageColorFilter(layout: LinearLayout) {
        setColorFilter(
            ContextCompat.getColor(layout.context, R.color.contrast_color),
            PorterDuff.Mode.SRC_IN
        )
    }
}
