/*
 * Shows the fallback options for opening the vehicle when the remote key is deactivated: a
 * mechanical-key tutorial, a support contact page and a service area whose content follows the
 * view state. Each button click is tracked, then handed to the view model, which emits one-shot
 * events that this dialog observes and turns into a tutorial popup or an activity start. The
 * view-state LiveData picks the service text and button action and toggles the emergency-key
 * group. An alarm-started event closes any popup registered under POPUP_TAG before asking the view
 * model to navigate to the car alarm.
 */
package com.ixtatia.mycar.screen.leafpage.remotekeydeactivation

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.DialogRemoteKeyDeactivationFallbackBinding
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogFragment
import com.ixtatia.mycar.shared.popup.viewpager.helper.createRemoteKeyDeactivationTutorialPages
import com.ixtatia.ris.enterprise.shared.extension.openServiceActivationOverview
import com.ixtatia.ris.enterprise.shared.ui.popup.viewpager.MBViewpagerDialogFragment
import com.ixtatia.ris.enterprise.shared.ui.view.SdkSupportPageActivity
import com.branovex.mbuidesignkit.interoperability.components.activities.MBToolbarActivity
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel

/**
 * newInstance never passes a title, so dialogs built through it always use the default title
 * resource.
 */
class RemoteKeyDeactivationFallbackDialog(private val fallbackTitleRes: Int = R.string.mystar_leafpage_remotekeyfallbackopening_title) :
    BaseDialogFragment<RemoteKeyDeactivationFallbackViewModel>() {

    override fun getLayoutRes(): Int {
        return R.layout.dialog_remote_key_deactivation_fallback
    }

    override val titleRes: Int get() {
        return fallbackTitleRes
    }

    /**
     * Resolved through Koin against this fragment's own viewModelStore, with no qualifier or
     * parameters.
     */
    override fun createViewModel(): RemoteKeyDeactivationFallbackViewModel =
        resolveViewModel(
            RemoteKeyDeactivationFallbackViewModel::class,
            viewModelStore,
            extras = defaultViewModelCreationExtras,
            qualifier = null,
            scope = getKoinScope(),
            parameters = null
        )

    /**
     * Set only in onVisualAreaCreated; every listener and observer below reads it, so that
     * callback has to have run before onViewCreated wires them.
     */
    private lateinit var viewBinding: DialogRemoteKeyDeactivationFallbackBinding

    override fun onVisualAreaCreated(visualArea: View) {
        viewBinding = DialogRemoteKeyDeactivationFallbackBinding.bind(visualArea)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        hasShadowUnderStatusLine = false

        viewBinding.btnMechanicalKey.setOnClickListener {
            RemoteKeyDeactivationEvent.UnlockingOptions("open_tutorial").trackEvent()
            viewModel.showKeyActivationTutorial()
        }

        // The click above only asks the view model; the popup opens here, and only when
        // getContentIfNotHandled yields a non-null value.
        viewModel.showKeyActivationTutorial.observe(viewLifecycleOwner, {
            if (it.getContentIfNotHandled() != null) {
                showKeyActivationTutorial()
            }
        })

        viewBinding.btnCustomer.setOnClickListener {
            RemoteKeyDeactivationEvent.UnlockingOptions("contact_support").trackEvent()
            viewModel.showSdkContactSupportPage()
        }

        viewModel.showSdkContactSupportPage.observe(viewLifecycleOwner, {
            if (it.getContentIfNotHandled() != null) {
                showSdkContactSupportPage()
            }
        })

        // Each emission rebuilds the service area, and setOnClickListener replaces the previous
        // listener, so switching between states never stacks handlers.
        viewModel.viewState.observe(viewLifecycleOwner, { state ->
            when (state) {
                is RemoteKeyDeactivationFallbackViewState.OpenServiceState -> {
                    viewBinding.serviceArea.visibility = View.VISIBLE
                    viewBinding.tvServiceText.text = getString(R.string.mystar_leafpage_remotekey_fallbackopening_mercedesmeapp_text)
                    viewBinding.btnService.text = getString(R.string.mystar_leafpage_remotekey_fallbackopening_openlock_button_title)
                    viewBinding.btnService.setOnClickListener {
                        RemoteKeyDeactivationEvent.UnlockingOptions("go_to_services").trackEvent()
                        viewModel.navigateToUnlockDoors()
                    }
                }
                is RemoteKeyDeactivationFallbackViewState.ManageServiceState -> {
                    viewBinding.serviceArea.visibility = View.VISIBLE
                    // getText returns a CharSequence that keeps any styling in the resource,
                    // unlike the getString calls in the branch above.
                    viewBinding.tvServiceText.text = getText(R.string.mystar_leafpage_remotekey_fallbackopening_unlockservices_deactivated_text)
                    viewBinding.btnService.text = getText(R.string.mystar_leafpage_remotekey_fallbackopening_openmanageservices_button_title)
                    viewBinding.btnService.setOnClickListener {
                        RemoteKeyDeactivationEvent.UnlockingOptions("go_to_services").trackEvent()
                        // Launched in the fragment's lifecycleScope, so the call is cancelled if
                        // the fragment is destroyed.
                        lifecycleScope.launch {
                            openServiceActivationOverview(requireContext(), MBToolbarActivity.ButtonType.BACK)
                        }
                    }
                }
                is RemoteKeyDeactivationFallbackViewState.HideServiceState -> {
                    // No text or listener is set here; the last ones stay on the hidden views.
                    viewBinding.serviceArea.visibility = View.GONE
                }
            }

            // Runs after every branch, HideServiceState included, so the emergency-key group is
            // independent of the service area.
            viewBinding.emergencyKeyGroup.visibility = if (state.showEmergencyKey) View.VISIBLE else View.GONE
        })

        viewModel.alarmStartedEvent.observe(viewLifecycleOwner, {
            if (it.getContentIfNotHandled() != null) {
                // The tutorial is shown on parentFragmentManager with POPUP_TAG, so this lookup
                // finds it; when nothing is shown, only the navigation happens.
                val fragment = parentFragmentManager.findFragmentByTag(POPUP_TAG)
                if (fragment is DialogFragment) fragment.dismiss()
                viewModel.navigateToCarAlarm()
            }
        })

        setupAlternativeMode()
    }

    private fun setupAlternativeMode() {
        // A missing arguments bundle or missing key both count as false, which is the case for an
        // instance built with the constructor instead of newInstance.
        val isAltMode = arguments?.getBoolean(ARG_ALT_MODE) ?: false
        if (isAltMode) {
            viewBinding.tvInfo.setText(R.string.mystar_leafpage_remotekey_fallbackopening_alternative_description_text)
        }
    }

    private fun showKeyActivationTutorial() {
        val dialog = MBViewpagerDialogFragment.Builder().apply {
            withPages(
                createRemoteKeyDeactivationTutorialPages(
                    viewModel.featureVisibilityChecker,
                    resources,
                    viewModel.vehicleCapabilitiesProvider,
                    viewModel.serviceIdChecker
                )
            )
            // Adds a close button alongside the negative and positive buttons below.
            withCloseButton(true)

            withNegativeButton(getString(R.string.mystar_leafpage_remotekey_emergencykey_tutorialpopup_close_button_title))
            withPositiveButton(getString(R.string.mystar_leafpage_remotekey_emergencykey_tutorialpopup_next_button_title))
        }.build()

        dialog.show(parentFragmentManager, POPUP_TAG)
    }

    private fun showSdkContactSupportPage() {
        // When the fragment is not attached, activity is null and the click does nothing.
        activity?.let {
            it.startActivity(Intent(it, SdkSupportPageActivity::class.java))
        }
    }

    companion object {
        private const val ARG_ALT_MODE = "arg.altMode"

        /**
         * Public so code outside this dialog can find or dismiss the tutorial popup by tag.
         */
        const val POPUP_TAG = "REMOTE_KEY_POPUP_TAG"

        /**
         * The flag travels in the arguments bundle; newInstance(true) stores true under
         * ARG_ALT_MODE, and setupAlternativeMode then swaps in the alternative description text.
         */
        fun newInstance(alternativeMode: Boolean = false): RemoteKeyDeactivationFallbackDialog {
            return RemoteKeyDeactivationFallbackDialog().apply {
                arguments = Bundle().apply {
                    putBoolean(ARG_ALT_MODE, alternativeMode)
                }
            }
        }
    }
}
