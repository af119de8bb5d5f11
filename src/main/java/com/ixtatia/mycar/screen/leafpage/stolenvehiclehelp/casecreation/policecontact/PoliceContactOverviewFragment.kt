/*
 * Shows the vehicle details needed for a police report and lets the user download a vehicle fact
 * sheet or cancel the case. The binding is created in onCreateView, and onViewCreated then copies
 * each view state into the input fields. Button taps go to PoliceContactOverviewViewModel, which
 * returns the downloaded file through a callback.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.policecontact

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.FragmentSvhPoliceContactOverviewBinding
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.BaseStolenVehicleHelpPollingFragment
import com.ixtatia.mycar.screen.shared.binding.setVisibleOrInvisible
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.ris.enterprise.shared.utils.startFileOpening

import org.koin.androidx.viewmodel.ext.android.getViewModel

class PoliceContactOverviewFragment :
        BaseStolenVehicleHelpPollingFragment<PoliceContactOverviewViewModel>() {

    override fun createViewModel(): PoliceContactOverviewViewModel =
            getViewModel()

    override fun getLayoutRes(): Int =
        R.layout.fragment_svh_police_contact_overview

    /**
     * Assigned in onCreateView from the view the base class returns; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentSvhPoliceContactOverviewBinding

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View =
            super.onCreateView(inflater, container, savedInstanceState).also {
                binding = FragmentSvhPoliceContactOverviewBinding.bind(it)
            }

    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Each emitted state rewrites all four fields, so a state from a later loadSvhData run
        // replaces the earlier values.
        viewModel.viewState.observeFilterNotNull(viewLifecycleOwner) { state ->
            with(binding) {
                inputPoliceContactLicensePlate.setValue(state.licensePlate)
                inputPoliceContactVehicleModel.setValue(state.vehicleModel)
                inputPoliceContactVin.setValue(state.finOrVin)
                inputPoliceContactVehicleColor.setValue(state.color)
            }
        }

        binding.policeContactCancelButton.setOnClickListener {
            viewModel.showCloseCaseDialog()
        }

        binding.tvPoliceContactFactSheetDownload.setOnClickListener {
            // The spinner stays visible until the view model invokes the callback. The callback
            // hides it before checking the file, so a null result (no vehicle number, or a
            // download error) still brings the link back.
            showPdfLoadingProgress(true)
            viewModel.loadPoliceDataPdf {
                showPdfLoadingProgress(false)
                it?.let {
                    val context = requireContext()
                    context.startFileOpening(it)
                }
            }
        }
    }

    /**
     * Swaps the progress indicator with the download link and disables the link while loading, so
     * a second tap cannot start another download.
     */
    private fun showPdfLoadingProgress(isLoading: Boolean) {
        binding.progressLoadingPolicePdfDownload.setVisibleOrInvisible(isLoading)
        binding.tvPoliceContactFactSheetDownload.setVisibleOrInvisible(!isLoading)
        binding.tvPoliceContactFactSheetDownload.isEnabled = !isLoading
    }
}
