/*
 * Shows a vehicle access dialog built from two view-model streams: a top-view image of the car and
 * a view state that drives status rows, hint texts and alert cards. The visual area is bound
 * first, then onViewCreated sets the legal text, calls the base setup, creates the warning
 * indicator handler and subscribes observers. Each non-null view state shows or hides the status
 * rows and then asks the warning handler to refresh after the UI thread is free. alertDisplayState
 * remembers which alert card was last animated in, so repeated identical states do not replay the
 * animations.
 */
package com.ixtatia.mycar.screen.leafpage.vehicleaccess

import android.os.Bundle
import android.view.View
import com.ixtatia.mbappfamily.topview.TopViewImageLoader
import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.DialogActionVehicleAccessBinding
import com.ixtatia.mycar.screen.leafpage.shared.customview.WarningIndicatorViewHandler
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlView
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseButtonActionDialogFragment
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.ris.enterprise.shared.ui.setTextResource
import com.ixtatia.ris.enterprise.shared.utils.AnimationUtils
import org.koin.androidx.viewmodel.ext.android.getViewModel

class VehicleAccessDialog : BaseButtonActionDialogFragment<VehicleAccessViewModel>() {

    /**
     * Assigned in onVisualAreaCreated; the observers read it, so reading it before that assignment
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: DialogActionVehicleAccessBinding
    private lateinit var warningIndicatorViewHandler: WarningIndicatorViewHandler

    override fun getLayoutRes() = R.layout.dialog_action_vehicle_access
    override val titleRes = R.string.mystar_leafpage_vehicleaccess_title
    override val overlayLegalInfoTitle =
        R.string.mystar_leafpage_vehicleaccess_infopopup_legal_title
    override var overlayLegalInfoText: Int? = null
    override val forceActionViewDividerShadow = true

    companion object {
        /**
         * Duration value passed to every slide and fade call in showAlertDisplayState.
         */
        const val ANIMATION_TIME = 300L
    }

    /**
     * Starts as NOTHING, so the first state that qualifies for an alert always animates its card
     * in.
     */
    private var alertDisplayState: AlertStateDisplay = AlertStateDisplay.NOTHING

    enum class AlertStateDisplay {
        RUNNING_COMMAND,
        WINDOW_CONTROL,
        TAILGATE_INFO,
        NOTHING
    }

    override fun onVisualAreaCreated(visualArea: View) {
        viewBinding = DialogActionVehicleAccessBinding.bind(visualArea)
    }

    override fun createViewModel(): VehicleAccessViewModel = getViewModel()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Assigned before super.onViewCreated, so any use of it during the base setup already sees
        // the view model's text.
        overlayMultiLegalInfoText = viewModel.getInfoPopupLegalText()
        super.onViewCreated(view, savedInstanceState)
        setUpWarningIndicatorHelper()
        viewModel.topViewState.observeFilterNotNull(this) {
            // A new loader is built for each top-view emission; the progress bar is shown only if
            // loading turns asynchronous, and it is hidden again on either success or failure.
            TopViewImageLoader.getNewInstance(MBCarKit.vehicleImageRepository())
                .load(view.context.applicationContext, it.vehicleNumber, it.vehicleConfig)
                .withAsynchronousLoadingListener {
                    viewBinding.vehicleTopProgressBar.visibility = View.VISIBLE
                }
                .withFailureListener {
                    viewBinding.vehicleTopProgressBar.visibility = View.GONE
                }
                .withSuccessListener {
                    viewBinding.vehicleTopProgressBar.visibility = View.GONE
                }
                .into(viewBinding.vehicleTopView)
        }
        // Null states are filtered out, so every step below works on a complete
        // VehicleAccessViewState.
        viewModel.viewState.observeFilterNotNull(this) { viewState ->
            viewBinding.vehicleAccessThermalPropagation.setAdditionalStatus(viewState.thermalPropagationStatus)
            viewBinding.vehicleAutoEngineShutOff.setAdditionalStatus(viewState.turnOffEnginePreWarningState)
            viewBinding.vehicleAccessVehicleLockStatus.setAdditionalStatus(viewState.vehicleLockStatus)
            viewBinding.vehicleAccessSunroofStatus.setAdditionalStatus(viewState.sunroofStatus)
            viewBinding.vehicleAccessRooftopStatus.setAdditionalStatus(viewState.rooftopStatus)
            viewBinding.vehicleAccessWindowsStatus.setAdditionalStatus(viewState.windowStatus)
            viewBinding.vehicleAccessDoorsStatus.setAdditionalStatus(viewState.doorsStatus)
            viewBinding.vehicleAccessHoodStatus.setAdditionalStatus(viewState.hoodStatus)
            viewBinding.vehicleAccessTrunkStatus.setAdditionalStatus(viewState.trunkStatus)
            viewBinding.vehicleAccessParkingBrake.setAdditionalStatus(viewState.parkingBrakeStatus)
            viewBinding.vehicleFuelFlap.setAdditionalStatus(viewState.fuelFlapStatus)
            viewBinding.vehicleChargeFlap.setAdditionalStatus(viewState.chargeFlapStatus)

            // Posted so the handler runs after this block returns and sees the visibilities just
            // set; if scrollView is null, the indicator is not refreshed.
            baseViewBinding.scrollView?.post {
                warningIndicatorViewHandler.displayOrHideWarningIndicator()
            }

            viewBinding.flipAlertText.text = if (viewState.hasFlipWindowOpen){
                getString(R.string.mystar_leafpage_vehicle_access_hint_tailgate_flip_window_open_text)
            }else{
                getString(R.string.mystar_leafpage_vehicle_access_hint_tailgate_flip_window_present_text)
            }
            showAlertDisplayState(viewState)

            // The thermal propagation hint and the rain sensor exclude each other: with a thermal
            // status the hint shows and the rain sensor is bound with null, otherwise the hint is
            // hidden and the rain sensor gets its status.
            when(viewState.thermalPropagationStatus){
                null -> {
                    viewBinding.viewThermalPropagationHint.visibility = View.GONE
                    viewBinding.viewRainSensor.bind(viewState.rainSensorStatus)
                }
                else -> {
                    viewBinding.viewThermalPropagationHint.visibility = View.VISIBLE
                    viewBinding.viewRainSensor.bind(null)
                }
            }

            // Replaced on every emission, so the popup's title and message always follow the
            // hasFlipWindowOpen value of the latest state.
            viewBinding.cardAlertInfoTailgate.setOnClickListener {
                MBDialogFragment.Builder().apply {
                    withMessage(
                        if (viewState.hasFlipWindowOpen) {
                            getString(R.string.mystar_leafpage_vehicle_access_popup_tailgate_flip_window_open_text)
                        }else{
                            getString(R.string.mystar_leafpage_vehicle_access_popup_tailgate_flip_window_present_text)
                        }
                    )
                    withPositiveButton(getString(R.string.mystar_popup_legal_info_close_button))
                    withTitle(
                        if (viewState.hasFlipWindowOpen) {
                            getString(R.string.mystar_leafpage_vehicle_access_popup_tailgate_flip_window_open_title)
                        }else{
                            getString(R.string.mystar_leafpage_vehicle_access_popup_tailgate_flip_window_present_title)
                        }
                    )
                }
                    .build()
                    .show(parentFragmentManager, null)
            }


        }
        // Registered once, after the observers are set up, rather than on each emission.
        warningIndicatorViewHandler.setOnScrollChangeListener()
    }

    private fun setUpWarningIndicatorHelper() {
        // The pairs are passed as a lambda, so the handler reads the current view state each time
        // it evaluates them rather than a snapshot from setup.
        warningIndicatorViewHandler = WarningIndicatorViewHandler(
            baseViewBinding.warningIndicator,
            baseViewBinding.scrollView,
            {
                getWarningViewPairs()
            }
        )
    }

    private fun showAlertDisplayState(viewState: VehicleAccessViewState) {

        // The running-commands alert needs both the flag and a disclaimer title; the flag alone
        // shows nothing.
        val isRunningCommand =
            (viewState.showCommandsRunningAlert && viewState.disclaimerTitle != null)

        // Each alert is only animated in when it is not already the displayed one
        when {
            // A running command wins, because the first two branches require !isRunningCommand.
            // Example: while TAILGATE_INFO is shown, a state with showCommandsRunningAlert and a
            // title skips the first two branches, takes the third, and fades out both info cards.
            // An identical next state matches no branch and changes nothing.
            viewState.hasFlipWindow && !isRunningCommand &&
                alertDisplayState != AlertStateDisplay.TAILGATE_INFO -> {
                alertDisplayState = AlertStateDisplay.TAILGATE_INFO
                AnimationUtils.slideFromTop(viewBinding.cardAlertInfoTailgate, ANIMATION_TIME)
                AnimationUtils.fadeOutView(viewBinding.cardAlertCommandsRunning, ANIMATION_TIME)
            }
            viewState.hasTwoRemoteControllableWindows && !isRunningCommand &&
                alertDisplayState != AlertStateDisplay.WINDOW_CONTROL -> {
                alertDisplayState = AlertStateDisplay.WINDOW_CONTROL
                AnimationUtils.slideFromTop(viewBinding.cardAlertInfoCabrio, ANIMATION_TIME)
                AnimationUtils.fadeOutView(viewBinding.cardAlertCommandsRunning, ANIMATION_TIME)
            }
            isRunningCommand && alertDisplayState != AlertStateDisplay.RUNNING_COMMAND -> {
                alertDisplayState = AlertStateDisplay.RUNNING_COMMAND
                AnimationUtils.slideFromTop(viewBinding.cardAlertCommandsRunning, ANIMATION_TIME)
                AnimationUtils.fadeOutView(viewBinding.cardAlertInfoCabrio, ANIMATION_TIME)
                AnimationUtils.fadeOutView(viewBinding.cardAlertInfoTailgate, ANIMATION_TIME)
                // disclaimerTitle is non-null here because isRunningCommand requires it; the safe
                // call only satisfies the nullable type.
                viewBinding.txtAlertCommandsRunning.setTextResource(viewState.disclaimerTitle?.textStringRes)
            }
            // Unlike the other branches, this one does not check alertDisplayState, so it runs on
            // every state with no alerts and hides all three cards at once without animation.
            !viewState.hasTwoRemoteControllableWindows && !viewState.hasFlipWindow && !isRunningCommand -> {
                alertDisplayState = AlertStateDisplay.NOTHING
                viewBinding.cardAlertInfoTailgate.visibility = View.GONE
                viewBinding.cardAlertInfoCabrio.visibility = View.GONE
                viewBinding.cardAlertCommandsRunning.visibility = View.GONE
            }
        }
    }

    /**
     * A null config hides the row entirely; a non-null one makes it visible and passes the config
     * to setup.
     */
    private fun AdditionalControlView.setAdditionalStatus(
        controlConfig: AdditionalControlConfig?
    ) {
        if (controlConfig != null) {
            visibility = View.VISIBLE
            setup(controlConfig)
        } else {
            visibility = View.GONE
        }
    }

    /**
     * Returns the twelve configs paired with their rows in the same order as the
     * setAdditionalStatus calls; if viewState has no value yet, every config in the list is null.
     */
    private fun getWarningViewPairs(): List<Pair<AdditionalControlConfig?, AdditionalControlView>> {
        return listOf(
            viewModel.viewState.value?.thermalPropagationStatus to viewBinding.vehicleAccessThermalPropagation,
            viewModel.viewState.value?.turnOffEnginePreWarningState to viewBinding.vehicleAutoEngineShutOff,
            viewModel.viewState.value?.vehicleLockStatus to viewBinding.vehicleAccessVehicleLockStatus,
            viewModel.viewState.value?.sunroofStatus to viewBinding.vehicleAccessSunroofStatus,
            viewModel.viewState.value?.rooftopStatus to viewBinding.vehicleAccessRooftopStatus,
            viewModel.viewState.value?.windowStatus to viewBinding.vehicleAccessWindowsStatus,
            viewModel.viewState.value?.doorsStatus to viewBinding.vehicleAccessDoorsStatus,
            viewModel.viewState.value?.hoodStatus to viewBinding.vehicleAccessHoodStatus,
            viewModel.viewState.value?.trunkStatus to viewBinding.vehicleAccessTrunkStatus,
            viewModel.viewState.value?.parkingBrakeStatus to viewBinding.vehicleAccessParkingBrake,
            viewModel.viewState.value?.fuelFlapStatus to viewBinding.vehicleFuelFlap,
            viewModel.viewState.value?.chargeFlapStatus to viewBinding.vehicleChargeFlap
        )
    }
}
