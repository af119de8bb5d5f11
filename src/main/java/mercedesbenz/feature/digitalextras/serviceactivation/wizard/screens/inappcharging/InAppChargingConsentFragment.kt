/*
 * Hosts the in-app charging consent step of the service activation wizard. onCreate reads a
 * vehicle identifier, a payment asset id and a Prerequisite from the fragment arguments and builds
 * the view model from them. onCreateView then renders InAppChargingConsentScreen in a ComposeView
 * bound to that view model, so onCreate must run first because the view model is lateinit. The
 * wizard drives the step through the contract callbacks, and hyperlink events from the view model
 * become browser intents.
 */
package mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.inappcharging

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.Prerequisite
import com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme

import mercedesbenz.feature.common.utils.extensions.getParcelableSafe
import mercedesbenz.feature.common.utils.extensions.isResolvable
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.coordinator.ServiceActivationWizardProcess
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.inappcharging.mainContent.InAppChargingConsentScreen

class InAppChargingConsentFragment : Fragment(), ServiceActivationWizardProcess.InAppChargingContract {

    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: InAppChargingConsentViewModel

    /**
     * Creates the view model from the fragment arguments and observes hyperlink events
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument makes requireNotNull throw IllegalArgumentException, so the fragment
        // cannot be created without all three values.
        val finOrVin = requireNotNull(arguments?.getString(ARG_IN_APP_CHARGING_CONTRACT_FIN_OR_VIN))
        val paymentAssetId = requireNotNull(arguments?.getString(ARG_IN_APP_CHARGING_CONTRACT_PAYMENT_ID))
        // Left nullable here and checked with requireNotNull when the factory is built below.
        val prerequisite = arguments?.getParcelableSafe(ARG_IN_APP_CHARGING_CONTRACT_CONSENT_PREREQUISITE, Prerequisite::class.java)
        // The provider is scoped to this fragment, so after a configuration change it returns the
        // existing view model and the factory's arguments go unused.
        viewModel = ViewModelProvider(
            this,
            // Creates InAppChargingConsentViewModelFactory and provides the fragment's context
            InAppChargingConsentViewModelFactory(finOrVin, paymentAssetId, requireNotNull(prerequisite), requireContext())
        )[InAppChargingConsentViewModel::class]

        // Observe hyperlink events
        viewModel.openHyperLinkInBrowser.observe(this, onOpenHyperLinkInBrowser())
    }

    /**
     * Opens a hyperlink in an external web browser
     */
    private fun onOpenHyperLinkInBrowser(): LiveEventObserver<String> = LiveEventObserver { hyperlink ->
        activity?.let { activity ->
            Intent(Intent.ACTION_VIEW, Uri.parse(hyperlink))
                .takeIf { it.isResolvable(activity) }?.apply { startActivity(this) }
                ?: MBLoggerKit.e("Could not open hyperLink since it was not resolvable: $hyperlink")

        } ?: MBLoggerKit.e("Could not open hyperLink since activity is not available: $hyperlink")
    }

    /**
     * Gets called to create compose view for InAppChargingConsentScreen
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                MBUiDesignTheme {
                    InAppChargingConsentScreen(viewModel)
                }
            }
        }

    /**
     * Overrides consent next clicked event of [ServiceActivationWizardProcess]
     */
    override fun onConsentNextClicked() {
        // Consent-next from the wizard is forwarded to the view model, which does the actual work.
        viewModel.fulfillPrerequisite()
    }

    /**
     * Overrides userData next clicked event of [ServiceActivationWizardProcess]
     */
    override fun onUserDataNextClicked() {
        // Nothing to do here
    }

    /**
     * These keys must equal the ones InAppChargingConsentFragmentArgs writes, or onCreate finds no
     * values and throws.
     */
    companion object {
        private const val ARG_IN_APP_CHARGING_CONTRACT_FIN_OR_VIN = "finOrVin"
        private const val ARG_IN_APP_CHARGING_CONTRACT_PAYMENT_ID = "paymentAssetId"
        private const val ARG_IN_APP_CHARGING_CONTRACT_CONSENT_PREREQUISITE = "prerequisite"
    }
}
