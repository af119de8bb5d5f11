/*
 * Shows the contract management flow as a Compose navigation graph inside a fragment and connects
 * the shared view model to the payment provider's asset picker. onCreate builds the view model and
 * subscribes to its asset-picker events. onCreateView gives composables a navigator tied to the
 * host activity and the graph's controller. When the view model emits payment parameters, the
 * picker opens, and a successful asset is passed back to the view model.
 */
package mercedesbenz.feature.digitalextras.contractmanagement.presentation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.service.shared.PaymentDataResult
import com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.rememberNavHostEngine
import mercedesbenz.feature.common.menu.ComposeMenuFragmentWithToolbar
import mercedesbenz.feature.common.payment.model.MBPaymentParams
import mercedesbenz.feature.common.payment.model.PaymentAsset
import mercedesbenz.feature.digitalextras.MBDigitalExtras
import mercedesbenz.feature.digitalextras.NavGraphs
import mercedesbenz.feature.digitalextras.contractmanagement.presentation.navigation.DigitalExtrasNavigatorImpl
import mercedesbenz.feature.digitalextras.contractmanagement.presentation.navigation.LocalNavigation
import mercedesbenz.feature.digitalextras.contractmanagement.presentation.navigation.Navigation

internal class ChargingContractManagementFragment : Fragment(), ComposeMenuFragmentWithToolbar {

    /**
     * Set in onCreate, which runs before onCreateView and before any observer callback, so later
     * uses find it initialised.
     */
    private lateinit var viewModel: ChargingContractManagementViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoped to the activity, so the instance is shared with the activity and reused when the
        // fragment is recreated. The factory and its possibly null finOrVin matter only when no
        // instance exists yet.
        viewModel = ViewModelProvider(
            requireActivity(),
            ChargingContractManagementViewModelFactory(
                context = requireContext(),
                preSelectedFinOrVin = arguments?.getString(ARG_FIN_OR_VIN)
            )
        )[ChargingContractManagementViewModel::class.java]

        // Observed with the fragment's lifecycle, so events arrive only while the fragment is at
        // least started, and the observer is removed when it is destroyed.
        viewModel.openAssetPickerEvent.observe(this, onOpenAssetPicker())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ComposeView {
        return ComposeView(requireContext()).apply {
            setContent {
                MBUiDesignTheme {
                    // The engine and controller are remembered so they survive recomposition; the
                    // same controller goes to both the host and the navigator.
                    val navHostEngine = rememberNavHostEngine()
                    val navController = navHostEngine.rememberNavController()

                    // Replaces the inert default so that back calls from destinations move through
                    // this graph and then the activity's back stack.
                    CompositionLocalProvider(LocalNavigation.provides(Navigation(DigitalExtrasNavigatorImpl(fragmentActivity = activity, navHostController = navController)))) {
                        DestinationsNavHost(
                            navGraph = NavGraphs.root,
                            engine = navHostEngine,
                            navController = navController
                        )
                    }
                }
            }
        }
    }

    /**
     * Each event's params drive one picker call; if the fragment is detached and its context is
     * null, the event is dropped.
     */
    private fun onOpenAssetPicker(): LiveEventObserver<MBPaymentParams> {
        return LiveEventObserver { paymentParams ->
            context?.let {
                // The picker callback forwards only a Success that carries non-null data; failures
                // and all other results are ignored.
                MBDigitalExtras.mbPaymentProvider?.apply {
                    showAssetPicker(
                        context = it,
                        scope = lifecycleScope,
                        params = paymentParams
                    ) { result ->
                        when (result) {
                            is PaymentDataResult.Success<PaymentAsset, *> -> {
                                // receive the new payment asset
                                result.data?.let { paymentAsset ->
                                    viewModel.paymentAssetReceived(paymentAsset)
                                }
                            }
                            else -> Unit
                        }
                    }
                } ?: run {
                    MBLoggerKit.wtf("Attempted to show asset picker, but no MBPaymentProvider is available!")
                }
            }
        }
    }

    companion object {
        private const val ARG_FIN_OR_VIN = "FIN_OR_VIN"

        /**
         * finOrVin may be null, which leaves the view model without a preselection.
         */
        fun getInstance(finOrVin: String? = null): Fragment {
            return ChargingContractManagementFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_FIN_OR_VIN, finOrVin)
                }
            }
        }
    }
}
