/*
 * Hosts the settings menu as a data-bound fragment and turns the view model's one-shot events into
 * screens and dialogs. Every observer is tied to the view's lifecycle, so observers are dropped
 * with the view and attached again when it is recreated. Turning biometrics on is a chain. A PIN
 * request opens the PIN dialog, and its input goes back to the view model for checking. An invalid
 * PIN reopens the dialog with a message, and a valid one starts the system prompt. The prompt's
 * outcome is reported back as registered or cancelled.
 */
package mercedesbenz.feature.settings

import androidx.lifecycle.ViewModelProvider

import com.ixtatia.mbuikit.components.dialogfragments.MBPinDialogFragment
import com.branovex.mbuidesignkit.interoperability.components.fragments.MBBaseViewModelFragment
import com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver

import mercedesbenz.feature.common.MBFeatureCommon
import mercedesbenz.feature.common.biometric.SimpleBiometricCallback
import mercedesbenz.feature.common.biometric.auth.BiometricDialogConfig
import mercedesbenz.feature.common.utils.extensions.getApplication
import mercedesbenz.feature.common.utils.extensions.showInFragment
import mercedesbenz.feature.common.utils.extensions.showOkayDialog
import mercedesbenz.feature.settings.databinding.FragmentSettingsBinding
import mercedesbenz.feature.settings.presentation.ui.NotificationSettingsActivity
import mercedesbenz.feature.settings.units.UnitSettingsActivity

/**
 * The settings menu: the general, security and tracking categories of [SettingsViewModel]; opens
 * the unit settings, the notification settings (with their feature toggle on) and the user PIN screen, and asks for the PIN and the biometric confirmation
 * when biometrics are switched on.
 */
class SettingsFragment : MBBaseViewModelFragment<FragmentSettingsBinding, SettingsViewModel>() {

    /**
     * Tag under which the PIN dialog is shown through showInFragment together with the activity.
     */
    companion object {
        private const val DIALOG_TAG_PIN = "dialog.tag.settings.pin"

        /**
         * Takes no arguments; everything the screen needs comes from its view model.
         */
        fun newInstance(): SettingsFragment = SettingsFragment()
    }

    /**
     * ViewModelProvider keyed on this fragment returns the same view model for as long as the
     * fragment's scope lives. The factory receives the Application looked up from this fragment.
     */
    override fun createViewModel(): SettingsViewModel =
        ViewModelProvider(this, SettingsViewModelFactory(getApplication(this)))[SettingsViewModel::class.java]

    override fun getLayoutRes(): Int = R.layout.fragment_settings

    override fun getModelId(): Int = BR.model

    /**
     * Each LiveEventObserver passes an event's value to its handler once.
     */
    override fun onBindingCreated(binding: FragmentSettingsBinding) {
        super.onBindingCreated(binding)
        viewModel.run {
            unitsClickEvent.observe(viewLifecycleOwner, LiveEventObserver {
                startActivity(UnitSettingsActivity.getStartIntent(requireContext()))
            })
            notificationsClickEvent.observe(viewLifecycleOwner, LiveEventObserver {
                startActivity(NotificationSettingsActivity.getStartIntent(requireContext()))
            })
            showUserPinEvent.observe(viewLifecycleOwner, LiveEventObserver {
                // The event's value goes to the user PIN navigator that feature common holds,
                // which builds the intent to start.
                startActivity(MBFeatureCommon.externalUserPinNavigator.getUserPinActivityIntent(requireContext(), it))
            })
            errorEvent.observe(viewLifecycleOwner, LiveEventObserver { showOkayDialog(it) })
            biometricsPreconditionEvent.observe(viewLifecycleOwner, LiveEventObserver {
                showOkayDialog(getString(R.string.settings_biometrics_precondition_error))
            })
            // A plain PIN request opens the dialog with no message.
            requestPinEvent.observe(viewLifecycleOwner, LiveEventObserver { showPinDialog(null) })
            // An invalid PIN reopens the same dialog, with the event's value put into the error
            // text.
            invalidPinEvent.observe(viewLifecycleOwner, LiveEventObserver {
                showPinDialog(getString(R.string.settings_biometrics_pin_invalid, it))
            })
            // A valid PIN moves on to the biometric prompt and carries the PIN with it.
            validPinEvent.observe(viewLifecycleOwner, LiveEventObserver { registerBiometrics(it) })
        }
        // Entries are built only while the list is empty, so a view recreated around a surviving
        // view model keeps the items it already has.
        if (viewModel.items.value.isEmpty()) viewModel.createEntries(null)
    }

    /**
     * Confirm hands the typed PIN to validatePinForBiometrics, and the view model answers through
     * the PIN events observed above. Cancel reports the biometrics switch as cancelled.
     */
    private fun showPinDialog(message: String?) {
        MBPinDialogFragment.Builder()
            .withTitle(getString(R.string.settings_biometrics_pin_title))
            .withMessage(message)
            .withConfirmPinButton(getString(R.string.general_ok)) { viewModel.validatePinForBiometrics(it) }
            .withCancelButton(getString(R.string.general_cancel)) { viewModel.onBiometricsCancelled() }
            .build()
            .showInFragment(activity, DIALOG_TAG_PIN)
    }

    /** The PIN is kept for biometrics once the user confirms with the system's biometric prompt. */
    private fun registerBiometrics(pin: String) {
        // The PIN is captured by the callback, so it reaches onBiometricsRegistered only after a
        // successful confirmation.
        val started = MBFeatureCommon.biometrics.startBiometricAuthentication(
            requireActivity(),
            BiometricDialogConfig(getString(R.string.biometrics_id_prompt_title), getString(R.string.general_cancel)),
            object : SimpleBiometricCallback() {
                override fun onAuthenticationSucceeded() = viewModel.onBiometricsRegistered(pin)

                // An error and a blocked prompt, temporary or permanent, are handled the same way
                // as a user cancel.
                override fun onAuthenticationError(errString: String) = viewModel.onBiometricsCancelled()

                override fun onAuthenticationBlocked(permanent: Boolean) = viewModel.onBiometricsCancelled()
            }
        )
        // A prompt that fails to start is treated like a cancelled one.
        if (!started) viewModel.onBiometricsCancelled()
    }
}
