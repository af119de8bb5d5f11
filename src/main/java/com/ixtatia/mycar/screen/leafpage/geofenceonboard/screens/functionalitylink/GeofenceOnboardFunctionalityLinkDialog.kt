/*
 * Shows a dialog listing the functionalities that can be linked to a geofence area. The list comes
 * from the view model: each non-null view state replaces the adapter's list. The fragment observes
 * the state before passing the area to the view model, and the next button hands the same area
 * back to the view model.
 */
package com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.functionalitylink

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.model.GeofenceOnboardModel
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogFragment
import com.ixtatia.mycar.shared.extension.observeFilterNotNull

import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * The area is a public constructor property that both setAreaData and onNextClicked receive.
 */
class GeofenceOnboardFunctionalityLinkDialog(val area: GeofenceOnboardModel) : BaseDialogFragment<GeofenceOnboardFunctionalityLinkViewModel>() {
    override fun getLayoutRes(): Int = R.layout.dialog_geofence_onboard_link_functionality
    override fun getTitleRes(): Int = R.string.mystar_leafpage_onboard_geofence_select_to_link_func_title

    override fun createViewModel(): GeofenceOnboardFunctionalityLinkViewModel =
        getViewModel()

    private val adapter = GeofenceOnboardFunctionalityLinkAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<View>(R.id.img_divider).visibility = View.GONE
        setupRecyclerView()
        requireView().findViewById<MBPrimaryButton>(R.id.btn_next).setOnClickListener { viewModel.onNextClicked(area) }

        // observeFilterNotNull skips null states, and each state that reaches this observer
        // replaces the displayed list through submitList.
        viewModel.viewState.observeFilterNotNull(this) { viewState ->
            adapter.submitList(viewState.functionalities)
        }
        // The area reaches the view model only after the observer is registered.
        viewModel.setAreaData(area)
    }

    private fun setupRecyclerView() {
        // A LinearLayoutManager built from the fragment's context lays the items out in a single
        // list.
        requireView().findViewById<RecyclerView>(R.id.rv_functionalities_list).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.rv_functionalities_list).adapter = adapter
    }
}
