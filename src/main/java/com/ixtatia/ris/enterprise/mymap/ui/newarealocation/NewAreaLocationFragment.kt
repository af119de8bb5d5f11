/*
 * Sets up the new-area-location screen as a geofencing fragment. While it is resumed, it makes the
 * injected map flat and shows the geofence circle, and it undoes both on pause.
 */
package com.ixtatia.ris.enterprise.mymap.ui.newarealocation

import com.ixtatia.ris.enterprise.mymap.geofencing.R
import com.ixtatia.ris.enterprise.core.databinding.FragmentNewAreaLocationBinding
import com.ixtatia.mycar.mapproviderapi.abstraction.MapManager
import com.ixtatia.ris.enterprise.mymap.ui.base.BaseGeofencingFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel

class NewAreaLocationFragment : BaseGeofencingFragment<FragmentNewAreaLocationBinding, NewAreaLocationViewModel>() {

    private val mapManager: MapManager by inject()

    override val layoutRes: Int
        get() = R.layout.fragment_new_area_location

    /**
     * The changes made here are reverted in onPause, so tilt stays off and the circle stays
     * visible only while this fragment is in the resumed state.
     */
    override fun onResume() {
        super.onResume()
        with(mapManager.myMap) {
            tiltEnabled = false
            // geofenceCircleVisible is an observable holder, so it is set through its value rather
            // than assigned.
            geofenceCircleVisible.value = true
        }
    }

    override fun onPause() {
        super.onPause()
        with(mapManager.myMap) {
            tiltEnabled = true
            geofenceCircleVisible.value = false
        }
    }

    /**
     * Koin's fragment getViewModel ties the view model to this fragment's lifecycle.
     */
    override fun createViewModel(): NewAreaLocationViewModel = getViewModel()
}
