/*
 * Shows the list of geofence violations. Once the view exists, it links the bottom sheet to the
 * violations RecyclerView. It then passes every change in the helper's shared violations and
 * fences LiveData to the view model, which rebuilds the list rows and redraws the map fences.
 */
package com.ixtatia.ris.enterprise.mymap.ui.violations

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.ixtatia.ris.enterprise.mymap.geofencing.R
import com.ixtatia.ris.enterprise.core.databinding.FragmentViolationsListBinding
import com.ixtatia.ris.enterprise.mymap.ui.base.BaseGeofencingFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel

class ViolationsListFragment :
    BaseGeofencingFragment<FragmentViolationsListBinding, ViolationsListViewModel>() {

    override val isDraggableDisabled = true

    override fun getLayoutRes(): Int = R.layout.fragment_violations_list

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val recyclerViewViolations =
            requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_gf_violations)
        setBottomSheetObserver(view, recyclerViewViolations)
        navigator.setStickyBottomContent(null)
        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // a recreated view does not register them twice.
        viewModel.geofencingHelper.violationsList.observe(
            viewLifecycleOwner,
            Observer { violations -> viewModel.updateUi(violations) })

        viewModel.geofencingHelper.fencesList.observe(
            viewLifecycleOwner,
            Observer { fences -> viewModel.updateFence(fences) }
        )
    }

    override fun createViewModel() = getViewModel<ViolationsListViewModel>()
}
