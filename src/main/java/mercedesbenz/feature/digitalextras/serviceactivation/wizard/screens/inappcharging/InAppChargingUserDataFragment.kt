/*
 * Hosts the user-data step of an in-app charging prerequisite as a Compose screen, backed by a
 * view model built from the Prerequisite passed in the fragment arguments. The view model emits
 * payment-param events. The fragment answers each one by opening the payment provider's asset
 * picker, and successful picks flow back into the view model. Resume and the wizard's next
 * callbacks are forwarded to the view model, while the consent callback does nothing here.
 */
package mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.inappcharging

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.service.shared.PaymentDataResult
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.Prerequisite
import com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme

import mercedesbenz.feature.common.payment.model.MBPaymentParams
import mercedesbenz.feature.common.payment.model.PaymentAsset
import mercedesbenz.feature.common.utils.extensions.getParcelableSafe
import mercedesbenz.feature.digitalextras.MBDigitalExtras
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.coordinator.ServiceActivationWizardProcess
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.inappcharging.mainContent.InAppChargingUserDataScreen

/**
 * Allows the collection of user data required to meet a prerequisite of a DX service
 * (= account data, consents, etc.).
 */
internal class InAppChargingUserDataFragment :
    Fragment(),
    ServiceActivationWizardProcess.InAppChargingContract {

    private lateinit var viewModel: InAppChargingUserDataViewModel

    /**
     * Retrieves the prerequisite from the bundle that was passed on creation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The argument is read under the key from the companion object, and requireNotNull below
        // throws IllegalArgumentException if it is absent, so creators must put a Prerequisite
        // under that key.
        val prerequisite =
            arguments?.getParcelableSafe(ARG_IN_APP_CHARGING_CONTRACT_USER_DATA_PREREQUISITE, Prerequisite::class.java)
        // A provider scoped to this fragment returns the stored view model after configuration
        // changes, so the factory and its prerequisite are used only when none exists yet.
        viewModel = ViewModelProvider(
            this, InAppChargingUserDataViewModelFactory(
                requireNotNull(prerequisite),
                requireContext()
            )
        ).get(InAppChargingUserDataViewModel::class)

        // Observing with the fragment as lifecycle owner delivers events independently of the
        // view's lifecycle.
        viewModel.openAssetPickerEvent.observe(this, onOpenAssetPicker())
    }

    /**
     * Returns an observer that opens the asset picker for the received payment params.
     */
    private fun onOpenAssetPicker(): LiveEventObserver<MBPaymentParams> =
        LiveEventObserver { params ->
            context?.let { context ->
                val paymentProvider = MBDigitalExtras.mbPaymentProvider
                // Without a payment provider the event ends in a log entry only, and the view
                // model never receives an asset.
                if (paymentProvider != null) {
                    // Only a Success result with non-null data reaches the view model; any other
                    // result is dropped without feedback.
                    paymentProvider.showAssetPicker(context, lifecycleScope, params) { result ->
                        if (result is PaymentDataResult.Success<PaymentAsset, *>) {
                            result.data?.let { paymentAsset ->
                                viewModel.paymentAssetReceived(paymentAsset)
                            }
                        }
                    }
                } else {
                    MBLoggerKit.wtf("Attempted to show asset picker, but no MBPaymentProvider is available!")
                }
            }
        }

    /**
     * Composes and returns the screen that offers the user data collection UI.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            MBUiDesignTheme {
                // The lateinit viewModel is already set because onCreate runs before onCreateView.
                InAppChargingUserDataScreen(viewModel)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so state changed while the fragment was paused is re-checked.
        viewModel.evaluateCompletionReadiness()
    }

    override fun onUserDataNextClicked() {
        // The wizard's next action for this step delegates both saving and advancing to the view
        // model.
        viewModel.saveUserDataAndContinue()
    }

    /**
     * This step collects only user data, so the contract's consent callback is ignored.
     */
    override fun onConsentNextClicked() {
        // NO-OP
    }

    companion object {
        private const val ARG_IN_APP_CHARGING_CONTRACT_USER_DATA_PREREQUISITE = "prerequisite"
    }
}
