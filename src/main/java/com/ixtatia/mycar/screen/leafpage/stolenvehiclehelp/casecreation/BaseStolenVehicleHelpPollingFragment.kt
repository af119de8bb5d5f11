/*
 * Base fragment that connects its polling view model to the parent screen and to error dialogs.
 * Once the view exists, each update event not yet handled asks the parent fragment to reload its
 * stolen vehicle help data. Error commands from the command queue are shown as a dialog with a
 * close button. Both observers use viewLifecycleOwner, so they follow the view's lifecycle rather
 * than the fragment's.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation

import android.os.Bundle
import android.view.View
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.view.BaseFragment
import com.ixtatia.mycar.shared.extension.observeFilterNotNull

abstract class BaseStolenVehicleHelpPollingFragment<T: BaseStolenVehicleHelpPollingViewModel>: BaseFragment<T>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the parent fragment does not implement TheftCaseBuildingListener, the event is
        // consumed and dropped without any reload.
        viewModel.updateCaseBuilderScreenIfPossible.observeFilterNotNull(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                (parentFragment as? TheftCaseBuildingListener)?.loadSvhData()
            }
        }
        observeForErrorPopup()
    }

    private fun observeForErrorPopup() {
        viewModel.commandQueue.observe(viewLifecycleOwner) {
            // Only error pop-ups are handled here; any other command type is ignored.
            when (it) {
                is Command.PopUp.Error -> MBDialogFragment.Builder().apply {
                    withTitle(getString(it.titleRes))
                    // The title comes from a string resource, while the message text is used
                    // exactly as the command carries it.
                    withMessage(it.text)
                    withPositiveButton(getString(R.string.mystar_popup_legal_info_close_button))
                }.build().show(parentFragmentManager, null)
                else -> {} // do nothing
            }
        }
    }
}
