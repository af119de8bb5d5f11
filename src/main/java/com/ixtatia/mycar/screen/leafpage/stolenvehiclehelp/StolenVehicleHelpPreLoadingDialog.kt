/*
 * Shows a preloading dialog and asks the view model for theft case data once the base dialog
 * reports it has loaded. It then routes on whichever event the view model sends. A loaded case
 * status index opens the case builder at that index, a fresh start opens the stolen vehicle help
 * screen, and a service outage opens the service-down screen. Each route ends by dismissing this
 * dialog with a delay.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp

import android.os.Bundle
import android.view.View
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogFragment
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.StolenVehicleHelpCaseBuilderDialog
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import org.koin.androidx.viewmodel.ext.android.getViewModel

class StolenVehicleHelpPreLoadingDialog : BaseDialogFragment<StolenVehicleHelpPreLoadingViewModel>() {

	override fun getLayoutRes(): Int = R.layout.dialog_preloading
	override val titleRes: Int = R.string.mystar_leafpage_stolen_vehicle_help_title

	override fun createViewModel() = getViewModel<StolenVehicleHelpPreLoadingViewModel>()

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		viewModel.theftCaseStatusLoaded.observeFilterNotNull(this) { event ->
			event.getContentIfNotHandled()?.let { index ->
				openStolenVehicle(index, view)
			}
		}

		viewModel.theftCaseStart.observeFilterNotNull(this) { event ->
			event.getContentIfNotHandled()?.let {
				// No index is passed, so it stays null and openStolenVehicle takes the plain
				// help-screen branch.
				openStolenVehicle(view = view)
			}
		}
		viewModel.serviceIsDown.observeFilterNotNull(this) { event ->
			event.getContentIfNotHandled()?.let {
				leafPageNavigator.navigateToStolenVehicleHelpServiceDown()
				view.delayedDismiss()
			}
		}
	}

	override fun onDialogLoaded() {
		super.onDialogLoaded()
		viewModel.loadTheftCaseData()
	}

	/**
	 * A non-null index opens the case builder at that step; null opens the stolen vehicle help
	 * screen, and both cases then dismiss this dialog.
	 */
	private fun openStolenVehicle(index: StolenVehicleHelpCaseBuilderDialog.Index? = null, view: View) {
		if (index != null) {
			leafPageNavigator.navigateToStolenVehicleHelpCaseBuilder(
				false,
				index = index
			)
		} else {
			leafPageNavigator.navigateToStolenVehicleHelp(false, false)
		}
		view.delayedDismiss()
	}
}
