/*
 * Shows a vehicle image for the FIN or VIN in its arguments and passes close requests to its host.
 * createViewModel builds the view model through a factory given that identifier. The view model
 * loads the image and emits events, which onBindingCreated subscribes to. Image bytes go into the
 * header view through Glide, and the close event is forwarded to the host's
 * AssignmentLegacyCallback. The host is captured in onAttach and dropped in onDetach, so the
 * callback is set only while the fragment is attached.
 */
package com.ixtatia.mbappfamily.vehicleassignment.legacy

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.databinding.FragmentAssignLegacySuccessfulBinding
import com.branovex.mbuidesignkit.interoperability.components.fragments.MBBaseViewModelFragment
import com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver

class AssignLegacySuccessfulFragment :
    MBBaseViewModelFragment<FragmentAssignLegacySuccessfulBinding, AssignLegacySuccessfulViewModel>() {

    companion object {
        private const val ARG_FIN_OR_VIN = "arg.legacy.success.finOrVin"
        private const val ARG_IS_INITIAL = "arg.legacy.success.is.initial"

        /**
         * The values go into the arguments Bundle because arguments survive fragment re-creation,
         * unlike constructor parameters.
         */
        fun newInstance(
            isInitialAssignment: Boolean,
            finOrVin: String
        ): AssignLegacySuccessfulFragment {
            return AssignLegacySuccessfulFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(ARG_IS_INITIAL, isInitialAssignment)
                    putString(ARG_FIN_OR_VIN, finOrVin)
                }
            }
        }
    }

    private var callback: AssignmentLegacyCallback? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails at attach time if the host activity does not implement the callback, instead of
        // losing close requests later.
        callback = context as? AssignmentLegacyCallback ?: throw IllegalArgumentException("Host must implement AssignmentLegacyCallback!")
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the fragment keeps no reference to an activity it is no longer attached to.
        callback = null
    }

    override fun createViewModel(): AssignLegacySuccessfulViewModel {
        val context = requireContext()
        // Throws if the arguments lack the identifier; newInstance always sets it.
        val finOrVin = requireNotNull(arguments?.getString(ARG_FIN_OR_VIN))

        val factory = AssignLegacySuccessfulViewModelFactory(context, finOrVin)
        // The factory is used only when no view model exists yet for this fragment, so a
        // re-created fragment gets the existing instance and does not start a second image load.
        return ViewModelProvider(this, factory).get(AssignLegacySuccessfulViewModel::class.java)
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_assign_legacy_successful
    }

    override fun getModelId(): Int {
        return BR.model
    }

    override fun onBindingCreated(binding: FragmentAssignLegacySuccessfulBinding) {
        super.onBindingCreated(binding)
        // Both events are observed with the view's lifecycle owner, so they are delivered
        // only while the view is active.
        viewModel.closeScreenEvent.observe(viewLifecycleOwner, onCloseScreenEvent())
        viewModel.vehicleImageLoadedEvent.observe(viewLifecycleOwner, onVehicleImageLoadedEvent())
    }

    private fun onVehicleImageLoadedEvent(): LiveEventObserver<ByteArray> {
        return LiveEventObserver { vehicleImage ->
            Glide.with(this).load(vehicleImage).into(binding.ivHeader)
        }
    }

    private fun onCloseScreenEvent(): LiveEventObserver<Unit> {
        return LiveEventObserver {
            // If the event arrives while the fragment is detached, callback is null and the call
            // is skipped.
            callback?.onCloseClicked()
        }
    }
}
