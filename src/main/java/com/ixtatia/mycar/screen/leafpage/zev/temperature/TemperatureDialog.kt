/*
 * A dialog fragment for viewing and editing cabin temperature, either per climate zone or per
 * seat, above a top-view image of the vehicle. `newInstance` stores the source point in the
 * arguments, `onCreate` reads it back, and `onViewCreated` hands it to the view model and
 * subscribes to three LiveData streams. Each view-state emission hides every zone and seat view,
 * sets up the views for the current tab, and then recomputes which controls are enabled. Tapping
 * an editable zone opens one shared `PickerDialog`, and the picked value goes to that zone view's
 * `onSave`. `viewBinding` is lateinit and is set in `onVisualAreaCreated`, so that call has to
 * happen before any of the other view code runs.
 */
package com.ixtatia.mycar.screen.leafpage.zev.temperature

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.ixtatia.mbappfamily.topview.TopViewImageLoader
import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.TemperatureZone
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonOrientation
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.DialogTemperatureBinding
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.AuxHeatPrecondCases
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseSaveActionDialogFragment
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.ris.enterprise.shared.ui.dialog.PickerDialog
import com.google.android.material.tabs.TabLayout
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Implements `OnSeatToggledListener` so that each seat view passes its toggles back here, and they
 * are forwarded to the view model.
 */
class TemperatureDialog : BaseSaveActionDialogFragment<TemperatureViewModel>(), TemperatureSeatView.OnSeatToggledListener {

    companion object {
        /**
         * Bundle key that `newInstance` writes and `onCreate` reads.
         */
        private const val ARG_SOURCE_POINT = "source_point"
        /**
         * The enum goes into the bundle as a Serializable, because Kotlin enums are serializable.
         */
        fun newInstance(sourcePoint: AuxHeatPrecondCases): TemperatureDialog =
            TemperatureDialog().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_SOURCE_POINT, sourcePoint)
                }
            }
    }

    /**
     * Koin's `getViewModel` resolves a `TemperatureViewModel` that is scoped to this fragment.
     */
    override fun createViewModel(): TemperatureViewModel = getViewModel()
    override fun getLayoutRes() = R.layout.dialog_temperature
    override var hasShadowUnderStatusLine = false
    private lateinit var viewBinding: DialogTemperatureBinding
    private lateinit var sourcePoint: AuxHeatPrecondCases
    /**
     * Built in `onViewCreated`, and read only by `setUiEnabled` and `hideZonesAndSeats`, which
     * loop over the list.
     */
    private lateinit var zonesList: List<TemperatureZoneView>
    private lateinit var seatsList: List<TemperatureSeatView>
    /**
     * A single picker instance is reused for every zone, and `showTemperaturePicker` sets it up
     * again before each show.
     */
    private lateinit var dialog: PickerDialog

    override val overlayLegalInfoTitle: Int? = null

    override val overlayLegalInfoText: Int? = null

    override val titleRes = R.string.mystar_leafpage_temperature_settings_title

    override fun onVisualAreaCreated(visualArea: View) {
        viewBinding = DialogTemperatureBinding.bind(visualArea)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // On API 33 and later the typed `getSerializable` overload is used. Older versions use
            // the untyped call with a safe cast, so a value of the wrong type becomes null instead
            // of throwing.
            val argument = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(ARG_SOURCE_POINT, AuxHeatPrecondCases::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable(ARG_SOURCE_POINT) as? AuxHeatPrecondCases
            }
            // A missing or wrongly typed argument falls back to `UNKNOWN`. The property is only
            // assigned when `arguments` is non-null.
            sourcePoint = argument ?: AuxHeatPrecondCases.UNKNOWN
        }
    }

    @Suppress("MagicNumber", "LongMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The origin reaches the view model before any observer is registered, and `setTab` later
        // gets the same `sourcePoint`.
        viewModel.setOrigin(sourcePoint)

        zonesList = listOf(
            viewBinding.zoneFrontLeftCenter,
            viewBinding.zoneFrontRight,
            viewBinding.zoneRearLeftCenter,
            viewBinding.zoneRearRight,
            viewBinding.zoneRear2LeftCenter,
            viewBinding.zoneRear2Right
        )

        seatsList = listOf(
            viewBinding.seatFrontLeft,
            viewBinding.seatFrontRight,
            viewBinding.seatRearLeft,
            viewBinding.seatRearRight
        )

        dialog = PickerDialog(view.context)

        // The top-view image is reloaded for every non-null emission. The progress bar is shown
        // only when loading goes asynchronous, and it is hidden again on either success or
        // failure.
        viewModel.topViewState.observeFilterNotNull(this) {
            TopViewImageLoader.getNewInstance(MBCarKit.vehicleImageRepository()).load(view.context.applicationContext, it.vehicleNumber, it.vehicleConfig)
                .withAsynchronousLoadingListener { viewBinding.vehicleTopProgressBar.visibility = View.VISIBLE }
                .withFailureListener { viewBinding.vehicleTopProgressBar.visibility = View.GONE }
                .withSuccessListener { viewBinding.vehicleTopProgressBar.visibility = View.GONE }
                .into(viewBinding.vehicleTopView)
        }

        // Each state rebuilds the visible area. Everything is hidden first, so after a tab switch
        // the views of the other tab stay hidden.
        viewModel.viewState.observeFilterNotNull(this) { temperatureState ->
            viewBinding.dividerTabs.isGone = !temperatureState.isSeatConfigEnabled
            viewBinding.entireVehicle.setup(temperatureState.entireVehicleControlConfig)
            viewBinding.driverSeatOnly.setup(temperatureState.driverSeatControlConfig)
            viewBinding.flImportantInfo.setFootnoteText(temperatureState.importantInfoText)

            viewBinding.tabs.isGone = !temperatureState.isSeatConfigEnabled
            // Selecting a tab that is not yet selected fires `onTabSelected`, which calls
            // `viewModel.setTab`. If the tab is already selected, `TabLayout` reports a
            // reselection instead, which is a no-op here, so an emission whose tab matches the UI
            // does not loop back into the view model.
            setTabPosition(temperatureState.tab)
            hideZonesAndSeats()

            if (TemperatureViewState.Tab.ZONE == temperatureState.tab) {
                showZones(
                    configs = temperatureState.zoneConfigs,
                    temperatureValues = temperatureState.temperatureValues,
                    areTemperatureZonesConfigureCapable = temperatureState.areTemperatureZonesConfigureCapable,
                    onlyOneZoneAvailable = temperatureState.onlyOneZoneAvailable,
                    shouldBlockUi = temperatureState.shouldBlockUi,
                    isMmaVehicle = temperatureState.sendingUserProfileForMmaVehicle
                )
            } else {
                showSeats(
                    individualSeatSelectionAvailable = temperatureState.isIndividualSeatSelectionAvailable,
                    configs = temperatureState.seatConfigs,
                    shouldBlockUi = temperatureState.shouldBlockUi
                )
            }

            // Runs last so that its enabled flags override the ones set in `showZones` and
            // `showSeats`. For example, `entireVehicle` is first enabled because `shouldBlockUi`
            // is false, and then disabled here if `zoneControlIsDisabled` is true.
            setUiEnabled(temperatureState)
        }

        // `NO_ERROR` hides the alert card, and any other error value shows it through
        // `showPersonalizationErrorHint`.
        viewModel.personalizedTemperatureError.observeFilterNotNull(this) { error ->
            if (error == TemperatureViewModel.PersonalizedTemperatureError.NO_ERROR) {
                viewBinding.cardAlertPersonalizedTemperatureSettings.visibility = View.GONE
            } else {
                showPersonalizationErrorHint()
            }
        }

        viewBinding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The tab is identified by comparing its label with the zone string, so any other
                // label, or a null tab, maps to `SEAT`. The view model receives the enum ordinal.
                viewModel.setTab(
                    if (tab?.text == getString(R.string.mystar_leafpage_temperature_settings_zone)) {
                        TemperatureViewState.Tab.ZONE
                    } else {
                        TemperatureViewState.Tab.SEAT
                    }.ordinal,
                    sourcePoint
                )
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // no-op
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                // no-op
            }
        })
    }

    private fun setTabPosition(tab: TemperatureViewState.Tab) {
        // The enum ordinal is used as the `TabLayout` index, so the order of `Tab` must match the
        // order of the tabs in the layout. An out-of-range index returns null and nothing is
        // selected.
        viewBinding.tabs.getTabAt(tab.ordinal)?.select()
    }

    /**
     * Zone views go through the full rule in `tweakEnablingLayout`, while seat views only follow
     * `shouldBlockUi`.
     */
    private fun setUiEnabled(viewState: TemperatureViewState) {
        (zonesList + seatsList).forEach { layout ->
            when (layout) {
                is TemperatureZoneView ->
                    tweakEnablingLayout(
                        layout,
                        checkIfZoneIsNotActive(layout),
                        viewState.areTemperatureZonesConfigureCapable,
                        viewState.shouldBlockUi,
                        viewState.sendingUserProfileForMmaVehicle,
                        viewState.zoneControlIsDisabled
                    )
                is TemperatureSeatView -> layout.setUiEnabled(!viewState.shouldBlockUi)
            }
        }

        // When the UI is blocked, both buttons are disabled. Otherwise only `entireVehicle` is
        // recomputed, and `driverSeatOnly` keeps the value that `showSeats` last gave it.
        if (viewState.shouldBlockUi) {
            viewBinding.entireVehicle.isEnabled = false
            viewBinding.driverSeatOnly.isEnabled = false
        } else {
            viewBinding.entireVehicle.isEnabled =
                viewState.areTemperatureZonesConfigureCapable && viewState.zoneControlIsDisabled.not()
        }
    }

    /**
     * The `when` picks the click behaviour by priority: disabled control, then an inactive zone on
     * a non-MMA vehicle, then configurable, then none. The final two assignments then recompute
     * the enabled and clickable flags from the same inputs and override what the branches set.
     */
    private fun tweakEnablingLayout(
        layout: TemperatureZoneView,
        zoneNotActive: Boolean,
        temperatureConfigEnabled: Boolean,
        shouldBlockUi: Boolean,
        isMmaVehicle: Boolean,
        zoneControlIsDisabled: Boolean
    ) {
        when {
            // The zone is made fully inert here, and the lines after the when keep it disabled and
            // not clickable.
            zoneControlIsDisabled -> {
                layout.setOnClickListener(null)
                layout.isClickable = false
                layout.isEnabled = false
                layout.isSelected = false
            }
            // The zone looks disabled but still responds to taps. With configurable true and
            // nothing blocked, it gets enabled = true && (false || false) = false and clickable =
            // true, so a tap shows the popup.
            zoneNotActive && isMmaVehicle.not() -> layout.setOnClickListener {
                showZoneInactivePopup()
            }
            // This branch is reached for active zones, and also for inactive zones on MMA
            // vehicles, which skip the popup. For an inactive MMA zone, enabled = true && (false
            // || true) && true && true = true, so the picker opens.
            temperatureConfigEnabled -> layout.setOnClickListener {
                viewModel.onClickTemperatureZone(layout.zone)
                showTemperaturePicker(it as TemperatureZoneView)
            }
            else -> {
                layout.setOnClickListener(null)
                layout.isClickable = false
            }
        }
        // A zone is enabled only if it is configurable, active or on an MMA vehicle, the UI is not
        // blocked, and zone control is not disabled.
        layout.isEnabled = ((temperatureConfigEnabled && (zoneNotActive.not() || isMmaVehicle)) && shouldBlockUi.not() && zoneControlIsDisabled.not())
        layout.isClickable = ((temperatureConfigEnabled || zoneNotActive) && shouldBlockUi.not() && zoneControlIsDisabled.not())
    }

    /**
     * Shows a Zone Inactive Popup.
     */
    private fun showZoneInactivePopup() {
        // The popup is shown through the parent fragment manager, using this dialog's tag.
        MBDialogFragment.Builder()
            .withTitle(getString(R.string.mystar_leafpage_temperature_settings_infopopup_inactive_zones_title))
            .withMessage(getString(R.string.mystar_leafpage_temperature_settings_infopopup_inactive_zones_text))
            .withPositiveButton(getString(R.string.mystar_popup_legal_info_close_button))
            .build().show(parentFragmentManager, tag)
    }

    /**
     * Reads the zone config from the view model's current state, not from the state passed to
     * `setUiEnabled`.
     */
    private fun checkIfZoneIsNotActive(layout: TemperatureZoneView): Boolean {
        // A zone view that has not been set up is never treated as inactive.
        if (layout.isZoneInitialized().not()) return false
        // The `let` is not null-safe, so a missing config or `isActive` value reaches the lambda
        // as null, compares false, and the zone counts as active.
        return viewModel.viewState.value?.zoneConfigs?.get(layout.zone)?.isActive.let {
            (it == TemperatureZoneActiveState.INACTIVE || it == TemperatureZoneActiveState.UNKNOWN)
        }
    }

    private fun showZones(
        configs: Map<TemperatureZone, TemperatureZoneConfig>,
        temperatureValues: List<Double>,
        areTemperatureZonesConfigureCapable: Boolean,
        onlyOneZoneAvailable: Boolean,
        shouldBlockUi: Boolean,
        isMmaVehicle: Boolean
    ) {
        // The left front view shows `FRONT_LEFT` when it has a config. Otherwise it shows
        // `FRONT_CENTER`, but only if the driver sits on the left, so a centre zone appears on the
        // driver's side. If neither applies, the view is left untouched and stays hidden.
        if (configs[TemperatureZone.FRONT_LEFT] != null) {
            viewBinding.zoneFrontLeftCenter.setup(TemperatureZone.FRONT_LEFT, configs[TemperatureZone.FRONT_LEFT], temperatureValues, isMmaVehicle)
        } else if (viewModel.isDriverSeatOnLeftSide()) {
            viewBinding.zoneFrontLeftCenter.setup(
                TemperatureZone.FRONT_CENTER,
                configs[TemperatureZone.FRONT_CENTER],
                temperatureValues,
                isMmaVehicle
            )
        }

        // This mirrors the left side. `FRONT_CENTER` is placed here only when the driver is not on
        // the left.
        if (configs[TemperatureZone.FRONT_RIGHT] != null) {
            viewBinding.zoneFrontRight.setup(TemperatureZone.FRONT_RIGHT, configs[TemperatureZone.FRONT_RIGHT], temperatureValues, isMmaVehicle)
        } else if (viewModel.isDriverSeatOnLeftSide().not()) {
            viewBinding.zoneFrontRight.setup(
                TemperatureZone.FRONT_CENTER,
                configs[TemperatureZone.FRONT_CENTER],
                temperatureValues,
                isMmaVehicle
            )
        }

        // Unlike the front views, the rear fallbacks do not depend on the driver side.
        // `REAR_CENTER` is passed even when its config is null.
        if (configs[TemperatureZone.REAR_LEFT] != null) {
            viewBinding.zoneRearLeftCenter.setup(TemperatureZone.REAR_LEFT, configs[TemperatureZone.REAR_LEFT], temperatureValues, isMmaVehicle)
        } else {
            viewBinding.zoneRearLeftCenter.setup(TemperatureZone.REAR_CENTER, configs[TemperatureZone.REAR_CENTER], temperatureValues, isMmaVehicle)
        }

        if (configs[TemperatureZone.REAR_2_LEFT] != null) {
            viewBinding.zoneRear2LeftCenter.setup(TemperatureZone.REAR_2_LEFT, configs[TemperatureZone.REAR_2_LEFT], temperatureValues, isMmaVehicle)
        } else {
            viewBinding.zoneRear2LeftCenter.setup(TemperatureZone.REAR_2_CENTER, configs[TemperatureZone.REAR_2_CENTER], temperatureValues, isMmaVehicle)
        }

        // The right rear views are always set up, even when their config is null.
        viewBinding.zoneRearRight.setup(TemperatureZone.REAR_RIGHT, configs[TemperatureZone.REAR_RIGHT], temperatureValues, isMmaVehicle)
        viewBinding.zoneRear2Right.setup(TemperatureZone.REAR_2_RIGHT, configs[TemperatureZone.REAR_2_RIGHT], temperatureValues, isMmaVehicle)

        // The whole-vehicle option is visible only when zones can be configured and more than one
        // zone exists. `setUiEnabled` may later override its enabled state.
        viewBinding.entireVehicle.isVisible = areTemperatureZonesConfigureCapable && onlyOneZoneAvailable.not()
        viewBinding.entireVehicle.isEnabled = shouldBlockUi.not()
    }

    private fun showSeats(
        individualSeatSelectionAvailable: Boolean,
        configs: Map<TemperatureViewState.Seat, TemperatureSeatConfig>,
        shouldBlockUi: Boolean
    ) {
        // Each seat view gets a pair of its seat and that seat's config (which may be null), plus
        // this fragment as the toggle listener.
        viewBinding.seatFrontLeft.setup(
            individualSeatSelectionAvailable,
            TemperatureViewState.Seat.FRONT_LEFT to configs[TemperatureViewState.Seat.FRONT_LEFT],
            this
        )
        viewBinding.seatFrontRight.setup(
            individualSeatSelectionAvailable,
            TemperatureViewState.Seat.FRONT_RIGHT to configs[TemperatureViewState.Seat.FRONT_RIGHT],
            this
        )
        viewBinding.seatRearLeft.setup(
            individualSeatSelectionAvailable,
            TemperatureViewState.Seat.REAR_LEFT to configs[TemperatureViewState.Seat.REAR_LEFT],
            this
        )
        viewBinding.seatRearRight.setup(
            individualSeatSelectionAvailable,
            TemperatureViewState.Seat.REAR_RIGHT to configs[TemperatureViewState.Seat.REAR_RIGHT],
            this
        )

        // The driver-seat-only control is visible only when individual seats cannot be selected.
        viewBinding.driverSeatOnly.isVisible = individualSeatSelectionAvailable.not()
        viewBinding.driverSeatOnly.isEnabled = shouldBlockUi.not()
    }

    /**
     * The two control buttons are hidden too, so only whatever the current branch sets up becomes
     * visible again.
     */
    private fun hideZonesAndSeats() {
        (zonesList + seatsList + listOf(viewBinding.entireVehicle, viewBinding.driverSeatOnly)).forEach { it.isVisible = false }
    }

    /**
     * Marks the zone as selected while the picker is open. Cancelling clears the selection, and a
     * positive choice passes the picked value to `zoneView.onSave`.
     */
    private fun showTemperaturePicker(zoneView: TemperatureZoneView) {
        if (zoneView.isZoneInitialized().not()) return

        zoneView.isSelected = true
        dialog.setup(
            config = viewModel.getPickerDialogConfigForZone(zoneView.zone),
            onPositiveClickListener = {
                zoneView.onSave(it)
            },
            onNegativeClickListener = {
                zoneView.isSelected = false
            }
        )

        // The picker opens at the zone's current value index.
        dialog.showOnPosition(zoneView.getValueIndex())
    }

    /**
     * Seat toggles from any of the four seat views arrive here.
     */
    override fun onSeatToggled(seat: TemperatureViewState.Seat, enabled: Boolean) {
        viewModel.updateSeatStateNtg7(seat, enabled)
    }

    private fun showPersonalizationErrorHint() {
        // The builder is made once per error emission, and each tap on the card builds and shows a
        // new dialog from it. Confirming saves again with `shouldUseEtr` false and `saveLocally`
        // true.
        val hintDialogBuilder = MBDialogFragment.Builder()
            .withTitle(getString(R.string.mystar_leafpage_temperature_pers_error_occured_alert_title))
            .withMessage(getString(R.string.mystar_leafpage_temperature_pers_error_occured_alert_text))
            .withPositiveButton(getString(R.string.mystar_leafpage_temperature_pers_error_occured_alert_submit), onClick = {
                viewModel.onSave(
                    shouldUseEtr = false,
                    saveLocally = true
                )
            })
            .withNegativeButton(getString(R.string.mystar_leafpage_temperature_pers_error_occured_alert_cancel))
            .withOrientation(DialogButtonOrientation.VERTICAL)

        viewBinding.txtAlertPersonalizedTemperatureSettings.text =
            getString(R.string.mystar_leafpage_temperature_pers_error_occured_hint)
        viewBinding.cardAlertPersonalizedTemperatureSettings.visibility = View.VISIBLE
        // Each error emission replaces the card's click listener, so only the latest builder is
        // used.
        viewBinding.cardAlertPersonalizedTemperatureSettings.setOnClickListener {
            hintDialogBuilder.build().show(parentFragmentManager, tag)
        }
    }
}
