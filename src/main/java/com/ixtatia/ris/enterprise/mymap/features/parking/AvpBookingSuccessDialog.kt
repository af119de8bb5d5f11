/*
 * Shows the AVP booking success dialog, binds its layout to AvpBookingSuccessViewModel, and closes
 * when that view model emits a dismiss event. The event's Boolean is passed to the optional
 * onCloseClicked callback after dismiss. It is true after the show-booking action and false after
 * close, so the caller can tell which button ended the dialog.
 */
package com.ixtatia.ris.enterprise.mymap.features.parking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver
import com.ixtatia.ris.enterprise.mymap.shared.R
import com.ixtatia.ris.enterprise.mymap.shared.databinding.DialogAvpBookingSuccessBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class AvpBookingSuccessDialog(
    private val onCloseClicked: ((Boolean) -> Unit)? = null,
) : DialogFragment() {
    private val avpBookingViewModel by viewModel<AvpBookingSuccessViewModel>()

    override fun show(
        manager: FragmentManager,
        tag: String?,
    ) {
        // The style is set before the base show call so that the dialog is created with
        // AvpCustomDialogStyle.
        super.setStyle(STYLE_NORMAL, R.style.AvpCustomDialogStyle)
        super.show(manager, tag)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = DialogAvpBookingSuccessBinding.inflate(inflater, container, false)
        binding.viewModel = avpBookingViewModel
        // Gives the binding a lifecycle so that LiveData used in the layout expressions keeps the
        // view updated.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        subscribeToCloseClickedEvent()
    }

    private fun subscribeToCloseClickedEvent() {
        // The observer is tied to viewLifecycleOwner, so it is removed when the dialog's view is
        // destroyed.
        avpBookingViewModel.onDialogDismissEvent.observe(
            viewLifecycleOwner,
            LiveEventObserver {
                dismiss()
                onCloseClicked?.invoke(it)
            },
        )
    }
}
