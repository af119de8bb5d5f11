/*
 * The vehicle travels from newInstance through the fragment arguments into the view model's
 * factory. After that the fragment only reacts to two of the model's events: it opens a chosen app
 * in its coroutine scope, and it decodes the vehicle image bytes into the image view. The image is
 * requested again for each new view.
 */
package com.ixtatia.mbappfamily.familyapps

import android.graphics.BitmapFactory
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.branovex.mbuidesignkit.interoperability.components.fragments.MBBaseViewModelFragment
import com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.databinding.FragmentFamilyAppsBinding
import com.ixtatia.mbappfamily.kit.MBDeepLinkKit
import com.ixtatia.mbmobilesdk.service.familyapps.domain.model.FallbackTarget
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleInfo
import kotlinx.coroutines.launch
import mercedesbenz.feature.common.utils.extensions.getParcelableSafe

/**
 * The apps of the family for the vehicle it was opened with (none: the apps without a vehicle):
 * the list from [FamilyAppsViewModel]; a chosen app is opened through [MBDeepLinkKit] (its store
 * entry when it isn't installed).
 */
class FamilyAppsFragment : MBBaseViewModelFragment<FragmentFamilyAppsBinding, FamilyAppsViewModel>() {

    override fun getLayoutRes(): Int = R.layout.fragment_family_apps

    override fun getModelId(): Int = BR.model

    override fun createViewModel(): FamilyAppsViewModel {
        // This is null when the fragment has no arguments or was built with a null vehicle.
        val vehicle = arguments?.getParcelableSafe(ARG_VEHICLE, VehicleInfo::class.java)
        // The provider reuses a model already held for this fragment, so the factory and its
        // vehicle only count on first creation.
        return ViewModelProvider(this, FamilyAppsViewModelFactory(vehicle, requireContext()))
            .get(FamilyAppsViewModel::class.java)
    }

    override fun onBindingCreated(binding: FragmentFamilyAppsBinding) {
        super.onBindingCreated(binding)
        // Observers tied to viewLifecycleOwner are dropped with the view, so a recreated view
        // registers them again without duplicates.
        viewModel.appSelectedEvent.observe(viewLifecycleOwner, LiveEventObserver { app ->
            val context = requireContext()
            // The context is taken before the launch, so the coroutine never calls requireContext
            // after the fragment may have detached.
            lifecycleScope.launch { MBDeepLinkKit.openFamilyApp(context, app.appId, FallbackTarget.STORE) }
        })
        // BitmapFactory.decodeByteArray returns null for bytes it can't decode, and
        // setImageBitmap(null) then leaves the view empty.
        viewModel.vehicleImageLoadedEvent.observe(viewLifecycleOwner, LiveEventObserver { bytes ->
            binding.ivVehicle.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
        })
        // Called after both observers are in place.
        viewModel.loadVehicleImage()
    }

    companion object {
        /**
         * newInstance writes the vehicle under this key and createViewModel reads it back.
         */
        private const val ARG_VEHICLE = "arg.family.apps.vehicle"

        fun newInstance(vehicle: VehicleInfo?) = FamilyAppsFragment().apply {
            arguments = Bundle().apply { putParcelable(ARG_VEHICLE, vehicle) }
        }
    }
}
