/*
 * Map step of creating a geofence area. While the fragment is resumed, it turns off map tilt,
 * shows the geofence circle and offers the tutorial through the info button. On pause it undoes
 * all three.
 */
package com.ixtatia.ris.enterprise.mymap.geofencing.ui.newarealocation

import com.ixtatia.mycar.mapproviderapi.abstraction.MapManager
import com.ixtatia.ris.enterprise.core.R
import com.ixtatia.ris.enterprise.core.databinding.FragmentNewAreaLocationBinding
import com.ixtatia.ris.enterprise.mymap.geofencing.ui.base.BaseGeofencingFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel

class NewAreaLocationFragment : BaseGeofencingFragment<FragmentNewAreaLocationBinding, NewAreaLocationViewModel>() {

    override val layoutRes: Int = R.layout.fragment_new_area_location

    override fun createViewModel(): NewAreaLocationViewModel {
       return getViewModel()
    }

    private val mapManager: MapManager by inject()

    private val tutorialDelegate = {
        viewModel.navigator.showMyAreasTutorialDialog()
    }

    override fun onResume() {
        super.onResume()

        // Tilt is turned back on in onPause, so both calls must stay paired to avoid leaving the
        // shared map without tilt.
        mapManager.myMap.setTiltEnabled(false)
        viewModel.navigator.infoButtonDelegate.value = tutorialDelegate
        viewModel.navigator.geofenceCircleVisible.value = true
    }

    override fun onPause() {
        super.onPause()

        mapManager.myMap.setTiltEnabled(true)
        viewModel.navigator.infoButtonDelegate.value = null
        viewModel.navigator.geofenceCircleVisible.value = false
    }

}
