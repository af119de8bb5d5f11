/*
 * Shows the charging reservation confirmation as a leaf page bound through data binding to a
 * ConfirmationViewModel, which Koin injects with the ConfirmationConfig read from the fragment
 * arguments. The page should be built through newInstance, because the injection throws when the
 * arguments lack that config. After the view is created, the page observes two events from the
 * view model: a box click dismisses the page, and an error opens a dialog whose button also
 * dismisses it.
 */
package com.ixtatia.ris.enterprise.mymap.ui.chargingreservation

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.databinding.LeafpageConfirmationChargingReservationBinding
import com.ixtatia.ris.enterprise.mymap.ui.leafpage.LeafPage
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class ConfirmationLeafPage : LeafPage() {
    /**
     * The lambda runs lazily on first access, which happens in createContentView, so the arguments
     * are already set by then.
     */
    private val confirmationViewModel: ConfirmationViewModel by inject {
        val config: Parcelable? = arguments?.let { args ->
            // API 33 introduced the type-safe getParcelable overload
            if (Build.VERSION.SDK_INT >= 33) {
                args.getParcelable(ARG_CONFIG, Parcelable::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelable<Parcelable>(ARG_CONFIG) as? Parcelable
            }
        }
        // A missing config fails here with IllegalArgumentException instead of building a view
        // model without input.
        parametersOf(config ?: throw IllegalArgumentException())
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding: LeafpageConfirmationChargingReservationBinding =
            LeafpageConfirmationChargingReservationBinding.inflate(inflater, container, false)
        binding.viewModel = confirmationViewModel
        // Lets LiveData in the layout bindings update with the view lifecycle and stop observing
        // once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        confirmationViewModel.onBoxClickedEvent.observe(viewLifecycleOwner, Observer {
            // Only a non-null result from getContentIfNotHandled dismisses the page.
            it.getContentIfNotHandled()?.let {
                dismissBackByUser()
            }
        })

        confirmationViewModel.errorEvent.observe(viewLifecycleOwner, Observer { event ->
            event.getContentIfNotHandled()?.let {
                showGenericError()
            }
        })
    }

    private fun showGenericError() {
        // Attached to the child fragment manager; its positive button dismisses the page just as
        // the box click does.
        MBDialogFragment.Builder()
            .withTitle(getString(R.string.mystar_generic_error_title))
            .withMessage(getString(R.string.mystar_leafpage_charging_station_reservation_confirmation_fetch_error))
            .withPositiveButton(getString(R.string.mystar_generic_gotit)) { dismissBackByUser() }
            .build().show(childFragmentManager, "tag.dialog.generic")
    }

    companion object {
        private const val ARG_CONFIG = "arg.config"
        fun newInstance(config: ConfirmationConfig) =
            ConfirmationLeafPage().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_CONFIG, config)
                }
            }
    }
}
