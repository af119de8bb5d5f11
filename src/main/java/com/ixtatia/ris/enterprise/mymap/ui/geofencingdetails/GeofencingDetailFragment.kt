/*
 * Shows the geofence detail screen by pairing the details layout and its binding with a
 * GeofencingDetailViewModel obtained from Koin.
 */
package com.ixtatia.ris.enterprise.mymap.ui.geofencingdetails

import com.ixtatia.ris.enterprise.mymap.geofencing.R
import com.ixtatia.ris.enterprise.core.databinding.FragmentGeofencingDetailsBinding
import com.ixtatia.ris.enterprise.mymap.ui.base.BaseGeofencingFragment

import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * This class represents the "GeofencingDetail Fragment".
 */
internal class GeofencingDetailFragment : BaseGeofencingFragment<FragmentGeofencingDetailsBinding,
                                                                                  GeofencingDetailViewModel>() {
    override val layoutRes: Int
        get() = R.layout.fragment_geofencing_details
    override val isDraggableDisabled: Boolean = true

    /**
     * Koin's getViewModel ties the view model to this fragment's ViewModelStore, so recreating the
     * fragment reuses the same instance.
     */
    override fun createViewModel(): GeofencingDetailViewModel = getViewModel()
}
