/*
 * Shows the list of geofence violations and passes user actions and data changes on to
 * ViolationsListViewModel. onBind adds swipe-to-delete to the recycler and registers the view
 * model as an observer of the fragment's lifecycle, and onDestroy removes that observer.
 * onViewCreated forwards the helper's violation and fence LiveData to the view model. It also
 * turns delete-all events into a confirmation dialog whose buttons call back into the view model.
 */
package com.ixtatia.ris.enterprise.mymap.geofencing.ui.violations

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.ris.enterprise.core.R
import com.ixtatia.ris.enterprise.core.databinding.FragmentViolationsListBinding
import com.ixtatia.ris.enterprise.mymap.geofencing.ui.base.BaseGeofencingFragment
import com.ixtatia.ris.enterprise.shared.extension.getSupportFragmentManager
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel

class ViolationsListFragment : BaseGeofencingFragment<FragmentViolationsListBinding, ViolationsListViewModel>() {
    override val layoutRes = R.layout.fragment_violations_list
    private var viewBinding: FragmentViolationsListBinding? = null
    override val isDraggableDisabled = true

    override fun createViewModel(): ViolationsListViewModel {
        // Resolved through Koin with this fragment's viewModelStore, so the same instance is
        // returned for as long as that store lives.
        return resolveViewModel(
            ViolationsListViewModel::class,
            viewModelStore,
            extras = defaultViewModelCreationExtras,
            scope = getKoinScope()
        )
    }

    override fun onBind(binding: FragmentViolationsListBinding) {
        // The swipe callback gives a nullable position; a null position is ignored, otherwise it
        // goes to viewModel.onSwiped.
        ItemTouchHelper(viewModel.geofencingHelper.getSwipeToDeleteCallback { position -> position?.let { viewModel.onSwiped(it) } }).attachToRecyclerView(binding.recyclerGfViolations)
        viewBinding = binding
        // This observes the fragment lifecycle, not the view lifecycle, which is why it is removed
        // in onDestroy.
        lifecycle.addObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Make sure to reset any bottom content
        navigator.setStickyBottomContent(null)

        // These observers are tied to viewLifecycleOwner, so they detach when the view is
        // destroyed, even though the fragment may live on.
        viewModel.geofencingHelper.violationsList.observe(viewLifecycleOwner) { list ->
            viewModel.updateUi(list)
        }
        viewModel.geofencingHelper.fencesList.observe(viewLifecycleOwner) { list ->
            viewModel.updateFence(requireActivity(), list)
        }
        viewModel.deleteAllViolationsEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { config ->
                requireContext().getSupportFragmentManager()?.let { fragmentManager ->
                    MBDialogFragment.Builder().apply {
                        withTitle(config.title)
                        withMessage(config.message)
                        // Confirming calls deleteViolations and cancelling calls
                        // onCancelDeleteViolationsClicked; the dialog itself deletes nothing.
                        withPositiveButton(config.positiveButtonText) { viewModel.deleteViolations() }
                        withNegativeButton(config.negativeButtonText) { viewModel.onCancelDeleteViolationsClicked() }
                    }
                        .build()
                        .show(fragmentManager, "tag.dialog.generic")
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This matches the addObserver call in onBind.
        lifecycle.removeObserver(viewModel)
    }
}
