/*
 * Shows the violation details layout, backed by a ViolationDetailsViewModel that Koin supplies.
 */
package com.ixtatia.ris.enterprise.mymap.ui.violationdetails

import android.os.Bundle
import android.view.View

import com.ixtatia.ris.enterprise.mymap.geofencing.R
import com.ixtatia.ris.enterprise.core.databinding.FragmentViolationDetailsBinding
import com.ixtatia.ris.enterprise.mymap.geofencing.ui.base.BaseGeofencingFragment
import com.ixtatia.ris.enterprise.mymap.geofencing.ui.violationdetails.ViolationDetailsViewModel

import org.koin.androidx.viewmodel.ext.android.getViewModel

class ViolationDetailsFragment :
    BaseGeofencingFragment<FragmentViolationDetailsBinding, ViolationDetailsViewModel>() {

    override val layoutRes = R.layout.fragment_violation_details

    /**
     * Runs setTags and then moveActionButtonsToHigherLayer on the newly created view, in that
     * order.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setTags(view)
        moveActionButtonsToHigherLayer(view)
    }

    /**
     * The view model comes from Koin's getViewModel, scoped to this fragment.
     */
    override fun createViewModel() = getViewModel<ViolationDetailsViewModel>()
}
