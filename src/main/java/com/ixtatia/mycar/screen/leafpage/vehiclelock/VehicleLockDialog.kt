/*
 * Shows the vehicle lock action dialog on top of the shared button-action dialog base. The view
 * model comes from Koin, and the visual area is bound when the base class hands it over.
 * onViewCreated then connects the view model's live data to the view: the vehicle top image with
 * its progress bar, the flip-window alert, the digital key handover control and one-shot info
 * popups. The legal info text is read before the base class's onViewCreated runs, and the
 * additional control is bound right after it.
 */
package com.ixtatia.mycar.screen.leafpage.vehiclelock

import android.os.Bundle
import android.view.View
import com.ixtatia.mbappfamily.topview.TopViewImageLoader
import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.DialogActionVehicleLockBinding
import com.ixtatia.mycar.databinding.LayoutAdditionalControlsVehiclelockBinding
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseButtonActionDialogFragment
import com.ixtatia.mycar.screen.leafpage.vehiclelock.popup.DoorLockPopupService
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel

class VehicleLockDialog :
    BaseButtonActionDialogFragment<VehicleLockViewModel>() {

    private lateinit var viewBinding: DialogActionVehicleLockBinding
    private lateinit var digitalKeyHandoverControlBinding: LayoutAdditionalControlsVehiclelockBinding
    override val titleRes: Int = R.string.mycar_leafpage_vehiclelock_title
    override val overlayLegalInfoTitle: Int = R.string.mycar_leafpage_vehiclelock_infopopup_legal_title
    /**
     * Starts as null and is filled from the view model in onViewCreated.
     */
    override var overlayLegalInfoText: Int? = null

    override fun createViewModel(): VehicleLockViewModel {
        // Resolved through Koin, scoped to this fragment's own view model store
        return resolveViewModel(
            VehicleLockViewModel::class,
            viewModelStore,
            extras = defaultViewModelCreationExtras,
            qualifier = null,
            scope = getKoinScope(),
            parameters = null
        )
    }

    override fun getLayoutRes(): Int {
        return R.layout.dialog_action_vehicle_lock
    }

    override fun onVisualAreaCreated(visualArea: View) {
        super.onVisualAreaCreated(visualArea)
        // Every view access in the observers below goes through this binding.
        viewBinding = DialogActionVehicleLockBinding.bind(visualArea)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set before super.onViewCreated so that the value is already assigned when the base
        // class's onViewCreated runs.
        overlayLegalInfoText = viewModel.getLegalInfoText()
        super.onViewCreated(view, savedInstanceState)
        setupAdditionalControlConfig()

        // Null states are skipped. Each non-null state starts a new loader that loads that vehicle
        // number and configuration into the top view.
        viewModel.topViewState.observeFilterNotNull(this) { topViewState ->
            TopViewImageLoader.getNewInstance(MBCarKit.vehicleImageRepository())
                .load(view.context.applicationContext, topViewState.vehicleNumber, topViewState.vehicleConfig)
                .withAsynchronousLoadingListener {
                    // The progress bar shows only while the image loads asynchronously. It is
                    // hidden again on either success or failure.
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

        viewModel.flipWindowOpen.observe(viewLifecycleOwner) {
            // True shows the command alert, and false removes it from the layout with GONE.
            viewBinding.commandAlertWrapper.visibility = if (it) View.VISIBLE else View.GONE
        }

        viewModel.viewState.observe(viewLifecycleOwner) {
            // Rebuilds the handover control from each new view state, using the binding made in
            // setupAdditionalControlConfig.
            digitalKeyHandoverControlBinding.vehicleLockDigitalKeyHandoverControl.setup(it.digitalKeyHandover)
        }

        viewBinding.flipAlertText.setOnClickListener {
            viewModel.showLeafPagePopup()
        }

        viewModel.showInfoDialogEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { dialog: DoorLockPopupService.Popup ->
                MBDialogFragment.Builder()
                    .withMessage(dialog.message)
                    .withPositiveButton(dialog.positiveButtonText)
                    .withTitle(dialog.title)
                    .build()
                    .show(parentFragmentManager, null)
            }
        }
    }

    private fun setupAdditionalControlConfig() {
        // The binding is assigned only when initAdditionalControl returns a view.
        initAdditionalControl(R.layout.layout_additional_controls_vehiclelock)?.also {
            digitalKeyHandoverControlBinding = LayoutAdditionalControlsVehiclelockBinding.bind(it)
        }
    }
}
