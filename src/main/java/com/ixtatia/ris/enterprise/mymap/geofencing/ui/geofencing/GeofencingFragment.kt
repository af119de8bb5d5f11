/*
 * Hosts the geofence list screen. The fragment binds its layout and registers the view model as a
 * lifecycle observer. It re-renders the list and map whenever the helper's shared fence list
 * changes. The bottom action buttons are detached from the fragment layout and handed to the
 * navigator as sticky content. onBind must run before onViewCreated, because viewBinding is
 * lateinit and is read there.
 */
package com.ixtatia.ris.enterprise.mymap.geofencing.ui.geofencing

import android.view.View
import android.view.ViewGroup
import android.os.Bundle

import com.ixtatia.ris.enterprise.core.R
import com.ixtatia.ris.enterprise.core.databinding.FragmentGeofencingBinding
import com.ixtatia.ris.enterprise.mymap.geofencing.ui.base.BaseGeofencingFragment

import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel

class GeofencingFragment : BaseGeofencingFragment<FragmentGeofencingBinding, GeofencingViewModel>() {

    override val layoutRes: Int = R.layout.fragment_geofencing

    override fun createViewModel(): GeofencingViewModel =
        resolveViewModel(
            GeofencingViewModel::class,
            viewModelStore,
            extras = defaultViewModelCreationExtras,
            scope = getKoinScope()
        )

    private lateinit var viewBinding: FragmentGeofencingBinding

    override fun onBind(binding: FragmentGeofencingBinding) {
        super.onBind(binding)
        this.viewBinding = binding
        // Registering lets the view model receive onCreate, where the screen view is tracked.
        lifecycle.addObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setTags(view)
        setBottomSheetObserver(view, viewBinding.rvAreas)
        moveActionButtonsToHigherLayer()
        viewModel.geofencingHelper.fencesList.observe(viewLifecycleOwner) { geofencesList ->
            viewModel.updateUi(requireActivity(), geofencesList)
        }
    }

    override fun onDestroy() {
        // The check avoids reading viewModel when it was never set up.
        if (isViewModelInitialized()) {
            lifecycle.removeObserver(viewModel)
        }
        super.onDestroy()
    }

    private fun moveActionButtonsToHigherLayer() {
        with(viewBinding.layoutBottomActionbuttons) {
            (parent as ViewGroup).removeView(this)
            navigator.setStickyBottomContent(this)
        }
    }
}
