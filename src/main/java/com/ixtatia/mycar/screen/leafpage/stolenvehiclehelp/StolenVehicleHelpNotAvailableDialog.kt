/*
 * Shows the stolen vehicle help "not available" dialog and fills the base dialog's action view
 * stub with a bottom layout whose help button is hidden. A tap on the service explanation text
 * goes to the view model. The view model sends a one-shot event, and this fragment answers it by
 * opening the stolen vehicle help tutorial.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp

import android.os.Bundle
import android.view.View
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.ItemBottomStolenVehicleHelpDialogBinding
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogFragment
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import org.koin.androidx.viewmodel.ext.android.getViewModel

class StolenVehicleHelpNotAvailableDialog : BaseDialogFragment<StolenVehicleHelpNotAvailableViewModel>() {

	override val titleRes: Int = R.string.mystar_leafpage_stolen_vehicle_help_title
	override fun getLayoutRes(): Int = R.layout.dialog_stolen_vehicle_help_not_available

	private lateinit var actionViewBinding: ItemBottomStolenVehicleHelpDialogBinding

	override fun createViewModel() = getViewModel<StolenVehicleHelpNotAvailableViewModel>()

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Must run before the click listener below, because actionViewBinding is lateinit and is
		// only assigned inside the stub's inflate listener.
		setupActionViewBottomLayout()

		actionViewBinding.txtServiceExplanation.setOnClickListener { viewModel.onServiceExplanationButtonClicked() }
		viewModel.showTutorialEvent.observeFilterNotNull(this) { event ->
			event.getContentIfNotHandled()?.let {
				StolenVehicleHelpDialog.showTutorial(this)
			}
		}
	}

	private fun setupActionViewBottomLayout() {
		baseViewBinding.actionViewStub?.let { viewStub ->
			viewStub.layoutResource = R.layout.item_bottom_stolen_vehicle_help_dialog
			// The listener is set before inflate() so the inflated view is bound as part of that
			// call.
			viewStub.setOnInflateListener { _, view ->
				actionViewBinding = ItemBottomStolenVehicleHelpDialogBinding.bind(view)
				actionViewBinding.btnStolenVehicleHelp.visibility = View.GONE
			}
			viewStub.inflate()
		}
	}
}
