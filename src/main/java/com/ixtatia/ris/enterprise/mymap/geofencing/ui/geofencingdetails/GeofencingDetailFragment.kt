/*
 * Shows the details screen for one geofence, with its ViewModel resolved through Koin. It turns
 * the ViewModel's one-shot delete-confirmation events into a dialog. The dialog's buttons call
 * back into the ViewModel to either delete the fence or record the cancellation.
 */
package com.ixtatia.ris.enterprise.mymap.geofencing.ui.geofencingdetails

import android.os.Bundle
import android.view.View
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.ris.enterprise.core.R
import com.ixtatia.ris.enterprise.core.databinding.FragmentGeofencingDetailsBinding
import com.ixtatia.ris.enterprise.mymap.geofencing.ui.base.BaseGeofencingFragment
import com.ixtatia.ris.enterprise.shared.extension.getSupportFragmentManager
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel

/**
 * Fragment to Show details of a geofence
 */
class GeofencingDetailFragment : BaseGeofencingFragment<FragmentGeofencingDetailsBinding,
    GeofencingDetailViewModel>() {

    override val layoutRes: Int
        get() = R.layout.fragment_geofencing_details

    override fun createViewModel(): GeofencingDetailViewModel {
        // The ViewModel is resolved against this fragment's own viewModelStore and Koin scope, so
        // a recreated view gets back the same instance and its state.
        return resolveViewModel(
            GeofencingDetailViewModel::class,
            viewModelStore,
            extras = defaultViewModelCreationExtras,
            qualifier = null,
            scope = getKoinScope(),
            parameters = null
        )
    }

    override val isDraggableDisabled: Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.deleteFenceDialogConfig.observe(viewLifecycleOwner) {
            // Taking the content marks the event handled, so a value delivered again to a new
            // observer does not reopen the dialog.
            it.getContentIfNotHandled()?.let { config ->
                requireContext().getSupportFragmentManager()?.let { supportFragmentManager ->
                    MBDialogFragment.Builder().apply {
                        withTitle(config.title)
                        withMessage(config.message)
                        // Only the confirm button reaches the API, through deleteFence; cancelling
                        // just records a tracking event and the dialog closes.
                        withPositiveButton(config.positiveButtonText) {
                            viewModel.deleteFence()
                        }
                        withNegativeButton(config.negativeButtonText) {
                            viewModel.onCancelDeleteClicked()
                        }
                    }.build().show(supportFragmentManager, "tag.dialog.generic")
                }
            }
        }
    }
}
