/*
 * A ConstraintLayout that draws the default charging card from a ChargingDefaultViewState and
 * wires up its buttons. bind is the only entry point. It fills the state-of-charge ring, the
 * status text and the icons, then shows or hides the station-search, charge and stop-charging
 * controls. Click listeners first track a ChargeCardEvent, then hand off to the opener objects or
 * to callbacks carried in the view state. Each private helper refreshes one area from the same
 * state, so calling bind again replaces text, visibility and listeners, and each listener uses the
 * viewState of the most recent bind.
 */
package com.ixtatia.mycar.screen.hometab.items.charging.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.ViewChargingDefaultDashboardBinding
import com.ixtatia.mycar.screen.hometab.items.charging.ChargingDashboardViewState
import com.ixtatia.mycar.screen.hometab.items.charging.SocCircleProgressView
import com.ixtatia.mycar.screen.hometab.shared.LeafPageOpener
import com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.ChargingQrCodeScanOpener
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.command.SingleLiveEvent
import com.ixtatia.ris.enterprise.shared.tracking.homecards.ChargeCardEvent
import com.ixtatia.ris.enterprise.shared.ui.setWarningColor
import com.ixtatia.ris.enterprise.shared.ui.textOrGone

class ChargingDefaultDashboardView : ConstraintLayout {

    /**
     * Inflated in the property initializer with attachToParent true, so the child views exist as
     * soon as any constructor finishes and before bind is called.
     */
    val binding = ViewChargingDefaultDashboardBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(ctx: Context) : this(ctx, null, 0)

    constructor(ctx: Context, attrs: AttributeSet?) : this(ctx, attrs, 0)

    constructor(ctx: Context, attrs: AttributeSet?, defStyleAttr: Int) :
        super(ctx, attrs, defStyleAttr)

    fun bind(
        viewState: ChargingDashboardViewState.ChargingDefaultViewState,
        commandQueue: SingleLiveEvent<Command>,
        chargingQrCodeScanOpener: ChargingQrCodeScanOpener,
        leafPageOpener: LeafPageOpener
    ) {
        setUpSocProgressView(viewState)

        binding.chargingDashboardStatusText.setWarningColor(viewState.isStatusTextWarning)
        binding.chargingDashboardStatusText.text = viewState.statusText

        // A plugged cable takes priority over the battery-level icon from socBatteryState.
        if (viewState.isCablePlugged) {
            binding.chargingDashboardBatteryIcon.setImageResource(R.drawable.ic_cable_plugged)
        } else {
            binding.chargingDashboardBatteryIcon.setImageResource(viewState.socBatteryState.batteryIconRes)
        }

        // Both action rows are hidden while charging is active, whatever their own flags say; for
        // example, isSearchOnMapButtonVisible true with isChargingActive true gives GONE.
        binding.chargingDashBoardStationSearchRoot.visibility =
            if (viewState.isSearchOnMapButtonVisible && !viewState.isChargingActive) {
                View.VISIBLE
            } else {
                View.GONE
            }
        binding.chargingDashBoardChargeRoot.visibility =
            if (viewState.isChargingButtonVisible && !viewState.isChargingActive) VISIBLE else GONE

        binding.btnSearchChargingStations.setOnClickListener {
            ChargeCardEvent.StationSearchClicked.trackEvent()
            leafPageOpener.openChargingStations(commandQueue)
        }

        binding.btnChargeVehicle.setOnClickListener {
            ChargeCardEvent.ChargeClicked.trackEvent()
            // The tap is tracked before this check, so taps that only lead to the unavailability
            // popup still count as ChargeClicked. If the popup callback is null, the tap does
            // nothing more.
            if (viewState.isChargingViaAppUnavailable) {
                viewState.showChargingViaAppIsUnavailablePopup?.invoke()
                return@setOnClickListener
            }
            // The safe cast gives null when the view's context is not an Activity, and the opener
            // then receives null.
            chargingQrCodeScanOpener.openQrCodeScan(context as? Activity, true)
        }

        showMaxSoc(viewState)
        showSocInfo(viewState)

        setUpStopChargingButton(viewState)
    }

    private fun showSocInfo(viewState: ChargingDashboardViewState.ChargingDefaultViewState) {
        binding.chargingDashboardSocInfoLayout.chargingDashboardStateOfChargeIcon.setImageResource(
            when {
                viewState.isChargingError -> R.drawable.ic_element_soc_red
                else -> R.drawable.ic_element_soc
            }
        )

        // Null and an empty string both count as empty, which hides the value, its label and the
        // icon together.
        val isSocNotEmpty = viewState.socWithElectricRangeString.isNullOrEmpty().not()
        binding.chargingDashboardSocInfoLayout.chargingDashboardSocValue.visibility =
            if (isSocNotEmpty) VISIBLE else GONE
        binding.chargingDashboardSocInfoLayout.chargingDashboardStateOfChargeText.visibility =
            if (isSocNotEmpty) VISIBLE else GONE
        binding.chargingDashboardSocInfoLayout.chargingDashboardStateOfChargeIcon.visibility =
            if (isSocNotEmpty) VISIBLE else GONE

        binding.chargingDashboardSocInfoLayout.chargingDashboardSocValue.text =
            viewState.socWithElectricRangeString
    }

    private fun showMaxSoc(viewState: ChargingDashboardViewState.ChargingDefaultViewState) {
        binding.chargingDashboardSocInfoLayout.chargingDashboardStatusTextMaxSocIcon.setImageResource(
            when {
                viewState.isHybrid -> R.drawable.ic_element_hybrid_maxsoc
                else -> R.drawable.ic_element_maxsoc
            }
        )

        // The icon and title depend only on null, so an empty string still shows them; the value
        // view's visibility is left to textOrGone.
        binding.chargingDashboardSocInfoLayout.chargingDashboardStatusTextMaxSocIcon.visibility =
            if (viewState.maxSocWithDistanceString != null) VISIBLE else GONE
        binding.chargingDashboardSocInfoLayout.chargingDashboardStatusTextMaxSocTitle.visibility =
            if (viewState.maxSocWithDistanceString != null) VISIBLE else GONE

        binding.chargingDashboardSocInfoLayout.chargingDashboardStatusTextMaxSocValue.textOrGone(
            viewState.maxSocWithDistanceString
        )
    }

    private fun setUpSocProgressView(viewState: ChargingDashboardViewState.ChargingDefaultViewState) {
        binding.chargingDashboardSocProgress.setSocValue(viewState.soc)
        // Hybrids pass null instead of maxSoc, and the same isHybrid flag picks the hybrid max-SOC
        // icon in showMaxSoc.
        binding.chargingDashboardSocProgress.setMaxSocValue(
            viewState.maxSoc.takeIf { !viewState.isHybrid }
        )
        binding.chargingDashboardSocProgress.setStyle(SocCircleProgressView.Style.ROUND_LINE)
        binding.chargingDashboardSocProgress.setWarning(viewState.isChargingError)
    }

    private fun setUpStopChargingButton(viewState: ChargingDashboardViewState.ChargingDefaultViewState) {
        binding.stopChargingButton.setTextResource(R.string.mystar_charging_stop_charging)
        // The button shows only while charging is active and remote stop is supported or a stop is
        // already in progress. A stop in progress keeps the button visible with its loading state
        // even without remote stop.
        binding.stopChargingButton.visibility = if (viewState.isChargingActive &&
            (viewState.hasRemoteStop || viewState.isChargingStopping)
        ) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.stopChargingButton.isLoading(viewState.isChargingStopping)

        // Without this else branch, a listener from an earlier bind could still fire after remote
        // stop stops being offered.
        if (viewState.isChargingActive && viewState.hasRemoteStop) {
            binding.stopChargingButton.setOnClickListener {
                // The loading state is set right away only when charging via the app is available.
                // onStopChargingClicked is invoked either way, and nothing happens if it is null.
                if (!viewState.isChargingViaAppUnavailable) {
                    binding.stopChargingButton.isLoading(true)
                }

                viewState.onStopChargingClicked?.invoke()
            }
        } else {
            binding.stopChargingButton.setOnClickListener(null)
        }
    }
}
