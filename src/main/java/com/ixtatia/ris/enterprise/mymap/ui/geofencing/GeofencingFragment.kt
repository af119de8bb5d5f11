/*
 * Shows the geofencing areas screen on top of the shared geofencing base fragment. It gets its
 * view model through Koin and inflates fragment_geofencing. Once the view exists, it wires the
 * base class's tags, bottom sheet and action buttons to the rv_areas list, then forwards fence
 * updates to the view model.
 */
package com.ixtatia.ris.enterprise.mymap.ui.geofencing

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mbmobilesdk.service.fence.offboardgeofence.domain.model.Fence
import com.ixtatia.ris.enterprise.mymap.geofencing.R
import com.ixtatia.ris.enterprise.core.databinding.FragmentGeofencingBinding
import com.ixtatia.ris.enterprise.mymap.ui.base.BaseGeofencingFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel

class GeofencingFragment: BaseGeofencingFragment<FragmentGeofencingBinding, GeofencingViewModel>() {
    override fun createViewModel(): GeofencingViewModel {
        return getViewModel()
    }

    override fun getLayoutRes() = R.layout.fragment_geofencing

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setTags(view)
        val rvAreas = view.findViewById<RecyclerView>(R.id.rv_areas)
        setBottomSheetObserver(view, rvAreas)
        moveActionButtonsToHigherLayer(view)
        // Observing with viewLifecycleOwner ties updates to the view's lifetime, and each new
        // fence list is passed whole to updateUi.
        viewModel.geofencingHelper.fencesList.observe(viewLifecycleOwner, Observer<List<Fence>> { list ->
            viewModel.updateUi(list)
        })
    }
}
