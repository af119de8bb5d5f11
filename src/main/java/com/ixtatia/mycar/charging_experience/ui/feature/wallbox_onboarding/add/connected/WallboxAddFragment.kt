/*
 * Shows the wallbox add step as a dialog page. Its Compose screen draws the view model's state and
 * sends user actions back to it, while the fragment carries out the view model's one-off events.
 * The model details travel in the fragment arguments and become the view model's parameter on
 * first access. A scanned QR code arrives as a fragment result through the parent fragment manager
 * and is passed on to the view model.
 */
package com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.add.connected

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.add.connected.compose.WallboxOnboardingAddScreen
import com.ixtatia.mycar.charging_experience.ui.shared.UIEvent
import com.ixtatia.mycar.core.ui.contract.navigation.UiNavigator
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.shared.basedialog.DialogParams
import com.ixtatia.mycar.screen.shared.basedialog.LeafPageDialogFragment
import com.ixtatia.mycar.wallbox.domain.wallbox.model.GetModelDetails
import com.ixtatia.ris.enterprise.shared.ui.view.SdkSupportPageActivity
import kotlinx.coroutines.flow.FlowCollector
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class WallboxAddFragment : LeafPageDialogFragment() {

    /**
     * Read from the arguments, so a fragment that the system re-creates keeps its model details.
     */
    private val details: GetModelDetails
        get() = requireArguments().getParcelable<GetModelDetails>(ARG_MODEL_DETAILS)!!

    companion object {
        private const val ARG_MODEL_DETAILS = "arg.wallbox.add.model.details"

        /**
         * Use this instead of the constructor, because the details getter reads the arguments and
         * fails with an exception when they or the model details are missing.
         */
        fun newInstance(params: DialogParams, modelDetails: GetModelDetails): WallboxAddFragment {
            return WallboxAddFragment().apply {
                // The model details go into the arguments together with the dialog params.
                arguments = DialogParams.create(params).apply {
                    putParcelable(ARG_MODEL_DETAILS, modelDetails)
                }
            }
        }
    }

    private val navigator: UiNavigator by inject()

    /**
     * Resolved lazily, so details is read from the arguments on first access to viewModel.
     */
    private val viewModel: WallboxAddViewModel by viewModel {
        parametersOf(this.details)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties the composition to the fragment's view lifecycle, so it is disposed when the
            // view is destroyed rather than when the fragment is.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    val state = viewModel.state
                    // Keying remember on viewModel keeps the same function reference across
                    // recompositions, so the screen is not handed a new callback each time.
                    val onAction = remember(viewModel) { viewModel::onEvent }
                    WallboxOnboardingAddScreen(
                        state,
                        onAction,
                        showClose = dialogParams.isSubLeafPage
                    ) {
                        // The trailing lambda is the screen's close callback, and it runs the
                        // dialog's close animation.
                        animateClose()
                    }
                }
                // Collection runs only while this composition is active and restarts only if the
                // context key changes, so events are handled only while the view exists.
                LaunchedEffect(requireContext()) {
                    viewModel.uiEvent.collect(WallboxAddEventCollector(this@WallboxAddFragment))
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSwipeToCloseView(view)
        // Register listener for the scanned QR code result
        parentFragmentManager.setFragmentResultListener(
            "qr_scan_request",
            viewLifecycleOwner
        ) { _, bundle ->
            val qrCode = bundle.getString("qr_scan_result")
            // A result without the string is ignored, so only a non-null code reaches the view
            // model.
            qrCode?.let(viewModel::updateViewWithQRCode)
        }
    }

    private fun navigateToSupportActivity() {
        startActivity(Intent(requireContext(), SdkSupportPageActivity::class.java))
    }

    // Routes UI events from the view model to navigation and flow handling
    private class WallboxAddEventCollector(private val fragment: WallboxAddFragment) :
        FlowCollector<UIEvent> {
        /**
         * Navigation uses the fragment's activity, so events must arrive while the fragment is
         * attached. FinishFlow does nothing when getFlowId returns null, and every other UIEvent
         * type is dropped.
         */
        override suspend fun emit(value: UIEvent) {
            when (value) {
                is UIEvent.NavigateForward -> fragment.navigator.navigateTo(
                    value.navParams, fragment.requireActivity()
                )

                is UIEvent.FinishFlow -> fragment.getFlowId()?.let { flowId ->
                    fragment.leafPageFlowManager.finishFlow(flowId, fragment.requireActivity(), true)
                }

                UIEvent.NavigateToSupport -> {
                    fragment.navigateToSupportActivity()
                }

                else -> {}
            }
        }
    }
}
