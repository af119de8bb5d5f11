/*
 * Renders the active-charging dashboard card from a ChargingActiveViewState. bind writes the
 * status text, state of charge, charging power and end-of-charge value into the inflated binding,
 * then hands off to helpers for the stop button, the max-SoC or departure block, the end-of-charge
 * info button and the SoC summary. Click listeners are set in one branch and cleared in the other,
 * so a view bound again with a new state keeps no stale action. Pop-up messages leave through the
 * commandQueue passed to bind; they are not shown here.
 */
package com.ixtatia.mycar.screen.hometab.items.charging.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.ViewChargingActiveDashboardBinding
import com.ixtatia.mycar.screen.hometab.items.charging.ChargingDashboardViewState.ChargingActiveViewState
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.command.SingleLiveEvent
import com.ixtatia.ris.enterprise.shared.ui.setWarningColor
import com.ixtatia.ris.enterprise.shared.ui.textOrGone

class ChargingActiveDashboardView : ConstraintLayout {

    /**
     * Inflated as a property initializer with attachToRoot true, so the layout's children are
     * added to this ConstraintLayout as soon as the super constructor has run.
     */
    val binding = ViewChargingActiveDashboardBinding
        .inflate(LayoutInflater.from(context), this,  true)

    /**
     * The shorter constructors chain down to the three-argument one, filling in a null attribute
     * set and a default style of 0.
     */
    constructor(ctx: Context): this(ctx, null)
    constructor(ctx: Context, set: AttributeSet?): this(ctx, set, 0)
    constructor(ctx: Context, set: AttributeSet?, defStyleAttr: Int): super(ctx, set, defStyleAttr)

    /**
     * Can be called again on the same view; every call rewrites the texts, visibilities and
     * listeners from the given state.
     */
    fun bind(viewState: ChargingActiveViewState, commandQueue: SingleLiveEvent<Command>) {
        binding.chargingDashboardStatusText.text = viewState.statusText
        binding.chargingDashboardStatusText.setWarningColor(viewState.isStatusTextWarning)
        binding.chargingDashboardStatusTextEndOfTimeValue.text = viewState.endOfCharging
        binding.chargingDashboardSocProgress.setSocValue(viewState.soc, true)
        // Hybrids get no max SoC marker: with maxSoc 80 and isHybrid true, null is passed instead
        // of 80.
        binding.chargingDashboardSocProgress.setMaxSocValue(viewState.maxSoc.takeUnless { viewState.isHybrid })
        binding.chargingDashboardStatusChargingPowerValue.text = viewState.chargingPower
        // The power title is hidden whenever there is no power value, so no label is left standing
        // alone.
        binding.chargingDashboardStatusChargingPowerTitle.isVisible = viewState.chargingPower != null
        setUpStopChargingButton(viewState)
        showMaxSocOrDeparture(viewState)
        setUpEndOfCharge(viewState, commandQueue)
        showSocInfo(viewState)
    }

    private fun showSocInfo(viewState: ChargingActiveViewState) {
        // Inside apply, this is the Boolean, so a null or empty string hides the value, text and
        // icon together.
        viewState.socWithElectricRangeString.isNullOrEmpty().not().apply {
            binding.chargingDashboardSocInfoLayout.chargingDashboardSocValue.isVisible = this
            binding.chargingDashboardSocInfoLayout.chargingDashboardStateOfChargeText.isVisible = this
            binding.chargingDashboardSocInfoLayout.chargingDashboardStateOfChargeIcon.isVisible = this
            binding.chargingDashboardSocInfoLayout.chargingDashboardSocValue.text = viewState.socWithElectricRangeString
        }
    }

    private fun setUpStopChargingButton(viewState: ChargingActiveViewState) {
        binding.stopChargingButton.setTextResource(R.string.mystar_charging_stop_charging)
        // Also shown while stopping without remote stop: hasRemoteStop false and
        // isChargingStopping true gives a visible, loading button, but the else branch below gives
        // it no listener.
        binding.stopChargingButton.isVisible = viewState.showStopCharging && (viewState.hasRemoteStop || viewState.isChargingStopping)
        binding.stopChargingButton.isLoading(viewState.isChargingStopping)
        if (viewState.showStopCharging && viewState.hasRemoteStop) {
            binding.stopChargingButton.setOnClickListener {
                // The spinner starts only when charging via the app is available, but the callback
                // below still runs in both cases.
                if (!viewState.isChargingViaAppUnavailable) {
                    binding.stopChargingButton.isLoading(true)
                }
                // Safe call, so with no callback set a click does nothing beyond the spinner.
                viewState.onStopChargingClicked?.invoke()
            }
        } else {
            binding.stopChargingButton.setOnClickListener(null)
        }
    }

    private fun setUpEndOfCharge(viewState: ChargingActiveViewState, commandQueue: SingleLiveEvent<Command>) {
        binding.chargingDashboardStatusTextEndOfTimeValue.isVisible = viewState.showEndOfCharging
        // The info button is shown exactly when the end-of-charging value is hidden, so only one
        // of them fills that slot.
        binding.chargingDashboardStatusTextEndOfTimeInfoButton.isVisible = !viewState.showEndOfCharging
        if (!viewState.showEndOfCharging) {
            binding.chargingDashboardStatusTextEndOfTimeInfoButton.setOnClickListener {
                // The pop-up text depends on whether a departure SoC is set, which explains why no
                // end time can be given.
                val text = if (viewState.departureTimeSocWithDistance != null) {
                    binding.root.context.getString(R.string.mystar_zev_popup_end_of_charging_missing_due_departure_time_text)
                } else {
                    binding.root.context.getString(R.string.mystar_zev_popup_end_of_charging_missing_takes_time_to_estimate_text)
                }
                // Sent as an error pop-up through the shared queue instead of being displayed by
                // this view.
                commandQueue.send(Command.PopUp.Error(text))
            }
        } else {
            binding.chargingDashboardStatusTextEndOfTimeInfoButton.setOnClickListener(null)
        }
    }

    private fun showMaxSocOrDeparture(viewState: ChargingActiveViewState) {
        // Either departure field being non-null is enough to choose the departure layout over the
        // max-SoC one.
        val hasDeparture = viewState.departureTimeSocWithDistance != null || viewState.departureTimeContent != null
        if (hasDeparture) {
            showDepartureTimeInfo(viewState)
        } else {
            showMaxSocInfo(viewState)
        }
    }

    private fun showDepartureTimeInfo(viewState: ChargingActiveViewState) {
        // Each icon and title uses the same null check as the value beside it.
        binding.chargingDashboardSocInfoLayout.chargingDashboardStatusTextMaxSocIcon.isVisible = viewState.maxSocWithDistanceString != null
        binding.chargingDashboardSocInfoLayout.chargingDashboardStatusTextMaxSocTitle.isVisible = viewState.maxSocWithDistanceString != null
        binding.chargingDashboardSocInfoLayout.chargingDashboardStatusTextMaxSocValue.textOrGone(viewState.maxSocWithDistanceString)
        binding.chargingDashboardStatusTextDepartureContentTitle.isVisible = viewState.departureTimeContent != null
        binding.chargingDashboardStatusTextDepartureContentValue.textOrGone(viewState.departureTimeContent)
        binding.chargingDashboardStatusTextDepartureSocTitle.isVisible = viewState.departureTimeSocWithDistance != null
        binding.chargingDashboardStatusTextDepartureSocValue.textOrGone(viewState.departureTimeSocWithDistance)
    }

    private fun showMaxSocInfo(viewState: ChargingActiveViewState) {
        // The icon image is set only on this path, using the hybrid variant when isHybrid is true.
        binding.chargingDashboardSocInfoLayout.chargingDashboardStatusTextMaxSocIcon.setImageResource(if (viewState.isHybrid) R.drawable.ic_element_hybrid_charging_maxsoc else R.drawable.ic_element_maxsoc)
        // Hides departure views that a previous bind with departure data may have left visible.
        binding.chargingDashboardStatusTextDepartureContentTitle.isGone = true
        binding.chargingDashboardStatusTextDepartureContentValue.isGone = true
        binding.chargingDashboardStatusTextDepartureSocTitle.isGone = true
        binding.chargingDashboardStatusTextDepartureSocValue.isGone = true
        binding.chargingDashboardSocInfoLayout.chargingDashboardStatusTextMaxSocIcon.isVisible = viewState.maxSocWithDistanceString != null
        binding.chargingDashboardSocInfoLayout.chargingDashboardStatusTextMaxSocTitle.isVisible = viewState.maxSocWithDistanceString != null
        binding.chargingDashboardSocInfoLayout.chargingDashboardStatusTextMaxSocValue.textOrGone(viewState.maxSocWithDistanceString)
    }
}
