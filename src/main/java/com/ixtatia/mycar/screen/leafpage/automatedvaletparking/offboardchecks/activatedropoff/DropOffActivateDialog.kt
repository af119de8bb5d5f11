/*
 * Shows the drop-off activation popup as a DialogFragment that data binding ties to a
 * Koin-provided DropOffActivateViewModel. The inflated layout gets the view model and the fragment
 * as lifecycle owner, then the view model's default title is set before the view is returned.
 */
package com.ixtatia.mycar.screen.leafpage.automatedvaletparking.offboardchecks.activatedropoff

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.DialogAvpDropoffActivateBinding

import org.koin.androidx.viewmodel.ext.android.viewModel

class DropOffActivateDialog : DialogFragment() {
    private val dropOffActivateViewModel: DropOffActivateViewModel by viewModel()

    /**
     * setStyle runs before super.show so the custom style is in place when the dialog is created;
     * showNow does not pass through this override.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        setStyle(STYLE_NORMAL, R.style.AvpCustomDialogStyle)
        super.show(manager, tag)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: DialogAvpDropoffActivateBinding =
            DialogAvpDropoffActivateBinding.inflate(inflater, container, false)
        binding.viewModel = dropOffActivateViewModel
        // Without a lifecycle owner, LiveData expressions in the layout would not update the
        // views.
        binding.lifecycleOwner = this
        val rootView = binding.root
        dropOffActivateViewModel.setDefaultTitle()
        return rootView
    }
}
