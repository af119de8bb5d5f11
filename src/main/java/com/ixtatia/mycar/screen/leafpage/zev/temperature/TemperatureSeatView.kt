/*
 * Shows one seat's on/off state inside a ConstraintLayout that inflates one of two layouts: an
 * individual-selection layout with a tappable seat icon, or a driver-or-all layout with a status
 * text and colour. setup inflates first, then fills the chosen layout from the seat config. A
 * SeatSelectionConfig strategy holds that layout's bindings and exposes null for views it lacks,
 * so shared code reaches views through safe calls. setUiEnabled may run before setup; its request
 * is stored and replayed once inflation finishes.
 */
package com.ixtatia.mycar.screen.leafpage.zev.temperature

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.OnOffState
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.ViewTemperatureSeatBinding
import com.ixtatia.mycar.databinding.ViewTemperatureSeatNtg7Binding
import com.ixtatia.mycar.screen.leafpage.zev.temperature.TemperatureViewState.Seat
import com.ixtatia.ris.enterprise.shared.ui.setSrcImageDrawable

class TemperatureSeatView : ConstraintLayout {

    /**
     * Lazy so the dimension is read only when an enabled state is first applied, which is always
     * after inflation.
     */
    private val shadow: Float by lazy {
        resources.getDimension(R.dimen.image_temperature_zone_elevation)
    }

    private var isInflated: Boolean = false
    /**
     * Null means no pending request; if several calls arrive before inflation, only the last value
     * is kept and applied.
     */
    private var shouldEnableAfterInflate: Boolean? = null

    /**
     * Assigned only in inflate, so every access must come after the first setup call; setUiEnabled
     * is guarded by isInflated for this reason.
     */
    private lateinit var seatSelectionConfig: SeatSelectionConfig

    constructor(ctx: Context) : this(ctx, null)
    constructor(ctx: Context, attrs: AttributeSet?) : this(ctx, attrs, 0)
    constructor(ctx: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(ctx, attrs, defStyleAttr)

    fun setup(
        isIndividualSeatSelectionAvailable: Boolean,
        seatConfig: Pair<Seat, TemperatureSeatConfig?>,
        seatToggledListener: OnSeatToggledListener
    ) {

        // Must run before either setUp method, because both read seatSelectionConfig. Only the
        // first call picks the layout, so a later call with the other flag reuses the first
        // config, and the branch for the other layout then touches only null views.
        inflate(isIndividualSeatSelectionAvailable)

        if (isIndividualSeatSelectionAvailable) {
            setUpIndividualSeatSelection(seatConfig, seatToggledListener)
        } else {
            setUpDriverOrAllSeatSelection(seatConfig)
        }
    }

    /**
     * Applies the enabled state (alpha and elevation) to the seat image.
     */
    fun setUiEnabled(enabled: Boolean) {
        if (!isInflated) {
            // postpone setting enabled state until the layout is inflated
            shouldEnableAfterInflate = enabled
            return
        }
        seatSelectionConfig.setUiEnabled(enabled, shadow)
    }

    private fun setUpIndividualSeatSelection(
        seatConfig: Pair<Seat, TemperatureSeatConfig?>,
        listener: OnSeatToggledListener?
    ) {
        // A missing config hides the view with INVISIBLE, which keeps its layout space, rather
        // than GONE.
        seatConfig.second?.let { temperatureSeatConfig ->
            visibility = View.VISIBLE
            seatSelectionConfig.txtSeatLabelNtg7?.text = temperatureSeatConfig.label
            // Left seats show the drawable as is, and any other seat is flipped horizontally; for
            // example, Seat.FRONT_RIGHT gets scaleX -1.
            val isSeatLeft = listOf(Seat.FRONT_LEFT, Seat.REAR_LEFT).contains(seatConfig.first)
            seatSelectionConfig.ivSeatNtg7?.setSrcImageDrawable(getSeatDrawable(temperatureSeatConfig.onOffState))
            seatSelectionConfig.ivSeatNtg7?.setBackgroundResource(
                getSeatDrawableBackgroundNtg7(
                    temperatureSeatConfig.onOffState
                )
            )
            // The tag holds the seat's current state so the click handler can toggle it without
            // asking the caller again.
            seatSelectionConfig.ivSeatNtg7?.tag = temperatureSeatConfig.onOffState
            seatSelectionConfig.ivSeatNtg7?.scaleX = if (isSeatLeft) SCALE_X_NORMAL else SCALE_X_MIRRORED
            // The "no value" label is shown only when the state is UNKNOWN.
            seatSelectionConfig.txtSeatNoValueLabelNtg7?.visibility =
                if (temperatureSeatConfig.onOffState != OnOffState.UNKNOWN) {
                    GONE
                } else {
                    VISIBLE
                }
            seatSelectionConfig.ivSeatNtg7?.setOnClickListener {
                // ignore clicks while the seat view is disabled
                if (it.alpha == ALPHA_DISABLED) {
                    return@setOnClickListener
                }
                when {
                    // ON turns into OFF and reports false; any other tag, including UNKNOWN, turns
                    // into ON and reports true. Only the tag changes here; the image and
                    // background keep their look until setup runs again.
                    seatSelectionConfig.ivSeatNtg7?.tag == OnOffState.ON -> {
                        seatSelectionConfig.ivSeatNtg7?.tag = OnOffState.OFF
                        listener?.onSeatToggled(
                            seatConfig.first,
                            false
                        )
                    }
                    else -> {
                        seatSelectionConfig.ivSeatNtg7?.tag = OnOffState.ON
                        listener?.onSeatToggled(
                            seatConfig.first,
                            true
                        )
                    }
                }
            }
        } ?: run {
            visibility = View.INVISIBLE
        }
    }

    private fun setUpDriverOrAllSeatSelection(
        seatConfig: Pair<Seat, TemperatureSeatConfig?>
    ) {
        seatConfig.second?.let { temperatureSeatConfig ->
            visibility = View.VISIBLE
            seatSelectionConfig.txtSeatLabel?.text = temperatureSeatConfig.label
            // The status text and its colour both follow the state: ON uses the accent colour, and
            // OFF or UNKNOWN uses the secondary text colour.
            seatSelectionConfig.txtPrecond?.text =
                getPrecondText(temperatureSeatConfig.onOffState)
            seatSelectionConfig.txtPrecond?.setTextColor(
                ContextCompat.getColor(
                    context,
                    getColor(temperatureSeatConfig.onOffState)
                )
            )
            val isSeatLeft = listOf(Seat.FRONT_LEFT, Seat.REAR_LEFT).contains(seatConfig.first)
            seatSelectionConfig.ivSeat?.setSrcImageDrawable(getSeatDrawable(temperatureSeatConfig.onOffState))
            seatSelectionConfig.ivSeat?.scaleX = if (isSeatLeft) SCALE_X_NORMAL else SCALE_X_MIRRORED
        } ?: run {
            visibility = View.INVISIBLE
        }
    }

    /**
     * UNKNOWN shows the shared placeholder string instead of an on or off label.
     */
    private fun getPrecondText(
        onOffState: OnOffState
    ): String = when (onOffState) {
        OnOffState.OFF -> context.getString(R.string.mystar_leafpage_temperature_settings_seat_off)
        OnOffState.ON -> context.getString(R.string.mystar_leafpage_temperature_settings_seat_on)
        OnOffState.UNKNOWN -> context.getString(R.string.placeholder_value)
    }

    /**
     * For UNKNOWN the drawable comes from the active config: the driver-or-all layout reuses the
     * off icon, while the individual layout supplies null.
     */
    private fun getSeatDrawable(
        onOffState: OnOffState
    ): Int? = when (onOffState) {
        OnOffState.OFF -> R.drawable.ic_temperature_seat_left_off
        OnOffState.ON -> R.drawable.ic_temperature_seat_left_on
        OnOffState.UNKNOWN -> seatSelectionConfig.unknowOnOffState
    }

    private fun getSeatDrawableBackgroundNtg7(
        onOffState: OnOffState
    ) = when (onOffState) {
        OnOffState.ON -> R.drawable.bg_circle_white_stroke_blue
        else -> R.drawable.bg_circle_white_stroke_grey
    }

    /**
     * Returns a colour resource id, which the caller resolves with ContextCompat.getColor.
     */
    @ColorRes
    private fun getColor(onOffState: OnOffState) = when (onOffState) {
        OnOffState.ON -> R.color.accent_primary
        else -> R.color.text_secondary
    }

    /**
     * Runs its body only once per view. Setting isInflated before replaying the pending state
     * matters, because setUiEnabled would otherwise store the value again instead of applying it.
     */
    private fun inflate(isIndividualSeatSelectionAvailable: Boolean) {
        if (isInflated) {
            return
        }
        seatSelectionConfig = if (isIndividualSeatSelectionAvailable) {
            IndividualSeatSelectionConfig()
        } else {
            DriverOrAllSeatSelectionConfig()
        }
        seatSelectionConfig.inflate(context, this)

        isInflated = true
        shouldEnableAfterInflate?.let {
            setUiEnabled(it)
            shouldEnableAfterInflate = null
        }
    }

    /**
     * Called with the seat and the new requested state each time an enabled seat icon is tapped in
     * the individual layout.
     */
    interface OnSeatToggledListener {
        fun onSeatToggled(seat: Seat, enabled: Boolean)
    }

    /**
     * Each implementation returns null for views that its own layout does not have, which is why
     * callers use safe calls.
     */
    private interface SeatSelectionConfig {
        val ivSeat: ImageView?
        val ivSeatNtg7: ImageView?
        val txtPrecond: MBBody2TextView?
        val txtSeatLabel: MBBody2TextView?
        val txtSeatLabelNtg7: MBBody2TextView?
        val txtSeatNoValueLabelNtg7: MBBody2TextView?
        val unknowOnOffState: Int?
        fun inflate(context: Context, rootView: ViewGroup)
        fun setUiEnabled(isEnabled: Boolean, shadow: Float)
    }

    private class DriverOrAllSeatSelectionConfig : SeatSelectionConfig {

        override val ivSeatNtg7: ImageView? = null
        override val txtSeatLabelNtg7: MBBody2TextView? = null
        override val txtSeatNoValueLabelNtg7: MBBody2TextView? = null
        /**
         * UNKNOWN uses the same icon as OFF in this layout, and the status text tells the two
         * apart.
         */
        override val unknowOnOffState: Int = R.drawable.ic_temperature_seat_left_off

        lateinit var viewBinding: ViewTemperatureSeatBinding

        override val ivSeat: ImageView
            get() = viewBinding.ivSeat
        override val txtSeatLabel: MBBody2TextView
            get() = viewBinding.txtSeatLabel
        override val txtPrecond: MBBody2TextView
            get() = viewBinding.txtPrecond

        override fun inflate(context: Context, rootView: ViewGroup) {
            // View.inflate with a non-null root attaches the layout to this view and returns the
            // root, and bind then locates the child views within it.
            viewBinding = ViewTemperatureSeatBinding.bind(
                View.inflate(context, R.layout.view_temperature_seat, rootView)
            )
        }

        /**
         * When disabled, the icon is dimmed to alpha 0.4 and its elevation is removed. When
         * enabled, it gets full alpha and the dimension-based shadow.
         */
        override fun setUiEnabled(isEnabled: Boolean, shadow: Float) {
            viewBinding.ivSeat.alpha = if (isEnabled) ALPHA_ENABLED else ALPHA_DISABLED
            viewBinding.ivSeat.elevation = if (isEnabled) shadow else NO_SHADOW
        }
    }

    private class IndividualSeatSelectionConfig : SeatSelectionConfig {

        override val txtSeatLabel: MBBody2TextView? = null
        override val unknowOnOffState: Int? = null
        override val ivSeat: ImageView? = null
        override val txtPrecond: MBBody2TextView? = null

        lateinit var viewBinding: ViewTemperatureSeatNtg7Binding

        override val ivSeatNtg7: ImageView
            get() = viewBinding.ivSeatNtg7
        override val txtSeatLabelNtg7: MBBody2TextView
            get() = viewBinding.txtSeatLabelNtg7
        override val txtSeatNoValueLabelNtg7: MBBody2TextView
            get() = viewBinding.txtSeatNoValueLabelNtg7

        override fun inflate(context: Context, rootView: ViewGroup) {
            // Attaches the individual-selection layout to the root in the same way, and binds its
            // seat icon and labels.
            viewBinding = ViewTemperatureSeatNtg7Binding.bind(
                View.inflate(context, R.layout.view_temperature_seat_ntg7, rootView)
            )
        }

        override fun setUiEnabled(isEnabled: Boolean, shadow: Float) {
            viewBinding.ivSeatNtg7.alpha = if (isEnabled) ALPHA_ENABLED else ALPHA_DISABLED
            viewBinding.ivSeatNtg7.elevation = if (isEnabled) shadow else NO_SHADOW
        }
    }

    /**
     * ALPHA_DISABLED is the value the click handler checks in order to ignore taps, and the two
     * scale values choose between the normal and the mirrored seat icon.
     */
    companion object {
        private const val ALPHA_DISABLED = 0.4f
        private const val ALPHA_ENABLED = 1f
        private const val NO_SHADOW = 0f
        private const val SCALE_X_MIRRORED = -1f
        private const val SCALE_X_NORMAL = 1f
    }
}
