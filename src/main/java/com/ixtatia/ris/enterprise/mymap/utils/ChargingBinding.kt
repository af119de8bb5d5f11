/*
 * Binding adapters for a charging-station details screen turn availability, plug types, maximum
 * power, charging button states, opening times, tariff card height, prognosis chart data and
 * review dates into view content. Every adapter is a static function on one Koin-aware object, so
 * data binding layouts call it each time a bound value changes. Adapters that build child views
 * clear their LinearLayout first, so rebinding replaces rows instead of appending to them.
 * getAvailabilityText passes colouring on to getAvailabilityColor, bindPlugs calls bindPlugType
 * once per icon, and the one injected dependency, the date formatter, is resolved on first use.
 */
package com.ixtatia.ris.enterprise.mymap.utils

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.PorterDuff
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mbmobilesdk.service.shared.domain.model.Day
import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton
import com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.databinding.ItemChargingOpeningTime24hBinding
import com.ixtatia.ris.enterprise.mymap.databinding.ItemChargingOpeningTimeEntryBinding
import com.ixtatia.ris.enterprise.mymap.databinding.ItemChargingOpeningTimeUnknownBinding
import com.ixtatia.ris.enterprise.mymap.domain.CurrentChargingState
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingMode
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationData
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationOpeningTimeData
import com.ixtatia.ris.enterprise.mymap.features.charging.EvseAvailability
import com.ixtatia.ris.enterprise.mymap.features.charging.EvsePlugType
import com.ixtatia.ris.enterprise.mymap.recyclerview.extension.addItemWidthForDynamicSpace
import com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.OpeningTime24hItem
import com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.OpeningTimeEntryItem
import com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.OpeningTimeUnknownItem
import com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.availabilityprognosis.AvailabilityPrognosisChartHelper
import com.ixtatia.ris.enterprise.shared.ui.PageIndicatorView
import com.ixtatia.ris.enterprise.shared.utils.time.LastUpdateTimeFormatter
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarData
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.Date

object ChargingBinding: KoinComponent {

    /**
     * Duration in milliseconds of the tariff card height animation.
     */
    private const val TARIFF_CARD_ANIMATION_DURATION = 300L
    private const val DAYS_PER_WEEK = 7
    /**
     * Multiplies maxPower before the threshold checks in setChargingPowerIcon, so the 50_000 and
     * 150_000 limits match 50 and 150 in maxPower's own unit.
     */
    private const val KILO = 1000

    /**
     * Resolved from Koin lazily by inject(), the first time setCreatedAtForReviewDate reads it.
     */
    private val lastUpdateTimeFormatter : LastUpdateTimeFormatter by inject()

    @BindingAdapter("evseAvailabilityText")
    @JvmStatic
    fun getAvailabilityText(view: TextView, evseAvailability: EvseAvailability) {
        // Exhaustive over the four availability values; RESERVED reuses the reservation button's
        // title as its status text.
        view.text = when (evseAvailability) {
            EvseAvailability.AVAILABLE -> view.context.getString(R.string.mystar_charging_pool_details_availability_status_available_text)
            EvseAvailability.NOT_AVAILABLE -> view.context.getString(R.string.mystar_charging_pool_details_availability_status_unavailable_text)
            EvseAvailability.UNKNOWN -> view.context.getString(R.string.mystar_charging_pool_details_availability_status_unknown_text)
            EvseAvailability.RESERVED -> view.context.getString(R.string.mystar_charging_point_reservation_button_reserved_title)
        }
        // The colour is applied in the same call so the text and its colour always come from the
        // same availability value.
        getAvailabilityColor(view, evseAvailability)
    }

    @BindingAdapter("useColor")
    @JvmStatic
    fun getAvailabilityColor(view: View, evseAvailability: EvseAvailability) {
        // A TextView gets the colour as its text colour; any other view gets it as its background.
        if (view is TextView) {
            view.setTextColor(evseAvailability.getColorByEvseAvailability(view.context))
        } else {
            view.setBackgroundColor(evseAvailability.getColorByEvseAvailability(view.context))
        }
    }

    /**
     * RESERVED shares the available colour, so a reserved point looks like an available one apart
     * from its text.
     */
    private fun EvseAvailability.getColorByEvseAvailability(context: Context): Int = when (this) {
        EvseAvailability.AVAILABLE, EvseAvailability.RESERVED -> ContextCompat.getColor(
            context,
            R.color.charging_station_available
        )

        EvseAvailability.NOT_AVAILABLE -> ContextCompat.getColor(
            context,
            R.color.charging_station_unavailable
        )

        EvseAvailability.UNKNOWN -> ContextCompat.getColor(
            context,
            R.color.charging_station_unknown
        )
    }

    @BindingAdapter("bindPlugType")
    @JvmStatic
    fun bindPlugType(view: ImageView, plugType: EvsePlugType) {
        // Every plug type maps to its own drawable; UNKNOWN has a dedicated icon, so no plug type
        // is left without an image.
        view.setImageResource(
            when (plugType) {
                EvsePlugType.TYPE_1 -> R.drawable.ic_plug_type_iec_62196_type_1
                EvsePlugType.TYPE_1_COMBO -> R.drawable.ic_plug_type_iec_62196_type_1_combo
                EvsePlugType.TYPE_2 -> R.drawable.ic_plug_type_iec_62196_type_2
                EvsePlugType.TYPE_2_COMBO -> R.drawable.ic_plug_type_iec_62196_type_2_combo
                EvsePlugType.TYPE_3 -> R.drawable.ic_plug_type_iec_62196_type_3
                EvsePlugType.DOMESTIC_A -> R.drawable.ic_plug_type_domestic_a
                EvsePlugType.DOMESTIC_B -> R.drawable.ic_plug_type_domestic_b
                EvsePlugType.DOMESTIC_C -> R.drawable.ic_plug_type_domestic_c
                EvsePlugType.DOMESTIC_D -> R.drawable.ic_plug_type_domestic_d
                EvsePlugType.DOMESTIC_E -> R.drawable.ic_plug_type_domestic_e
                EvsePlugType.DOMESTIC_F -> R.drawable.ic_plug_type_domestic_f
                EvsePlugType.DOMESTIC_G -> R.drawable.ic_plug_type_domestic_g
                EvsePlugType.DOMESTIC_H -> R.drawable.ic_plug_type_domestic_h
                EvsePlugType.DOMESTIC_I -> R.drawable.ic_plug_type_domestic_i
                EvsePlugType.DOMESTIC_J -> R.drawable.ic_plug_type_domestic_j
                EvsePlugType.DOMESTIC_K -> R.drawable.ic_plug_type_domestic_k
                EvsePlugType.DOMESTIC_L -> R.drawable.ic_plug_type_domestic_l
                EvsePlugType.AC_1_PHASE -> R.drawable.ic_plug_type_gbt_20234_2
                EvsePlugType.DC -> R.drawable.ic_plug_type_gbt_20234_3
                EvsePlugType.CHADEMO -> R.drawable.ic_plug_type_chademo
                EvsePlugType.NACS_SAE_J3400 -> R.drawable.ic_plug_type_nacs_sae_j3400
                EvsePlugType.UNKNOWN -> R.drawable.ic_plug_type_unknown
            }
        )
        // The tint is applied after the image is set; SRC_IN keeps the icon's alpha shape and
        // paints it entirely in contrast_color.
        view.setColorFilter(ContextCompat.getColor(view.context, R.color.contrast_color), PorterDuff.Mode.SRC_IN)
    }

    @BindingAdapter("bindPlugs")
    @JvmStatic
    fun bindPlugs(view: LinearLayout, plugTypes: List<Triple<EvsePlugType, ChargingMode, Int>>) {
        // Clearing first means each bind shows exactly one icon per list entry, with no leftovers
        // from the previous bind.
        view.removeAllViews()
        plugTypes.forEach {
            val imageView = ImageView(view.context)
            // Each icon is a square of mb_unit_x6, with a right margin of mb_unit_x2 spacing it
            // from the next one.
            val newLayoutParam = LinearLayout.LayoutParams(
                imageView.resources.getDimensionPixelSize(R.dimen.mb_unit_x6),
                imageView.resources.getDimensionPixelSize(R.dimen.mb_unit_x6)
            )
            newLayoutParam.setMargins(0,0, imageView.resources.getDimensionPixelSize(R.dimen.mb_unit_x2), 0)
            imageView.layoutParams = newLayoutParam
            imageView.adjustViewBounds = true
            // Only the plug type in each triple is used; the ChargingMode and the Int are ignored,
            // and repeated plug types produce repeated icons.
            bindPlugType(imageView, it.first)
            view.addView(imageView)
        }
    }

    @BindingAdapter("setChargingPowerIcon")
    @JvmStatic
    fun setChargingPowerIcon(view: ImageView,  maxPower: Int?) {
        // Worked thresholds: null gives mini_0, 49 gives 49_000 and mini_1, 150 gives 150_000 (not
        // above 150_000) and mini_2, and 151 gives mini_3.
        view.setImageResource(when {
            maxPower == null -> R.drawable.ic_chargingstation_mini_0
            maxPower * KILO > 150_000 -> R.drawable.ic_chargingstation_mini_3
            maxPower * KILO >= 50_000 -> R.drawable.ic_chargingstation_mini_2
            else -> R.drawable.ic_chargingstation_mini_1
        })
    }

    @BindingAdapter(
        "buttonState",
        "featureToggle",
        "selectedEvseActive",
        "isBlockedByAuthentication",
        "isVehicleCharging",
        "isCurrentChargingPoint"
    )
    @JvmStatic
    fun setChargingButtonState(
        view: MBPrimaryButton,
        chargeButtonState: CurrentChargingState,
        featureToggle: Boolean,
        selectedEvseActive: Boolean,
        isBlockedByAuthentication: Boolean,
        isVehicleCharging: Boolean,
        isCurrentChargingPoint: Boolean
    ) {
        // The checks run in priority order: a disabled feature hides the button whatever the
        // state, then charging on another point hides it, then an authentication block shows a
        // disabled notice, and only after these does the charging state decide.
        if (!featureToggle) {
            view.visibility = View.GONE
            return
        }
        // While charging has started on a different point, this button is hidden and
        // setChargingPointButtonState shows its secondary button instead.
        if (isCharging(chargeButtonState) && !isCurrentChargingPoint) {
            view.visibility = View.GONE
            return
        }
        // The authentication block overrides every charging state, including READY_TO_START.
        if (isBlockedByAuthentication) {
            view.setText(R.string.mystar_charging_no_remote_activation)
            view.visibility = View.VISIBLE
            view.isEnabled = false
            return
        }
        when (chargeButtonState) {
            CurrentChargingState.READY_TO_START -> {
                view.setText(R.string.mystar_charging_start_charging)
                view.visibility = View.VISIBLE
                // Starting is allowed only when the selected EVSE is active and the vehicle is not
                // already charging.
                view.isEnabled = selectedEvseActive && !isVehicleCharging
            }

            CurrentChargingState.STARTED -> {
                view.setText(R.string.mystar_charging_jump_to_batterie)
                view.visibility = View.VISIBLE
                view.isEnabled = true
            }

            CurrentChargingState.PENDING -> {
                view.visibility = View.VISIBLE
                // While pending, the button keeps its place and shows no text, and it cannot be
                // tapped.
                view.text = ""
                view.isEnabled = false
            }

            CurrentChargingState.NOT_AVAILABLE -> {
                // INVISIBLE, unlike GONE, keeps the button's space in the layout.
                view.visibility = View.INVISIBLE
                view.isEnabled = false
            }
        }
    }

    private fun isCharging(chargeButtonState: CurrentChargingState) =
        chargeButtonState == CurrentChargingState.STARTED

    @BindingAdapter(
        "pointState",
        "isCurrentPoint"
    )
    @JvmStatic
    fun setChargingPointButtonState(
        view: MBSecondaryButton,
        buttonState: CurrentChargingState,
        isCurrentPoint: Boolean
    ) {
        // The secondary button is the mirror of the primary one: it is visible only when charging
        // has started and this is not the current point, and it is hidden in every other state.
        when(buttonState) {
            CurrentChargingState.STARTED -> {
                view.visibility = if (isCurrentPoint) View.GONE else View.VISIBLE
                view.isEnabled = true
            }

            else -> {
                view.visibility = View.GONE
                view.isEnabled = false
            }
        }
    }

    /**
     * Overrides android:text whenever the bound value is a SpannableString; LinkMovementMethod
     * lets clickable spans in the text react to taps.
     */
    @BindingAdapter("android:text")
    @JvmStatic
    fun setTextSpan(
            textView: TextView,
            span: SpannableString
    ) {
        textView.text = span
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    @BindingAdapter("addOpeningTimes")
    @JvmStatic
    fun addOpeningTimes(view: LinearLayout, chargingStationData: ChargingStationData?) {
        // Clearing first ensures that repeated binds never stack up opening-time rows.
        view.removeAllViews()

        val context = view.context
        // The 24h flag takes precedence, so any opening times list is ignored when the station is
        // open all day.
        if (chargingStationData != null && chargingStationData.is24HOpen) {
            val binding24h = ItemChargingOpeningTime24hBinding.inflate(LayoutInflater.from(context))
            binding24h.item = OpeningTime24hItem()
            context.addBindableLayout(binding24h, view)
        } else {
            val openingTimes = chargingStationData?.openingTimes
            // A null station and an empty or null list both lead to the single "unknown" row.
            if (openingTimes.isNullOrEmpty()) {
                val bindingUnknown = ItemChargingOpeningTimeUnknownBinding.inflate(LayoutInflater.from(context))
                bindingUnknown.item = OpeningTimeUnknownItem()
                context.addBindableLayout(bindingUnknown, view)
            } else {
                // One row is built for each of the first seven Day entries, in Day's order,
                // whatever order the list has; for each day only the first matching entry is used,
                // and later duplicates are ignored.
                for (i in 0 until DAYS_PER_WEEK) {
                    val currentDay = Day.entries[i]
                    val binding = ItemChargingOpeningTimeEntryBinding.inflate(LayoutInflater.from(context))

                    val openingTimeForDay = openingTimes.firstOrNull { it.dayOfWeek == currentDay }
                    if (openingTimeForDay != null) {
                        binding.item = OpeningTimeEntryItem(openingTimeForDay, context)
                    } else {
                        // no opening time for the day -> show a default entry for it
                        val defaultOpeningTimeForDay = ChargingStationOpeningTimeData(
                            from = 0,
                            to = 0,
                            dayOfWeek = currentDay,
                            closed = false
                        )
                        // A missing day gets an entry from 0 to 0 that is not marked closed.
                        binding.item = OpeningTimeEntryItem(defaultOpeningTimeForDay, context)
                    }
                    context.addBindableLayout(binding, view)
                }
            }
        }
    }

    /**
     * The view parameter is not used; the indicator is attached to the snappable view before the
     * page is selected, so the selection applies to that view.
     */
    @BindingAdapter("setPagingIndicator", "pageIndicator", "snappableView", requireAll = true)
    @JvmStatic
    fun setPagingIndicator(
        view: ConstraintLayout,
        selectedPosition: Int,
        pageIndicator: PageIndicatorView,
        snappableView: PageIndicatorView.SnappableView
    ) {
        pageIndicator.setRecyclerView(snappableView)
        pageIndicator.onPageSelected(selectedPosition)
    }

    @JvmStatic
    @BindingAdapter("setTariffStyleType", "setChargingActive", "setServiceActive",requireAll = false)
    fun setTariffStyleType(
        view: ViewGroup,
        tariffRecyclerViewListItemCount: Int,
        isChargingActive: Boolean?,
        isMmChargeService: Boolean
    ) {
        // With requireAll = false, a missing attribute arrives as its default (0, null or false),
        // so the base height falls back to the minimum card height.
        val cardBaseHeight = view.resources.getDimensionPixelSize(
            if (isMmChargeService) R.dimen.height_card_evse_type_1 else R.dimen.height_card_evse_min_height
        )
        // For example, a base of 100px, 3 tariff items and a body line height of 20px give 160px;
        // an active charge adds the 40dp dimension on top.
        val height = cardBaseHeight + tariffRecyclerViewListItemCount * view.resources.getDimensionPixelSize(R.dimen.mb_line_height_body_1)
        val heightIncludingEvseData = height + if(isChargingActive == true) view.resources.getDimensionPixelSize(R.dimen.common_dimension_40dp) else 0
        // The animation starts from the current height but never below the base height, so a card
        // not yet laid out (height 0) grows from its base height.
        val animator = ValueAnimator.ofInt(cardBaseHeight.coerceAtLeast(view.height), heightIncludingEvseData)
        // Each frame writes the animated height into the layout params and reassigns them, which
        // makes the view lay itself out again.
        animator.addUpdateListener {
            val value = it.animatedValue as Int
            val lp = view.layoutParams
            lp.height = value
            view.layoutParams = lp
        }
        animator.duration = TARIFF_CARD_ANIMATION_DURATION
        animator.start()
    }

    /**
     * Sets the lifecycleOwner if this context is one and adds the binding's root to the parent
     */
    private fun Context.addBindableLayout(binding: ViewDataBinding, parent: LinearLayout) {
        // A lifecycle owner is set only when the context is one, so that LiveData expressions in
        // the inflated layout update while it is alive.
        if (this is LifecycleOwner) {
            binding.lifecycleOwner = this
        }
        parent.addView(binding.root)
    }

    /**
     * Has an effect only when the view's layout params are ConstraintLayout params; with any other
     * params it does nothing.
     */
    @BindingAdapter("layout_constraintHorizontal_weight")
    @JvmStatic
    fun View.layoutConstraintHorizontalWeight(weight: Float) {
        (layoutParams as? ConstraintLayout.LayoutParams)?.horizontalWeight = weight
    }

    @BindingAdapter("chartData", "chartHelper", requireAll = true)
    @JvmStatic
    fun setChartData(
        lineChart: BarChart,
        chartData: MutableLiveData<BarData>,
        chartHelper: AvailabilityPrognosisChartHelper
    ) {
        // Both axes are configured before setup receives the chart and its LiveData data.
        chartHelper.setupXAxis(lineChart)
        chartHelper.setupYAxis(lineChart)
        chartHelper.setup(lineChart, chartData)
    }

    @BindingAdapter("setCreatedAtForReviewDate")
    @JvmStatic
    fun setCreatedAtForReviewDate(view: TextView, date: Date?) {
        // A null date passes null to the formatter, which then decides what text to show.
        view.text = lastUpdateTimeFormatter.formatForComment(date?.time)
    }

    @BindingAdapter("itemWidthForDynamicSpace" , requireAll = false )
    @JvmStatic
    fun RecyclerView.itemWidthForDynamicSpace(itemWidth: Float?) {
        // Forwards the possibly null width to the RecyclerView extension, which applies it.
        this.addItemWidthForDynamicSpace(itemWidth)
    }
}
