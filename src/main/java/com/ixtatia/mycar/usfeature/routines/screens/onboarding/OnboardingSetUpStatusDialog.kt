/*
 * Shows a non-cancelable dialog that reports whether routines onboarding setup finished or failed.
 * The caller builds it with newInstance, which stores the outcome as a Boolean in the fragment
 * arguments. onViewCreated reads that flag back and picks the matching title, description and
 * icon. Because the flag lives in the arguments bundle, a dialog rebuilt by the fragment manager
 * shows the same outcome.
 */
package com.ixtatia.mycar.usfeature.routines.screens.onboarding

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.ixtatia.mycar.usfeature.R
import com.ixtatia.mycar.usfeature.databinding.DialogOnboardingSetUpStatusBinding

class OnboardingSetUpStatusDialog : DialogFragment() {

    private lateinit var viewBinding: DialogOnboardingSetUpStatusBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = DialogOnboardingSetUpStatusBinding.inflate(inflater, container, false)
        // Blocks dismissal by back press and by touches outside the dialog, so neither closes it.
        isCancelable = false
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clears the default dialog window background, so only the inflated layout is drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Missing arguments and a missing key both yield false, so the failed texts and the
        // warning icon are shown.
        val isOnboardingComplete = arguments?.getBoolean(IS_ONBOARDING_SET_UP_COMPLETE) ?: false

        viewBinding.titleErrorDialogHeader.setText(
            if (isOnboardingComplete) {
                getString(R.string.mystar_leafpage_routines_onboarding_setup_complete)
            } else {
                getString(R.string.mystar_leafpage_routines_onboarding_setup_failed)
            }
        )

        viewBinding.txtErrorDialogText.setText(
            if (isOnboardingComplete) {
                getString(R.string.mystar_leafpage_routines_onboarding_setup_complete_description)
            } else {
                getString(R.string.mystar_leafpage_routines_onboarding_setup_failed_description)
            }
        )

        viewBinding.statusIcon.setImageResource(
            if (isOnboardingComplete) {
                R.drawable.ic_checkmark
            } else {
                R.drawable.ic_warning_status
            }
        )
        viewBinding.btnError.setOnClickListener { }
        viewBinding.mainCloseIcon.setOnClickListener { }
    }

    companion object {

        private const val IS_ONBOARDING_SET_UP_COMPLETE = "IS_ONBOARDING_SET_UP_COMPLETE"

        /**
         * Stores the flag under the private key, so onViewCreated can read it back even after the
         * dialog is recreated.
         */
        fun newInstance(isOnboardingComplete: Boolean) = OnboardingSetUpStatusDialog().apply {
            arguments = Bundle().apply {
                putBoolean(IS_ONBOARDING_SET_UP_COMPLETE, isOnboardingComplete)
            }
        }
    }
}
